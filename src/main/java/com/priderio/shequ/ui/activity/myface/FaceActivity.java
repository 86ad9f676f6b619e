/*
 * Lets the user pick a face photo, preview it in a circular image and confirm or cancel it,
 * switching between two panels. Button taps go to the presenter. The image chooser and the
 * permission helper are created in initView and receive the activity's permission and activity
 * results. When a photo path arrives it is kept in uploadIMG and the second panel shows the
 * confirm button; confirm sends that path to the presenter. If the intent carried a photo URL,
 * initListener loads it and goes straight to the success layout.
 */
package com.priderio.shequ.ui.activity.myface;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.priderio.shequ.R;
import com.priderio.shequ.utils.ImageChoose;
import com.priderio.shequ.utils.ImageLoad;
import com.priderio.shequ.utils.PermissionUtils;
import com.lv.baselibs.base.BaseMvpActivity;

public class FaceActivity extends BaseMvpActivity<FacePresenter> implements FaceContract.View {
    @BindView(R.id.top_status_bar_rl)
    RelativeLayout top_status_bar_rl;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.iv_back_arror)
    ImageView iv_back_arror;
    @BindView(R.id.bt_upload_img)
    Button bt_upload_img;
    @BindView(R.id.iv_face_icon)
    ImageView iv_face_icon;
    @BindView(R.id.rl_add_face_img_fir_all)
    RelativeLayout rl_add_face_img_fir_all;
    @BindView(R.id.rl_add_face_img_sec_all)
    RelativeLayout rl_add_face_img_sec_all;
    @BindView(R.id.bt_confirm_face_img)
    Button bt_confirm_face_img;
    @BindView(R.id.bt_cancle_face_img)
    Button bt_cancle_face_img;
    @BindView(R.id.iv_face_icon_divider)
    ImageView iv_face_icon_divider;
    @BindView(R.id.tv_set_face_img_hint)
    TextView tv_set_face_img_hint;
    @BindView(R.id.tv_add_face_img_sec_title)
    TextView tv_add_face_img_sec_title;
    @BindView(R.id.tv_add_face_img_sec_hint)
    TextView tv_add_face_img_sec_hint;
    @BindView(R.id.iv_face_icon_success_tag)
    ImageView iv_face_icon_success_tag;
    /**
     * Both helpers are created in initView and must exist before any button tap or result
     * callback, since those use them directly.
     */
    private PermissionUtils permissionUtils;
    private ImageChoose imageChoose;
    /**
     * Read from the launching intent; a non-empty value switches the screen to the success layout
     * at start.
     */
    private String facePhoto;
    /**
     * Local path of the last chosen image. It stays null until a choice is made, and it is the
     * value that confirm sends.
     */
    private  String uploadIMG;
    @OnClick({R.id.bt_upload_img,R.id.bt_reset_img,R.id.bt_confirm_face_img,R.id.bt_cancle_face_img})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.bt_upload_img:
                mPresenter.checkPermission(permissionUtils);
                break;
            // Reset goes through the same permission check as the first upload, so choosing again
            // follows the same flow.
            case R.id.bt_reset_img:
                mPresenter.checkPermission(permissionUtils);
                break;
            case R.id.bt_confirm_face_img:
                mPresenter.upLoadIMG(uploadIMG);
                break;
            case R.id.bt_cancle_face_img:
                mPresenter.cancleFaceImg();
                break;
        }
    }
    @Override
    protected void getIntent(Intent intent) {
        if (intent != null) {
            facePhoto = intent.getStringExtra("facePhoto");
        }
    }

    @Override
    protected void initView() {
        setToolBar();
        initPermission();
    }

    private void initPermission() {
        permissionUtils = new PermissionUtils(this);
        imageChoose = new ImageChoose(this);
    }

    private void setToolBar() {
        top_status_bar_rl.setBackgroundColor(getResources().getColor(R.color.color_25242B));
        titlebar.setBackgroundColor(getResources().getColor(R.color.color_25242B));
        tv_title.setTextColor(Color.WHITE);
        tv_title.setText(getResources().getString(R.string.face_img_title));
        iv_back_arror.setImageResource(R.mipmap.ic_back_whilte);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Runs after getIntent has filled facePhoto; an empty or missing extra leaves the layout
        // unchanged.
        if (!TextUtils.isEmpty(facePhoto)) {
            ImageLoad.loadCircleImage(facePhoto, iv_face_icon, 0);
            showUploadImgSuccess();

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face;
    }

    @Override
    protected FacePresenter createPresenter() {
        return new FacePresenter();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded so that the helper which asked for the permissions receives them.
        permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that the image chooser receives the result of the screen it started.
        imageChoose.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showTakePhotoPop() {
        // The listener is attached after the chooser is shown. Only loadLocalImag is handled, and
        // an empty path is ignored so the screen keeps its current state.
        imageChoose.showChooseCarme(iv_face_icon);
        imageChoose.setOnGetImageListener(new ImageChoose.OnGetImageListener() {
            @Override
            public void loadLocalImag(String path) {
                if (!TextUtils.isEmpty(path)){
                    uploadIMG=path;
                    ImageLoad.loadCirCleImageFile(path,iv_face_icon);
                    setSecState();
                }

            }

            @Override
            public void onImageGet(String imagePath) {

            }
        });

    }

    @Override
    public void showUploadImgSuccess() {
        rl_add_face_img_sec_all.setVisibility(View.VISIBLE);
        rl_add_face_img_fir_all.setVisibility(View.GONE);
        iv_face_icon_divider.setBackgroundResource(R.drawable.circle_yellow_divider_shape);
        tv_add_face_img_sec_title.setText(getResources().getString(R.string.set_success));
        tv_add_face_img_sec_hint.setText(getResources().getString(R.string.add_face_img_thir_hint));
        iv_face_icon_success_tag.setVisibility(View.VISIBLE);
        bt_cancle_face_img.setVisibility(View.VISIBLE);
        bt_confirm_face_img.setVisibility(View.GONE);
        tv_set_face_img_hint.setVisibility(View.GONE);
    }
    /**
     * Preview state after a photo is picked but before it is confirmed: confirm is shown and
     * cancel is hidden, the reverse of showUploadImgSuccess.
     */
    private void setSecState(){
        rl_add_face_img_sec_all.setVisibility(View.VISIBLE);
        rl_add_face_img_fir_all.setVisibility(View.GONE);
        bt_confirm_face_img.setVisibility(View.VISIBLE);
        bt_cancle_face_img.setVisibility(View.GONE);
        iv_face_icon_divider.setBackgroundResource(R.drawable.circle_whilte_divider_shape);
        tv_set_face_img_hint.setVisibility(View.VISIBLE);
        tv_add_face_img_sec_title.setText(getResources().getString(R.string.set_face_img_title));
        tv_add_face_img_sec_hint.setText(getResources().getString(R.string.add_face_img_sec_hint));
        iv_face_icon_success_tag.setVisibility(View.GONE);
    }
    @Override
    public void setFirstState() {
        rl_add_face_img_sec_all.setVisibility(View.GONE);
        rl_add_face_img_fir_all.setVisibility(View.VISIBLE);
    }
}
