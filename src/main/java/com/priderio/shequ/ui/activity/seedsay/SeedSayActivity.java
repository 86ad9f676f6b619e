/*
 * Shows one article: the id from the launching intent drives a presenter request, and the returned
 * bean fills the title, time, HTML body and the enroll and share buttons. Tapping share shows a
 * wait dialog and asks the presenter for a share image; the reply closes the dialog and opens a
 * full-screen popup offering two WeChat share modes or saving the image to the gallery. Saving may
 * first need the storage permission, so the image URL is kept in a field and reused when the
 * permission result arrives. The popup dims the window while open, and onResume closes it when the
 * shared popup flag is set.
 */
package com.priderio.shequ.ui.activity.seedsay;

import android.Manifest.permission;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.priderio.shequ.Constants;
import com.priderio.shequ.R;
import com.priderio.shequ.bean.SeedSayBean;
import com.priderio.shequ.bean.ShareBean;
import com.priderio.shequ.bracelet.widget.ImgDonwloads;
import com.priderio.shequ.ui.activity.enroll.EnrollActivity;
import com.priderio.shequ.wxapi.WechatShareManager;
import com.lv.baselibs.base.BaseMvpActivity;
import com.lv.baselibs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SeedSayActivity extends BaseMvpActivity<SeedSayPresenter>  implements SeedSayContract.View {

    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.iv_seedsay)
    ImageView iv_seedsay;
    @BindView(R.id.tx_seedsay_name)
    TextView tx_seedsay_name;
    @BindView(R.id.tx_seedsay_time)
    TextView tx_seedsay_time;
    @BindView(R.id.wb_seedsay)
    WebView wb_seedsay;
    @BindView(R.id.tx_seedsay_handle)
    TextView tx_seedsay_handle;
    @BindView(R.id.tx_name_seedsay)
    TextView tx_name_seedsay;

    /**
     * Overwritten by the intent extra, so it becomes null when a non-null intent lacks the extra;
     * initData then skips the request.
     */
    private String id="";
    /**
     * Wait dialog created on each share tap and dismissed by either share callback from the
     * presenter.
     */
    private ProgressDialog mSaveDialog;
    /**
     * Most recent share popup; callers check it for null because it only exists after a share
     * image has arrived.
     */
    private PopupWindow popupWindow;
    //当前分享图片地址，权限授予后保存使用
    private String shareImage="";
    @Override
    protected void getIntent(Intent intent) {
        if (intent!=null){
            id=intent.getStringExtra("id");
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        if (id!=null){
            // Needs id to be a decimal integer string, e.g. "42" requests article 42; the reply
            // comes back through DateListSeedSay.
            mPresenter.getseedsay(Integer.parseInt(id));
        }
        titlebar.setBackgroundColor(getResources().getColor(R.color.main_color));
        setTitle(getResources().getString(R.string.say_say));
        iv_right.setImageResource(R.mipmap.single_share_icon_all);
        iv_right.setVisibility(View.VISIBLE);
        // Placeholder with no action: the share icon shows at once but does nothing until
        // DateListSeedSay installs the real listener.
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_seedsay;
    }

    @Override
    protected SeedSayPresenter createPresenter() {
        return new SeedSayPresenter();
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void DateListSeedSay(final SeedSayBean listData) {
        // Null data leaves the screen empty and the share icon inert.
        if (listData!=null){
            String image = listData.getImage();
            tx_seedsay_name.setText(getResources().getString(R.string.seedsay_shuo));
            tx_seedsay_time.setText(listData.getCreate_time());

            // Removes every U+3010 and U+3011 character from the title for display only; the
            // enroll screen still gets the unchanged title.
            String replaceText = listData.getTitle().replaceAll("[\\\u3010\\\u3011]","");
            tx_name_seedsay.setText(replaceText);

            //设置Web视图
            wb_seedsay.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    // Returning false lets the WebView load every link itself rather than handing
                    // it to another app.
                    return false;
                }
            });
            wb_seedsay.setWebChromeClient(new WebChromeClient());
            // 允许加载混合内容（http 与 https 资源混用）
            if (Build.VERSION.SDK_INT > 21){
                wb_seedsay.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            //解决图片不显示
            wb_seedsay.getSettings().setBlockNetworkImage(false);

            CookieManager.getInstance().setAcceptCookie(true);

            // Renders the article body from an HTML string rather than fetching a page URL.
            wb_seedsay.loadDataWithBaseURL(null, listData.getContent(), "text/html", "utf-8",null);

            //去掉右侧滚动条，但还可以滑动
            wb_seedsay.setScrollContainer(false);
            wb_seedsay.setVerticalScrollBarEnabled(false);
            wb_seedsay.setHorizontalScrollBarEnabled(false);

            //跳转报名
            tx_seedsay_handle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String article_id = String.valueOf(listData.getId());
                    // Takes the first option's id, so it needs a non-empty options list; e.g.
                    // options with ids 7 and 9 send "7".
                    String  Options = String.valueOf(listData.getOptions().get(0).getId());
                    Bundle bundle = new Bundle();
                    bundle.putString("article_id",article_id);
                    bundle.putString("title",listData.getTitle());
                    bundle.putString("Options",Options);
                    // Article id, raw title and option id all travel as strings in the bundle.
                    startActivity(EnrollActivity.class, bundle);
                }
            });
            iv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Indeterminate dialog with an empty title; it must exist before the presenter
                    // replies, since both share callbacks dismiss it.
                    mSaveDialog = ProgressDialog.show(SeedSayActivity.this, "", "请稍等...", true);
                    mPresenter.getShareImage(listData.getId());
                    mSaveDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Back closes the dialog while the request keeps running; returning
                            // false still lets default key handling run.
                            if (keyCode==KeyEvent.KEYCODE_BACK){
                                mSaveDialog.dismiss();
                            }
                            return false;
                        }
                    });

                }
            });



        }
    }
    @Override
    public void DateListShare(ShareBean bean) {
        // Dismisses before the null check so the dialog closes even when the bean is null.
        mSaveDialog.dismiss();
        if (bean!=null){
            showPopwindow(bean.getShare_path());
        }
    }
    @Override
    public void setImageShareflase() {
        // Called when the share request fails; it only closes the wait dialog.
        mSaveDialog.dismiss();
    }

    /**
     * 显示分享POP
     */
    protected void showPopwindow(final String image) {

        shareImage = image;
        View view = LayoutInflater.from(this).inflate(R.layout.bracelet_share, null);
        // Full-screen and focusable, so it takes touch and key input until dismissed; each call
        // builds a new popup and replaces the field.
        popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);

        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Anchored on its own content view at the bottom with no offset.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        ImageView iv_share = view.findViewById(R.id.iv_share);
        TextView tx_share_flase = view.findViewById(R.id.tx_share_flase);

        RelativeLayout rl_share_WX = view.findViewById(R.id.rl_share_WX);
        RelativeLayout rl_share_WXP =view.findViewById(R.id.rl_share_WXP);
        RelativeLayout rl_share_mail =view.findViewById(R.id.rl_share_local);

        rl_share_WX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the shared share flag before sending the image URL with mode 1; the next
                // row differs only by passing mode 2.
                Constants.SHARE_SeedSay=true;
                WechatShareManager.sharePictureToWechatFriend(image, 1);
            }
        });
        rl_share_WXP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.SHARE_SeedSay=true;
                WechatShareManager.sharePictureToWechatFriend(image, 2);
            }
        });

        rl_share_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                List<String> permissionList = new ArrayList<>();

                // Collects missing permissions; with only write-storage checked, the list holds
                // zero or one entry.
                if (ContextCompat.checkSelfPermission(SeedSayActivity.this, permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permission.WRITE_EXTERNAL_STORAGE);
                }
                if (!permissionList.isEmpty()) {
                    String[] permissions = permissionList.toArray(new String[permissionList.size()]);
                    // Request code 1 must match the case in onRequestPermissionsResult, where the
                    // save then happens instead of here.
                    ActivityCompat.requestPermissions(SeedSayActivity.this, permissions, 1);
                } else {

                    //保存图片到相册
                    ImgDonwloads.donwloadImg(SeedSayActivity.this, image);
                }
                // Closes the popup on both paths, before any permission answer arrives.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        // Glide loads the share image URL into the preview.
        Glide.with(this).load(image).into(iv_share);
        tx_share_flase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        // The same attributes object is captured by the dismiss listener, which sets it back to
        // full opacity and clears the dim flag.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();

        //lp.alpha 属性 : 0.0-1.0 有效值 1是不透明，0是透明
        lp.alpha = 0.2f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);//设置窗口透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                lp.alpha = 1.0f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty results array means the request was cancelled before the user answered.
                if (grantResults.length > 0) {
                    for (int result : grantResults) {
                        // Any denied entry stops the save and shows a toast.
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            ToastUtils.showLong("拒绝了权限");
                            return;
                        }
                    }

                    //保存图片到相册
                    ImgDonwloads.donwloadImg(SeedSayActivity.this, shareImage);

                } else {
                    ToastUtils.showLong("发生未知错误");
                }
                break;
            default:
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Closes the share popup when the shared flag is set, then resets the flag so this happens
        // once per setting; if no popup was shown, only the reset runs.
        if (Constants.SHARE_SeedSayPOP){
            if (popupWindow!=null){
                popupWindow.dismiss();
            }
            Constants.SHARE_SeedSayPOP=false;
        }
    }
}
