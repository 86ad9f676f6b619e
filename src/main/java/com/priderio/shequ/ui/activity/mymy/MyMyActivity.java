/*
 * Shows and edits the user's basic profile: avatar, real name, gender and phone. As
 * MyMyContract.View, it receives server values from the presenter through Head, Name, Sex and
 * Phone. It hands edited values back through getAvatar, getReal_name and getGender when the
 * presenter saves. Picking an avatar stores a local path and marks an upload as pending, so the
 * next press on the title bar's right text uploads first; showImgPD then starts the save. A bottom
 * picker dialog writes its selection into the presenter's model as the default value.
 */
package com.priderio.shequ.ui.activity.mymy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.priderio.shequ.R;
import com.priderio.shequ.ui.activity.mymessage.MyMessageActivity;
import com.priderio.shequ.utils.ImageChoose;
import com.priderio.shequ.utils.ImageLoad;
import com.priderio.shequ.utils.PermissionUtils;
import com.priderio.shequ.widget.PickValueView;
import com.lv.baselibs.base.BaseMvpActivity;
import com.lv.baselibs.utils.ToastUtils;
import com.tencent.imsdk.v2.V2TIMManager;

public class MyMyActivity extends BaseMvpActivity<MyMyPresenter> implements MyMyContract.View, PickValueView.onSelectedChangeListener {

    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.tv_right_second)
    TextView tv_right_second;

    @BindView(R.id.my_my_linear_02)
    LinearLayout linearLayout1;
    @BindView(R.id.my_my_linear_03)
    LinearLayout linearLayout2;
    @BindView(R.id.my_my_linear_04)
    LinearLayout linearLayout3;
    @BindView(R.id.my_my_linear_05)
    LinearLayout linearLayout4;
    @BindView(R.id.my_my_linear_06)
    LinearLayout linearLayout5;

    @BindView(R.id.im_mymy_head)
    ImageView im_mymy_head;
    //姓名
    @BindView(R.id.et_mymy_name)
    EditText et_mymy_name;
    //性别
    @BindView(R.id.tx_mymy_sex)
    TextView tx_mymy_sex;
    //电话
    @BindView(R.id.et_mymy_phone)
    TextView et_mymy_phone;

    /**
     * Both helpers depend on results forwarded from onRequestPermissionsResult and
     * onActivityResult. They are created in initView, before any click can use them.
     */
    private PermissionUtils permissionUtils;
    private ImageChoose imageChoose;
    /**
     * Local file path of the picked avatar. It is null until an image is chosen, and while set it
     * is preferred to the server image in Head.
     */
    private String uploadIMG;

    private Dialog dialog;
    /**
     * Server URL reported by showUploadImgSuccess and returned by getAvatar. It stays null until
     * that call arrives.
     */
    private String Imageurl;
    /**
     * Upload state text checked on the save click. It becomes 头像上传中 once a local image is picked,
     * which sends the save through upLoadIMG instead of getuser.
     */
    private String ImagePd="未上传头像";
    /**
     * Set on the first Name and Sex calls and never cleared, so later reloads in the same activity
     * instance leave both fields alone.
     */
    private boolean nameShown;
    private boolean sexShown;
    @Override
    protected MyMyPresenter createPresenter() {
        return new MyMyPresenter();
    }

    @Override
    protected void initView() {
        initPermission();
    }

    private void initPermission() {
        permissionUtils = new PermissionUtils(this);
        imageChoose = new ImageChoose(this);
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Reloads on every resume, so returning from MyMessageActivity or the image chooser
        // refreshes the fields from the server; name and gender are filled only once so
        // unsaved edits stay.
        mPresenter.getListInfo();
    }

    @Override
    protected void initData() {

        titlebar.setBackgroundColor(getResources().getColor(R.color.main_color));
        setTitle(getResources().getString(R.string.my_grzl));
        //手动设置文字
        tv_right_second.setVisibility(View.VISIBLE);
        tv_right_second.setText(R.string.fan_h);
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_my;
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.my_my_linear_02, R.id.my_my_linear_04,R.id.tv_right_second,R.id.my_my_linear_06})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.my_my_linear_02:
                // The keyboard is hidden after the action. peekDecorView returns null if the
                // window's decor does not exist yet, and the guard skips the hide in that case.
                mPresenter.checkPermission(permissionUtils);
                View view1 = this.getWindow().peekDecorView();
                if (view1 != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                }
                break;

            case R.id.my_my_linear_04:
                mPresenter.getCommunityList();
                View view2 = this.getWindow().peekDecorView();
                if (view2 != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view2.getWindowToken(), 0);
                }
                break;
            case R.id.my_my_linear_06:
                startActivity(new Intent(this, MyMessageActivity.class));
                break;
            // With an image picked but not yet uploaded, saving uploads it first; otherwise the
            // profile is saved straight away.
            case R.id.tv_right_second:
                if (ImagePd.equals("头像上传中")){
                    mPresenter.upLoadIMG(uploadIMG);
                    ToastUtils.showLong("头像上传中");
                }else {
                    mPresenter.getuser();
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void Head(String headImage) {
        // A picked but unsaved image keeps showing after the reload in onResume, because the local
        // path is preferred to the server value.
        if (uploadIMG != null) {
            Glide.with(this).load(uploadIMG).error(R.mipmap.default_avatar).into(im_mymy_head);
        } else {
            Glide.with(this).load(headImage).error(R.mipmap.default_avatar).into(im_mymy_head);
        }
        // This runs after the loads above, so an empty headImage shows the default avatar when
        // no local image is picked.
        if (uploadIMG == null && headImage.equals("")){
            Glide.with(this).load(R.mipmap.default_avatar).error(R.mipmap.default_avatar).into(im_mymy_head);
        }
    }

    @Override
    public void Name(String name) {
        if (nameShown) {
            return;
        }
        nameShown = true;
        // An empty name only adds the hint; the text is still set and the cursor moved to its end.
        if (name.equals("")){
            et_mymy_name.setHint("请输入真实姓名");
        }
        et_mymy_name.setText(name);
        et_mymy_name.setSelection(et_mymy_name.getText().length());
    }

    //性别
    @Override
    public void Sex(Integer gender) {
        if (sexShown) {
            return;
        }
        sexShown = true;
        // Codes 1, 2 and 3 map to male, female and unknown. Any other code, or none, clears the text.
        if (gender == null) {
            gender = 0;
        }
        String a="";
        if (gender.equals(1)){
            a="男";
        }
        String b="";
        if (gender.equals(2)){
            b="女";
        }
        String c="";
        if (gender.equals(3)){
            c="未知";
        }
        tx_mymy_sex.setText(a+b+c);
    }

    @Override
    public void Phone(String phone) {
        et_mymy_phone.setText(phone);
    }

    @Override
    public String getAvatar() {
        return Imageurl;
    }

    @Override
    public String getReal_name() {
        return et_mymy_name.getText().toString().trim();
    }

    @Override
    public int getGender() {
        // Reverse of Sex: 男, 女 and 未知 map to 1, 2 and 3. Any other text, such as the empty text
        // Sex leaves for an unknown code, returns 1.
        int i=1;
        if(tx_mymy_sex.getText().toString().trim().equals("男")){
            i=1;
        }
        if (tx_mymy_sex.getText().toString().trim().equals("女")){
            i=2;
        }
        if (tx_mymy_sex.getText().toString().trim().equals("未知")){
            i=3;
        }
        return i;
    }

    @Override
    public void setSexTitle(String title) {
        tx_mymy_sex.setText(title);
    }

    @Override
    public void showUploadImgSuccess(String url) {
        // Only stored here; the URL is sent when the presenter next reads getAvatar during a save.
        this.Imageurl = url;

    }

    @Override
    public void showImgPD(String PD) {
        // Stores the given state, which decides what the next right-text click does, and then
        // saves the profile at once.
        ImagePd=PD;
        mPresenter.getuser();
        V2TIMManager.getInstance().getLoginUser();

    }

    @Override
    public void Save() {
        // A successful save closes the screen.
        finish();
    }

    @Override
    public void onSelected(PickValueView selectView, Object iCodeData, Object iValueData, Object iNameData) {
        // Overwrites the default set when the dialog opened, so confirming uses the last scrolled
        // choice, stored in its string form.
        mPresenter.getModel().setDefaultValue(iCodeData.toString());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarded so PermissionUtils receives results for the requests it made through this
        // activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so ImageChoose receives results of the activities it started.
        imageChoose.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void showPickAreaDialog(String[] temps, String defaultValue, int tag, String title) {
        // A null array opens no dialog.
        if (temps != null) {
            // Preset before showing, so confirming without scrolling keeps the current value.
            mPresenter.getModel().setDefaultValue(defaultValue);
            dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_pick_view, null);
            PickValueView pickValueview = inflate.findViewById(R.id.pv_info_pick);
            TextView tvPick = inflate.findViewById(R.id.tv_pick);
            TextView tvTitle = inflate.findViewById(R.id.tv_title);
            tvTitle.setText(title);
            pickValueview.setOnSelectedChangeListener(this);
            tvPick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only tag 1 hands the choice to the presenter; any other tag just closes the
                    // dialog.
                    if (tag == 1) {
                        mPresenter.setCommunityInfo();
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            pickValueview.setValueData(temps, defaultValue);
            dialog.setContentView(inflate);

            // Inflated with no parent, the view has layout params only after setContentView adds
            // it, so this read must follow that call. Full screen width and bottom gravity make
            // the dialog a bottom sheet.
            ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            inflate.setLayoutParams(layoutParams);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.ActionSheetDialogStyle);
            dialog.show();
        }

    }
    @Override
    public void showTakePhotoPop() {
        imageChoose.showChooseCarme(im_mymy_head);
        imageChoose.setOnGetImageListener(new ImageChoose.OnGetImageListener() {
            @Override
            public void loadLocalImag(String path) {
                // An empty path is ignored. Otherwise the image is previewed at once and the
                // upload is marked pending for the next save click.
                if (!TextUtils.isEmpty(path)) {
                    uploadIMG = path;
                    ImageLoad.loadImageFile(path, im_mymy_head);
                    ImagePd="头像上传中";
                }
            }

            @Override
            public void onImageGet(String uri){

            }
        });
    }

    @Override
    public void showError(String msg) {

    }
}
