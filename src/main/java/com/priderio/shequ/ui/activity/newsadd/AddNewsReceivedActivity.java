/*
 * Collects a service request made of a name, an address picked from a fetched house list, a type
 * and a hoped-for time from two picker activities, free text and up to four photos, then hands it
 * to the presenter. Tapping the address selector hides the form and shows the address list, which
 * upDateList fills. Tapping a row brings the form back. The pickers report back through
 * onActivityResult using their request codes as result codes, while photo results are appended to
 * selectList, which the grid adapter shares. A click flag blocks a second submit until fail resets
 * it, and success closes the screen.
 */
package com.priderio.shequ.ui.activity.newsadd;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priderio.shequ.R;
import com.priderio.shequ.adapter.GridImageAdapter;
import com.priderio.shequ.adapter.NewsAddAddressAdapter;
import com.priderio.shequ.bean.HouseInfoBean;
import com.priderio.shequ.bean.NewAddListImageBean;
import com.priderio.shequ.ui.activity.newsadd.utils.FullyGridLayoutManager;
import com.priderio.shequ.ui.activity.newsadd.utils.GlideEngine;
import com.priderio.shequ.ui.activity.newshopetime.HopeTimeActivity;
import com.priderio.shequ.ui.activity.newstype.NewsTypeActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lv.baselibs.base.BaseMvpActivity;
import com.lv.baselibs.utils.ToastUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AddNewsReceivedActivity extends BaseMvpActivity<AddNewsReceivedPresenter> implements AddNewsReceivedContract.View, View.OnClickListener {
    @BindView(R.id.edit_add_news_received_details_name)
    EditText edit_add_news_received_details_name;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;

    @BindView(R.id.edit_add_news_received_address)
    TextView edit_add_news_received_address;

    @BindView(R.id.tv_add_address_select)
    TextView tv_add_address_select;

    @BindView(R.id.edit_add_news_received_type)
    EditText edit_add_news_received_type;

    @BindView(R.id.edit_add_news_received_time)
    EditText edit_add_news_received_time;


    @BindView(R.id.edit_add_news_received_content)
    EditText edit_add_news_received_content;

    @BindView(R.id.rv_add_news_received_img)
    RecyclerView mRecyclerView;

    /**
     * Form container; it and the submit button are hidden while the address list container below
     * is shown, and shown again when an address is tapped, so only one of the two is visible at a
     * time.
     */
    @BindView(R.id.ll_Add_news_received)
    RelativeLayout ll_Add_news_received;

    @BindView(R.id.ll_Add_news_received_address)
    LinearLayout ll_Add_news_received_address;

    @BindView(R.id.rv_add_news_address)
    RecyclerView rv_add_news_address;

    @BindView(R.id.bt_news_received_details_but)
    Button bt_news_received_details_but;

    private GridImageAdapter adapter;
    private PopupWindow pop;
    private int themeId;
    /**
     * Cap on held photos, used both to limit how many the gallery lets the user pick and to stop
     * adding results in onActivityResult once four are held.
     */
    private int maxSelectNum = 4;
    /**
     * Shared with the grid adapter through setList, so photos added in onActivityResult appear
     * after notifyDataSetChanged; the same list is passed to the presenter on submit.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Request codes for the time and type pickers; onActivityResult reads their extras only when
     * the child also returns this same value as its result code, not RESULT_OK.
     */
    private int APPROVAL_RESULT_CODE = 575;
    private int APPROVAL_RESULT_CODE_TYPE = 577;

    /**
     * Result code the opener receives after a successful submit.
     */
    private int PLAN_ADD_CODE = 574;

    private NewsAddAddressAdapter addAddressAdapter;

    /**
     * Values filled by the pickers and the address list; each starts empty, and submit rejects an
     * empty address, type or time type.
     */
    private String type_id = "";
    private String service_time_type = "";
    private String service_time = "";
    private String ImagesID = "";
    private String addressid = "";
    @Override
    protected AddNewsReceivedPresenter createPresenter() {
        return new AddNewsReceivedPresenter();
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initListener() {
        tv_add_address_select.setOnClickListener(this);
        edit_add_news_received_time.setOnClickListener(this);
        edit_add_news_received_type.setOnClickListener(this);
        bt_news_received_details_but.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_news_received;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // initWidget runs here so the grid adapter and its add-photo listener exist before any
        // tap; themeId is set after it but is read only when a picker or preview opens.
        titlebar.setBackgroundColor(getResources().getColor(R.color.main_color));
        setTitle(getResources().getString(R.string.news_add_received_title));
        initWidget();
        themeId = R.style.picture_default_style;
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void upDateList(List<HouseInfoBean> list) {
        // A null list leaves the current adapter in place; each non-null call builds a fresh
        // adapter and click listener.
        if (list != null) {
            addAddressAdapter = new NewsAddAddressAdapter(this, list);
            rv_add_news_address.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rv_add_news_address.setAdapter(addAddressAdapter);
            addAddressAdapter.setOnItemClickListener(new NewsAddAddressAdapter.OnItemClickListener() {
                @Override
                public void onClick(View v, int position, String addressName) {
                    ll_Add_news_received.setVisibility(View.VISIBLE);
                    bt_news_received_details_but.setVisibility(View.VISIBLE);
                    ll_Add_news_received_address.setVisibility(View.GONE);
                    setTitle(getResources().getString(R.string.news_add_received_title));
                    edit_add_news_received_address.setText(addressName);
                    // Stores the tapped row's position as text, not a field of HouseInfoBean;
                    // tapping the third row submits "2" as the address.
                    addressid = String.valueOf(position);
                }
            });
        }
    }

    @Override
    public void success() {
        // Sets PLAN_ADD_CODE before finishing so the opener gets it as resultCode.
        setResult(PLAN_ADD_CODE);
        finish();
    }

    @Override
    public void fail() {
        // Re-enables submitting after a failed request; after success click stays false because
        // the screen finishes.
        click = true;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the hoped-time picker; its reply is read only when both request and result
            // code equal APPROVAL_RESULT_CODE.
            case R.id.edit_add_news_received_time:
                Intent data = new Intent(this, HopeTimeActivity.class);
                startActivityForResult(data, APPROVAL_RESULT_CODE);
                break;
            case R.id.edit_add_news_received_type:
                Intent data2 = new Intent(this, NewsTypeActivity.class);
                startActivityForResult(data2, APPROVAL_RESULT_CODE_TYPE);
                break;
            case R.id.tv_add_address_select:
                // Swaps the form for the address list and asks the presenter to load houses; the
                // rows appear when upDateList is called back.
                ll_Add_news_received.setVisibility(View.GONE);
                bt_news_received_details_but.setVisibility(View.GONE);
                ll_Add_news_received_address.setVisibility(View.VISIBLE);
                setTitle(getResources().getString(R.string.news_add_received_address));
                mPresenter.getListInfo();
                break;
            case R.id.bt_news_received_details_but:
                String name = edit_add_news_received_details_name.getText().toString();
                String address = addressid;
                String type = type_id;
                String time_Type = service_time_type;
                String time = service_time;
                String content = edit_add_news_received_content.getText().toString();
                // Checks run in the order name, address, type, time type and stop at the first
                // empty one with its own toast; content, photos and service_time are not checked.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showMessage(R.string.news_toast_name);
                    break;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showMessage(R.string.news_toast_address);
                    break;
                }
                if (TextUtils.isEmpty(type)) {
                    ToastUtils.showMessage(R.string.news_toast_id);
                    break;
                }
                if (TextUtils.isEmpty(time_Type)) {
                    ToastUtils.showMessage(R.string.news_toast_time);
                    break;
                }
                // click is true while no submit is in flight; it is cleared before the request and
                // set back only by fail, so further taps just show the wait toast.
                if (!AddNewsReceivedActivity.this.click) {
                    ToastUtil.toastLongMessage("正在提交中,请稍后");
                    break;
                }
                AddNewsReceivedActivity.this.click = false;
                // type and service_time_type must hold integer text, since Integer.parseInt throws
                // NumberFormatException otherwise; the last two arguments are empty strings.
                mPresenter.getuser(name, address, Integer.parseInt(type), Integer.parseInt(service_time_type), time, selectList, content, "", "");

                break;
        }
    }

    private boolean click = true;


    private void initWidget() {
        // Three-column grid for the photo thumbnails.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Preview opens only when photos are held, starting at the tapped position.
                if (selectList.size() > 0) {
                    //  外部预览图片
                    PictureSelector.create(AddNewsReceivedActivity.this)
                            .themeStyle(themeId)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, selectList);
                }
            }
        });
    }

    List<NewAddListImageBean> list = new ArrayList<>();

    /**
     * 添加图片按钮监听
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            showPop();
        }
    };

    // 自定义PopupWindow弹出框
    private void showPop() {
        // Each call builds a new popup and replaces the reference in pop.
        View bottomView = View.inflate(this, R.layout.layout_bottom_dialog, null);
        TextView mAlbum = bottomView.findViewById(R.id.tv_album);
        TextView mCamera = bottomView.findViewById(R.id.tv_camera);
        TextView mCancel = bottomView.findViewById(R.id.tv_cancel);

        pop = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));//没背景必须设置
        pop.setOutsideTouchable(true);//外面可点击
        pop.setFocusable(true);//里面可点击

        //调整屏幕透明度，范围0~1，1表示不透明，调整透明度在show方法前面
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);

        //当popupwindow消失时将屏幕透明度还原
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        //在窗口最下方弹出显示
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        //设置监听
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // The gallery allows only the free slots: with one photo held, 4 - 1 = 3 more
                    // can be picked. Both this and the camera branch use request code 188.
                    case R.id.tv_album:
                        //参数很多，根据需要添加
                        PictureSelector.create(AddNewsReceivedActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .theme(themeId)
                                .isWeChatStyle(true)
                                .isPageStrategy(true)
                                .maxSelectNum(maxSelectNum - selectList.size())
                                .minSelectNum(1)
                                .imageSpanCount(4)
                                .isCamera(true)
                                .isEnableCrop(false)
                                .isCompress(true)
                                .withAspectRatio(1, 1)
                                .rotateEnabled(false)
                                .cutOutQuality(90)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(188);
                        break;
                    // The camera branch sets no count limit; onActivityResult still drops results
                    // once selectList holds four.
                    case R.id.tv_camera:
                        //单独拍照
                        PictureSelector.create(AddNewsReceivedActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .isEnableCrop(false)
                                .isCompress(true)
                                .withAspectRatio(1, 1)
                                .rotateEnabled(false)
                                .cutOutQuality(90)
                                .forResult(188);
                        break;
                    case R.id.tv_cancel:
                        break;
                }
                // Every button, cancel included, closes the popup, and its dismiss listener then
                // restores the window alpha to 1.
                closePopupWindow();
            }
        };

        //设置监听
        mAlbum.setOnClickListener(listener);
        mCamera.setOnClickListener(listener);
        mCancel.setOnClickListener(listener);
    }

    /**
     * Does nothing once the popup is gone; clearing pop after dismissal makes later calls no-ops
     * until showPop runs again.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo results arrive with RESULT_OK, while the two pickers use custom result codes and
        // so are handled by the checks after this branch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> File_one = PictureSelector.obtainMultipleResult(data);
                    // Keeps only items with a compressed path and stops at maxSelectNum; with 3
                    // held and 2 returned, only the first is added.
                    for (int i = 0; i < File_one.size(); i++) {
                        String imageUrl = File_one.get(i).getCompressPath();
                        if (!TextUtils.isEmpty(imageUrl) && selectList.size() < maxSelectNum) {
                            selectList.add(File_one.get(i));
                        }
                    }
                    // Hands the same selectList back to the adapter and redraws the grid.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
        if (resultCode == APPROVAL_RESULT_CODE && requestCode == APPROVAL_RESULT_CODE) {
            // hope_time is the value submitted, HopeTime only the label shown, hope_id the time
            // type; the label changes only when HopeTime is present.
            service_time = data.getStringExtra("hope_time");
            String time = data.getStringExtra("HopeTime");
            service_time_type = data.getStringExtra("hope_id");
            if (time != null) {
                edit_add_news_received_time.setText(time);
            }
        }
        if (resultCode == APPROVAL_RESULT_CODE_TYPE && requestCode == APPROVAL_RESULT_CODE_TYPE) {
            String Title = data.getStringExtra("TypeName");
            // type_id is replaced even when the extra is missing, while the label changes only
            // when TypeName is present.
            type_id = data.getStringExtra("type_id");
            if (Title != null) {
                edit_add_news_received_type.setText(Title);
            }
        }

    }

}
