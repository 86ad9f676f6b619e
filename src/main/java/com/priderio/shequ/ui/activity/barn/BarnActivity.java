/*
 * Hosts the app's H5 pages in a DSBridge WebView and connects them to native phone features.
 * initView sets up the WebView, writes shared cookies (auth token, location, house id, version id)
 * and picks the start URL from static Constants flags or the intent extra; onResume re-reads those
 * values from AppConfig and rewrites the cookies on every resume. Pages call toAppView with a
 * numeric code, which is first handed to HtmlToNext and then handled here (Alipay payment,
 * closing, back-key mode, dialing, house picker), while JsApi serves DSBridge calls for
 * mini-program sharing and customer-service chat. Results go back to the page through its appFn
 * function, and location comes from one location update requested once permissions are granted.
 */
package com.priderio.shequ.ui.activity.barn;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.priderio.shequ.Constants;
import com.priderio.shequ.R;
import com.priderio.shequ.bean.PhoneBean;
import com.priderio.shequ.bean.ShareWechatAppletBean;
import com.priderio.shequ.ui.activity.barn.utils.PayResult;
import com.priderio.shequ.ui.activity.chat.ChatActivity;
import com.priderio.shequ.ui.activity.houseinfo.HouseInfoActivity;
import com.priderio.shequ.widget.AndroidBug5497Workaround;
import com.priderio.shequ.wxapi.WechatShareManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lv.baselibs.app.AppConfig;
import com.lv.baselibs.base.BaseActivity;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.Map;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * Implements TencentLocationListener so setLocation can register this activity; onLocationChanged
 * stores the coordinates and onStatusUpdate ignores status changes.
 */
public class BarnActivity extends BaseActivity implements TencentLocationListener {

    /**
     * Request code checked only on the pre-API-21 branch of onActivityResult.
     */
    public static final int FILECHOOSER_RESULTCODE = 2;
    /**
     * Request code used by onShowFileChooser and matched in onActivityResult on API 21 and above
     * to return the chosen files to the page.
     */
    public static final int REQUEST_SELECT_FILE = 1;
    @BindView(R.id.wv_html)
    DWebView webView;
    /**
     * Filled from the "BarnActivity" intent extra; when it is null and no Constants start flag is
     * set, the H5 home page is loaded instead.
     */
    String url;
    @BindView(R.id.ll_barn)
    RelativeLayout ll_barn;
    /**
     * These cookie inputs stay empty strings until onResume reads AppConfig and onLocationChanged
     * sets the coordinates, so a cookie write before then sends empty values.
     */
    private String cookieStr = "";
    private String token = "";
    private String latitude = "";
    private String longitude = "";
    /**
     * Set by JsApi.shareWechatApplet and read by barnHandler when the thumbnail bytes arrive, so
     * it is shared between the bridge call, the download thread and the main thread.
     */
    private ShareWechatAppletBean shareWechatAppletBean;
    /**
     * "power" means onResume runs the permission and location check; it is cleared when a
     * permission request or the GPS prompt is shown, and set back only when the user taps the GPS
     * dialog's open button.
     */
    private String power = "power";
    private TencentLocationRequest request;
    //返回是上一页还是退出app
    private boolean goback = false;

    /**
     * A null intent leaves url null.
     */
    @Override
    protected void getIntent(Intent intent) {
        if (intent != null) {
            url = intent.getStringExtra("BarnActivity");
        }
    }

