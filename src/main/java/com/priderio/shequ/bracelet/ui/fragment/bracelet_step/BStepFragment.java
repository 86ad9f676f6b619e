/*
 * Hosts a web page in a WebView that shows bracelet step data, and passes the login token and
 * connected bracelet MAC to it as cookies. The page calls back through a JavaScript bridge into
 * toAppView, where code "12" asks the presenter for a share image. The image path returns through
 * setImageShare and opens a share popup with two WeChat entries and a local save. The fragment
 * registers with the bracelet connection manager in initData and unregisters in onDestroy; a new
 * connection rewrites the cookies and a data load reloads the page. Saving needs the storage write
 * permission, so the image URL is kept in a field until the permission result arrives.
 */
package com.priderio.shequ.bracelet.ui.fragment.bracelet_step;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.priderio.shequ.Constants;
import com.priderio.shequ.R;
import com.priderio.shequ.bracelet.common.BraceletAPI;
import com.priderio.shequ.bracelet.common.BraceletCallBack;
import com.priderio.shequ.bracelet.common.BraceletConnectResultManager;
import com.priderio.shequ.bracelet.widget.ImgDonwloads;
import com.priderio.shequ.utils.ImageLoad;
import com.priderio.shequ.wxapi.WechatShareManager;
import com.lv.baselibs.app.AppConfig;
import com.lv.baselibs.base.BaseFragment;
import com.lv.baselibs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BStepFragment extends BaseFragment<BStepPresenter> implements BStepContract.View, BraceletCallBack {

    @BindView(R.id.wv_html)
    WebView webView;
    /**
     * Kept so onDestroy can unregister the same listener that initData registered; it stays null
     * until initData runs, which is why onDestroy checks it.
     */
    private BraceletConnectResultManager connectResultManager;
    /**
     * Wait dialog shown while the share request runs; setImageShare and setImageFalse dismiss it,
     * so they rely on toAppView having created it first.
     */
    private ProgressDialog mSaveDialog;
    /**
     * Popup from the latest showPopwindow call, replaced on each call; onResume and the popup's
     * own buttons dismiss it.
     */
    private PopupWindow popupWindow;
    private String url;
    // image to save once the storage permission is granted
    private String shareImageUrl;

    public BStepFragment() {
    }

    /**
     * The title is not stored, so this builds the same fragment as the empty constructor.
     */
    public BStepFragment(String title) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bstep;
    }

    @Override
    protected BStepPresenter createPresenter() {
        return new BStepPresenter();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Registers for connection events so connectSuccess and loadDataSuccess reach this
        // fragment.
        connectResultManager = BraceletConnectResultManager.getInstance();
        connectResultManager.registerListtener(this);
        initWebView();
    }

    @Override
    protected void initListener() {

    }

    private void initWebView() {
        url = "https://h5.community-app.example/#/";
        // Clears all Web Storage so the page does not reuse data stored by an earlier load; with
        // LOAD_NO_CACHE below, each load fetches fresh content.
        WebStorage.getInstance().deleteAllData();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Exposes this fragment to page script as javatojs; only methods annotated with
        // @JavascriptInterface, here toAppView, can be called from the page.
        webView.addJavascriptInterface(this, "javatojs");//第二个参数代表Js里对应的名字
        // Cookies are written before loadUrl so the first request already carries the token and
        // MAC.
        setCookie(AppConfig.getToken(), BraceletAPI.getConnectMac());
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                loadurlLocalMethod(view, url);
                // Returning false lets the WebView load the clicked link itself.
                return false;
            }
        });
    }

    /**
     * Writes cookies only when both token and MAC are non-empty, otherwise leaving earlier cookies
     * untouched. Each value becomes its own cookie on the shared domain, then sync flushes them.
     * For example, token "abc" and MAC "AA:BB" give wgy_token=abc and wgy_mac=AA:BB.
     */
    private void setCookie(String token, String mac) {
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(mac)) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            String Cookies_Token = String.format("wgy_token=%s", token);
            String Cookies_Mac = String.format("wgy_mac=%s", mac);
            String Domain = ".community-app.example";
            cookieManager.setCookie(Domain, "" + Cookies_Token);
            cookieManager.setCookie(Domain, "" + Cookies_Mac);
            CookieSyncManager.getInstance().sync();
        }
    }

    public void loadurlLocalMethod(WebView view, String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                view.loadUrl(url);
            }
        });
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void inConnect(String mac, String name) {

    }


    @Override
    public void connectSuccess(String name, String mac) {
        // Rewrites the cookies with the newly connected MAC so later page requests use that
        // device; the page itself is reloaded only in loadDataSuccess.
        setCookie(AppConfig.getToken(), mac);
    }

    @Override
    public void connectFailed(String mac, String errorMsg) {

    }

    @Override
    public void loadDataSuccess() {
        // Skips the reload when no WebView is bound.
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * 点击触发的事件
     *
     * @param code
     * @param json
     */
    @JavascriptInterface
    public void toAppView(String code, String json) {
        // Null or empty codes are ignored. Code "11" closes the host activity, and code "12"
        // starts the share request; any other code does nothing.
        if (!TextUtils.isEmpty(code)) {
            if (code.equals("11")) {
                getActivity().finish();
            }
            if (code.equals("12")) {
                mSaveDialog = ProgressDialog.show(getContext(), "", "请稍等...", true);
                // Uses the currently connected MAC with type 1. The presenter answers with
                // setImageShare or setImageFalse, and both close this dialog.
                mPresenter.getbraceletShare(BraceletAPI.getConnectMac(), 1);
                mSaveDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {                  //设置返回按钮消失时间

                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // The back key closes the dialog. Returning false leaves the key event to
                        // its default handling.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            mSaveDialog.dismiss();
                        }
                        return false;
                    }
                });
            }
        }
    }

    @Override
    public void setImageShare(String path) {
        // The wait dialog is closed before the popup opens, so the two never show together.
        mSaveDialog.dismiss();
        showPopwindow(path);
    }

    @Override
    public void setImageFalse() {
        mSaveDialog.dismiss();
    }

    /**
     * Builds a full-screen, focusable popup anchored at the bottom for the given image. It dims
     * the activity window to alpha 0.2 while shown, and the dismiss listener restores it.
     */
    protected void showPopwindow(final String url) {
        // Kept so onRequestPermissionsResult can still save this image after the permission
        // prompt.
        shareImageUrl = url;
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.bracelet_share, null);
        // A width and height of -1 mean MATCH_PARENT, and true makes the popup take focus.
        popupWindow = new PopupWindow(popView, -1, -1, true);
        popupWindow.setContentView(popView);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
        ImageView shareImage = popView.findViewById(R.id.iv_share);//分享图片
        TextView shareFalse = popView.findViewById(R.id.tx_share_flase);//取消
        RelativeLayout wx = popView.findViewById(R.id.rl_share_WX);
        RelativeLayout wx_p = popView.findViewById(R.id.rl_share_WXP);
        RelativeLayout fa = popView.findViewById(R.id.rl_share_local);

        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the image is handed to WechatShareManager. The second
                // argument, 1 or 2, tells the two WeChat entries apart.
                Constants.SHARE_Step = true;
                WechatShareManager.sharePictureToWechatFriend(url, 1);
            }
        });

        wx_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.SHARE_Step = true;
                WechatShareManager.sharePictureToWechatFriend(url, 2);
            }
        });

        fa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the write permission is missing, it is requested with request code 1 and the
                // download waits for onRequestPermissionsResult; otherwise the image downloads at
                // once. The popup closes in both cases.
                List<String> permissionList = new ArrayList<>();
                int writePermmissions = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (writePermmissions != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (!permissionList.isEmpty()) {
                    String[] permissions = permissionList.toArray(new String[permissionList.size()]);
                    BStepFragment.this.requestPermissions(permissions, 1);
                } else {
                    ImgDonwloads.donwloadImg(getContext(), url);
                }
                popupWindow.dismiss();
            }
        });


        ImageLoad.loadNormalImage(url, shareImage, 0);
        shareFalse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // lp is captured so the dismiss listener can set alpha back to 1 and clear the dim flag on
        // the same attributes.
        final WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.2f;//当PopWindow显示时，让Activity的背景透明度变为0.2
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
        //注意，PopWindow消失后，将透明度恢复回来
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;//当PopWindow消失时，让Activity的背景透明度恢复正常
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(lp);
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 matches the request made by the save button. One denied result cancels the save
        // with a toast. An empty result array gets a different toast. shareImageUrl falls back to
        // an empty string when it is null.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0) {
                    for (int result : grantResults) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            ToastUtils.showLong("拒绝了权限");
                            return;
                        }
                    }
                    ImgDonwloads.donwloadImg(getContext(), shareImageUrl != null ? shareImageUrl : "");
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
        // When the share step has set SHARE_StepPOP, the popup is closed and the flag is reset, so
        // later resumes leave the popup alone.
        if (Constants.SHARE_StepPOP) {
            popupWindow.dismiss();
            Constants.SHARE_StepPOP = false;
        }
    }

    @Override
    public void onDestroy() {

        // Unregisters before super.onDestroy, so the manager no longer calls back into this
        // fragment.
        if (connectResultManager != null) {
            connectResultManager.unRegisterListener(this);
        }
        super.onDestroy();
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }


}
