package com.priderio.shequ.ui.activity.h5;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lv.baselibs.app.AppConfig;
import com.lv.baselibs.base.BaseActivity;
import com.priderio.shequ.Constants;
import com.priderio.shequ.R;
import com.priderio.shequ.ui.activity.barn.HtmlToNext;
import com.priderio.shequ.wxapi.WXPayEntryActivity;

import wendu.dsbridge.DWebView;

/**
 * Shows an H5 service page (extra "htmlactivity" = its URL) in the app: property services,
 * repairs, shops, activity sign-up. The page gets the user's session as cookies, its title shows
 * in the title bar, links stay in the page (tel: links open the dialler), file inputs open a
 * picker, Back goes back in the page's history first. The page talks to the app through the
 * "javatojs" bridge: toAppView(code, json) is handled as on the mall page (share, WeChat pay,
 * mini-program, login), code "7" closes the screen.
 */
public class HtmlActivity extends BaseActivity {
    private static final int REQUEST_SELECT_FILE = 1;

    RelativeLayout titlebar;
    DWebView webView;
    ImageView iv_right;
    ImageView iv_right_h5;

    private String url;
    private ValueCallback<Uri[]> uploadMessage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_html;
    }

    @Override
    protected void getIntent(Intent intent) {
        url = intent.getStringExtra("htmlactivity");
    }

    @Override
    protected void initView() {
        setYellowBg();
        iv_right.setVisibility(View.GONE);
        iv_right_h5.setVisibility(View.GONE);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setBlockNetworkImage(false);
        webView.addJavascriptInterface(this, "javatojs");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                if (link.startsWith("tel:")) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(link)));
                    return true;
                }
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!TextUtils.isEmpty(title) && !title.startsWith("http")) {
                    setTitle(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                }
                uploadMessage = callback;
                try {
                    startActivityForResult(params.createIntent(), REQUEST_SELECT_FILE);
                    return true;
                } catch (ActivityNotFoundException e) {
                    uploadMessage = null;
                    return false;
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        setCookies();
        webView.loadUrl(url);
    }

    @Override
    protected void initListener() {
    }

    /** The session the H5 pages read, as cookies of the page's site. */
    private void setCookies() {
        CookieManager cookies = CookieManager.getInstance();
        cookies.setAcceptCookie(true);
        cookies.setCookie(url, "wgy_token=" + AppConfig.getToken());
        cookies.setCookie(url, "wgy_houseid=" + AppConfig.getHouseId());
        cookies.setCookie(url, "wgy_appverid=" + AppConfig.getVerID());
        cookies.setCookie(url, "lc_token=" + AppConfig.getLcAuthorization());
        cookies.flush();
    }

    @JavascriptInterface
    public void toAppView(String num, String json) {
        HtmlToNext.ChangeData(num, json);
        if ("7".equals(num)) {
            runOnUiThread(this::finish);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the login the page asked for (HtmlToNext code "6"): its session again.
        if (Constants.LC_renovate) {
            Constants.LC_renovate = false;
            setCookies();
            webView.reload();
        }
        // A WeChat payment the page started (HtmlToNext code "4") is reported back to the page.
        if (WXPayEntryActivity.PAID.equals(Constants.WX_PAY) && "LCPAy".equals(Constants.LC_PAy)) {
            Constants.LC_PAy = "";
            webView.loadUrl("javascript:appFn(2, '支付成功')");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_FILE && uploadMessage != null) {
            uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            uploadMessage = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