    /**
     * Refreshed from AppConfig on each onResume before the cookies are rewritten.
     */
    private String HouseId = "";
    private String appverid ="";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_barn;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        AndroidBug5497Workaround.assistActivity(this);
        initWebView();
    }


    @Override
    protected void initListener() {

    }


    @Override
    protected boolean useEventBus() {
        return false;
    }

    public  ValueCallback<Uri> mUploadMessage;
    /**
     * The page's pending file-chooser callback; only one is kept, and it is answered and cleared
     * in onActivityResult.
     */
    public  ValueCallback<Uri[]> uploadMessage;
    /**
     * Passed to WechatShareManager.getBitmap by JsApi.shareWechatApplet; a message with what 122
     * and a non-null byte array is forwarded, together with the stored share bean, to
     * WechatShareManager.smallRoutine.
     */
    private Handler barnHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==122) {
                byte[] bytes = (byte[]) msg.obj;
                if (bytes!=null){
                    WechatShareManager.smallRoutine(shareWechatAppletBean,bytes);
                }
            }
        }
    };

    private void initWebView() {

        // Clears all data held by the JavaScript storage APIs each time the WebView is set up, so
        // pages start with no stored state from earlier sessions.
        WebStorage.getInstance().deleteAllData();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Every page is fetched from the network rather than from the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Methods marked @JavascriptInterface on this activity, here toAppView, become callable
        // from page script as javatojs.toAppView.
        webView.addJavascriptInterface(this,"javatojs");
        // The DSBridge object is registered with an empty namespace, so pages call
        // shareWechatApplet and ContactCustomerService by their bare names.
        webView.addJavascriptObject(new JsApi(),"");
        // Cookies are written before loadUrl so the first page request already carries them.
        setCookie(this, cookieStr, token, ".app.example", latitude, longitude, HouseId,appverid);
        // Start page priority is advert, then goods detail, then single-goods detail, then the
        // intent URL, then the home page; for example, with LC_GOODS true and LC_ID "42" the
        // details page with id=42 is opened.
        if (Constants.LC_ADVERT){
            webView.loadUrl(Constants.LC_ADVERT_URL);
        }else if(Constants.LC_GOODS){
            webView.loadUrl("https://lcweb.app.example/?aa=1#/pages/index/details?id="+Constants.LC_ID);
        }else if(Constants.LC_DANGOODS){
            webView.loadUrl("https://lcweb.app.example/#/pages/index/danDetails?id="+Constants.LC_DANID);
        }else {
            if (url!=null){
                webView.loadUrl(url);
            }else {
                webView.loadUrl("https://lcweb.app.example/#/");
            }
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // An earlier callback still waiting is answered with null before being replaced,
                // so it is not left pending.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                uploadMessage = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                    return true;
                } catch (ActivityNotFoundException e) {
                    uploadMessage = null;
                    return false;
                }
            }
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Returning false lets the WebView show its default alert dialog.
                return false;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links go to the system handler instead of the WebView; below Android O
                // every other URL is loaded into the same view, while on O and later returning
                // false lets the WebView load it itself.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {//页面加载完
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {//页面加载开始
                super.onPageStarted(view, url, favicon);

            }
        });

        // Strictly greater than 21, so API 21 keeps the WebView's default mixed-content mode.
        if (Build.VERSION.SDK_INT > 21) {
            // An https page still shows its http images; http scripts on it are not run.
            WebSettings webSettings = webView.getSettings();
            webSettings.setMixedContentMode(webSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //设置了http无法展示图片的问题
        webView.getSettings().setBlockNetworkImage(false);

    }


    /**
     * Page script calls this on a WebView background thread; every call goes through
     * HtmlToNext.ChangeData first, then the codes below are compared one by one, so at most one
     * branch runs.
     */
    @JavascriptInterface
    public void toAppView( String num,String json){
        Log.e("TAG",num +"//" +json);
        HtmlToNext.ChangeData(num,json);
        if (!TextUtils.isEmpty(num)){
            if (num.equals("5")){
                // Code "5": the order string has all double quotes removed, e.g. "\"a=1&b=2\""
                // becomes a=1&b=2, before being passed to the Alipay PayTask.
                final String orderInfo = json.replace("\"","");
                    Log.e("orderInfo",orderInfo);
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(BarnActivity.this);
                            // The result map is posted to mHandler under SDK_PAY_FLAG, so the
                            // status is read on the main thread rather than on this worker thread.
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 在子线程中发起支付
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
            }
            if (num.equals("7")){
                // Code "7" closes the activity.
                finish();
            }
            if (num.equals("9")){
                goback=true;
            }
            if (num.equals("10")){
                goback=false;
            }
            if (num.equals("11")){
                // Code "11": the first and last characters and every backslash are removed, e.g.
                // "\"{\\\"phone\\\":\\\"123\\\"}\"" becomes {"phone":"123"}, then the dialer opens
                // with tel:123 without placing the call; json shorter than two characters makes
                // substring throw.
                String substring = json.substring(1, json.length() - 1);
                String replace = substring.replace("\\","");
                PhoneBean phoneBean = new GsonBuilder().create().fromJson(replace,PhoneBean.class);
                Intent dialIntent =  new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:" + phoneBean.getPhone()));
                startActivity(dialIntent);
            }
            if (num.equals("12")){
                Bundle bundle=new Bundle();
                bundle.putString("tag","1");
                // Code "12": opens HouseInfoActivity with tag "1" for request code 998;
                // onActivityResult reloads the page when it returns result code 998.
                startActivityForResult(HouseInfoActivity.class, bundle, 998);
            }
        }
    }

    private static final int SDK_PAY_FLAG = 1;
    private static final int MY_PERMISSION_REQUEST_CODE = 10000;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.i("resultCode", resultStatus+"//"+resultInfo);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.i("resultStatusif", resultStatus);
                        testJS();
                    } else {
                        Log.i("resultStatuselse", resultStatus);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Builds one name=value string per cookie, for example latitude "31.2" gives "lc_lat=31.2",
     * and sets each on the fixed cookie domain; wgy_token is read from AppConfig.getToken()
     * directly and PHPSESSID is set with an empty value. Any exception is caught and printed,
     * which can leave only some cookies written.
     */
    public static void setCookie(Context context, String lc_token, String token, String url, String latitude, String longitude, String houseId,String appverid) {
        StringBuilder sb;
        try {
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);

            sb = new StringBuilder();
            sb.append(String.format("lc_token=%s", lc_token));
            String cookieValue = sb.toString();

            StringBuilder latitude1 = new StringBuilder();
            latitude1.append(String.format("lc_lat=%s", latitude));
            String lat = latitude1.toString();

            StringBuilder longitude1 = new StringBuilder();
            longitude1.append(String.format("lc_long=%s", longitude));
            String longit = longitude1.toString();
            //处理cookie
            StringBuilder token1 = new StringBuilder();
            token1.append(String.format("wgy_token=%s", AppConfig.getToken()));
            String toke = token1.toString();

            StringBuilder houseId1 = new StringBuilder();
            houseId1.append(String.format("wgy_houseid=%s", houseId));
            String houseI = houseId1.toString();

            StringBuilder appverid1 = new StringBuilder();
            appverid1.append(String.format("wgy_appverid=%s", appverid));
            String app = appverid1.toString();

            StringBuilder sessionb = new StringBuilder();
            sessionb.append(String.format("PHPSESSID=%s", ""));
            String sessionIds = sessionb.toString();

            //处理cookie end

            cookieManager.setCookie(".app.example", cookieValue);
            cookieManager.setCookie(".app.example", lat);
            cookieManager.setCookie(".app.example", longit);
            cookieManager.setCookie(".app.example", toke);
            cookieManager.setCookie(".app.example", houseI);
            cookieManager.setCookie(".app.example", app);
            cookieManager.setCookie(".app.example", sessionIds);

            cookieManager.setCookie(".app.example", cookieValue);
            cookieManager.setCookie(".app.example", lat);
            cookieManager.setCookie(".app.example", longit);
            cookieManager.setCookie(".app.example", toke);
            cookieManager.setCookie(".app.example", houseI);
            cookieManager.setCookie(".app.example", app);
            // Below API 21 cookies are persisted through CookieSyncManager.sync, otherwise through
            // CookieManager.flush.
            if (Build.VERSION.SDK_INT < 21) {
                CookieSyncManager.getInstance().sync();
            } else {
                CookieManager.getInstance().flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Both the request code and the result code must be 998 for the page to reload.
        if (requestCode == 998 && resultCode == 998) {
            if (webView!=null){
                webView.reload();
            }
        }
        // On API 21 and later only a REQUEST_SELECT_FILE result with a pending callback is
        // delivered; parseResult gives null for a cancelled pick, and the callback is cleared so
        // the next chooser starts fresh.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode != REQUEST_SELECT_FILE) {
                return;
            }
            if (uploadMessage == null) {
                return;
            }
            uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            uploadMessage = null;
        } else {
            if (requestCode != FILECHOOSER_RESULTCODE) {
                Toast.makeText(this, "选择图片失败", Toast.LENGTH_LONG).show();
            } else {
                if (mUploadMessage == null) {
                    return;
                }
            }
        }
    }

    //通知h5支付结果
    public void testJS() {
        // Calls the page's appFn with code 2 and a success message; used after an Alipay "9000"
        // result and from onResume for a finished WeChat payment.
        webView.loadUrl("javascript:appFn(2, '支付成功')");
    }

    //通知h5处理返回
    public void backJS() {
        // Calls the page's appFn with code 1 so the page handles the back action itself.
        webView.loadUrl("javascript:appFn(1)");
    }


    @Override
    public void onBackPressed() {
        // While goback is false the back key closes the activity; once the page sends code "9" it
        // is passed to the page through backJS instead.
        if (!goback){
            finish();
        }else {
            backJS();
        }
    }

    /**
     * Status updates from the location service are ignored.
     */
    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // The permission and location check runs only while power holds "power".
        if (power.equals("power")){
            initPremis();
        }
        // Cookie inputs are re-read from AppConfig on every resume, so login or house changes made
        // elsewhere reach the page.
        cookieStr = AppConfig.getLcAuthorization();
        token = AppConfig.getToken();
        HouseId = AppConfig.getHouseId();
        appverid=AppConfig.getVerID();
        setCookie(this, cookieStr, token, ".app.example", latitude, longitude, HouseId,appverid);

        // LC_renovate is set by HtmlToNext code "6"; the page reloads once, the flag is cleared
        // and the cookies are written again.
        if (Constants.LC_renovate) {
            //刷新h5
            webView.reload();
            Constants.LC_renovate = false;
            setCookie(this, cookieStr, token, ".app.example", latitude, longitude, HouseId,appverid);
        }
        // Both markers must match: HtmlToNext code "4" sets LC_PAy to "LCPAy", and the page is
        // told of the payment only if WX_PAY also equals "WxPayLC".
        if (Constants.WX_PAY.equals("WxPayLC")&&Constants.LC_PAy.equals("LCPAy")){
            testJS();
        }
        // LC_PAy is cleared so the payment notice is sent at most once per payment.
        Constants.LC_PAy="";
        Constants.LC_GOODS=false;
        Constants.LC_DANGOODS=false;
        Constants.LC_ADVERT=false;

        if (Constants.LC_GOODS){
            webView.loadUrl("https://lcweb.app.example/?aa=1#/pages/index/details?id="+Constants.LC_ID);
        }else if(Constants.LC_DANGOODS){
            webView.loadUrl("https://lcweb.app.example/#/pages/index/danDetails?id="+Constants.LC_DANID);
        }else if (Constants.LC_ADVERT){
            webView.loadUrl(Constants.LC_ADVERT_URL);
        }
    }


    public void loadurlLocalMethod(final WebView webview, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                webview.loadUrl(url);
            }
        });
    }

    public void setLocation() {
        request = TencentLocationRequest.create();
        request.setInterval(1000);
        // 获取定位结果，需指定请求定位的级别
        request.setRequestLevel(4);
        request.setRequestLevel(3);
        //是否允许使用GPS
        request.setAllowGPS(true);
        //是否获取传感器方向信息，用于获取室内定位的绝对航向
        request.setAllowDirection(true);
        //是否开启室内定位
        request.setIndoorLocationMode(true);
        // onLocationChanged removes this listener after its first callback, success or error, so
        // each setLocation call yields a single result.
        TencentLocationManager.getInstance(this).requestLocationUpdates(request, this);
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // On success the coordinates are stored as strings, e.g. 31.2 becomes "31.2", and the
        // cookies are rewritten with them; on error only the code is logged.
        if (i == TencentLocation.ERROR_OK) {
            if (tencentLocation != null) {
                latitude = String.valueOf(tencentLocation.getLatitude());
                longitude = String.valueOf(tencentLocation.getLongitude());
                String address = tencentLocation.getAddress();
                setCookie(this, cookieStr, token, ".app.example", latitude, longitude, HouseId,appverid);
            }
        } else {
            Log.i("ERROR_OK", String.valueOf(i));
        }
        TencentLocationManager.getInstance(this).removeUpdates(this);
    }


    /**
     * 询问打开权限
     */
    public void initPremis() {
        // If any of the storage or fine-location permissions is missing, all three are requested
        // and power is cleared so later resumes do not ask again; if all are granted, a disabled
        // location service triggers the GPS prompt, and setLocation runs either way.
        boolean granted = checkPermissionAllGranted(new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION
        });
        if (!granted) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSION_REQUEST_CODE);
            power = "";
        } else {
            boolean b = isLocationEnabled(this);
            if (!b) {
                toOpenGPS(this);
                power = "";
            }
            setLocation();
        }
    }

    /**
     * Returns false at the first permission not granted; an empty array returns true.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // setLocation runs only when every entry in grantResults is granted; an empty
        // grantResults, which Android delivers for an interrupted request, also leaves
        // isAllGranted true.
        if (requestCode == MY_PERMISSION_REQUEST_CODE) {
            boolean isAllGranted = true;
            // 判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }

            if (isAllGranted) {
                // 如果所有的权限都授予了, 则开始定位
                setLocation();
            }
        }
    }

    //判断是否开启定位服务
    public boolean isLocationEnabled(Context mContext) {
        // On API 19 and later the service counts as on unless LOCATION_MODE is off, and a missing
        // setting counts as off; below 19 it counts as on when the allowed-providers list is
        // non-empty.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                int mode = Settings.Secure.getInt(mContext.getContentResolver(), Settings.Secure.LOCATION_MODE);
                return (mode != Settings.Secure.LOCATION_MODE_OFF);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            String locationProviders = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            boolean flag = !TextUtils.isEmpty(locationProviders);
            return flag;
        }
    }

    /**
     * Clears power while the prompt is shown; the open button starts the system location settings
     * and restores power so the next onResume checks again, while cancel leaves power empty.
     */
    public void toOpenGPS(final Activity activity) {
        power = "";
        new AlertDialog.Builder(activity).setTitle("提示")
                .setMessage("手机定位服务未开启，无法获取到您的准确位置信息，是否前往开启？")
                .setNegativeButton("取消", null)
                .setPositiveButton("去开启",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                Intent intent = new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                activity.startActivity(intent);
                                arg0.dismiss();
                                power = "power";
                            }
                        }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listener removal is repeated here for the case where no location callback arrived before
        // the activity was destroyed.
        TencentLocationManager.getInstance(this).removeUpdates(this);
    }

    /**
     * DSBridge methods reachable from page script through the empty namespace registered in
     * initWebView.
     */
    private class JsApi {
        @JavascriptInterface
        public void shareWechatApplet(Object data, CompletionHandler handler) {
            // The data is parsed into the shared share bean, and the thumbnail is fetched on a new
            // thread; the share itself happens later, when barnHandler receives the image bytes.
            if (!TextUtils.isEmpty(data.toString())) {
                Gson gson = new Gson();
                shareWechatAppletBean = gson.fromJson(data.toString(), ShareWechatAppletBean.class);
                if (shareWechatAppletBean != null) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String path = shareWechatAppletBean.getAppletThumb();
                            if (barnHandler != null && !TextUtils.isEmpty(path)) {
                                WechatShareManager.getBitmap(path,barnHandler);
                            }
                        }
                    }).start();
                }
            }
        }

        @JavascriptInterface
        public void ContactCustomerService(Object data, CompletionHandler handler) {
            // The data string is used as the chat id for a chat of type 1 named 客服, passed to
            // ChatActivity as a Serializable under the "chatInfo" key.
            if (!TextUtils.isEmpty(data.toString())) {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setId(data.toString());
                chatInfo.setType(1);
                chatInfo.setChatName("客服");
                Bundle bundle = new Bundle();
                bundle.putSerializable("chatInfo", chatInfo);
                startActivity(ChatActivity.class, bundle);
            }
        }

    }

}
