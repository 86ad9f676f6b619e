/*
 * Hosts a WebView showing the shop site and links it to native features. Page script can trigger
 * file picking, Alipay payment, dialing and bottom-bar visibility, and the site's cookies are kept
 * filled with the login token and the device coordinates. initView builds the WebView, writes the
 * cookies and loads a page chosen by static Constants flags. onResume and onHiddenChanged refresh
 * the token cookie and may reload or notify the page. A single location fix, taken once storage
 * and fine-location permissions are granted, rewrites the coordinate cookies; payment results go
 * back to the page through appFn calls.
 */
package com.priderio.shequ.ui.fragment.barn;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.priderio.shequ.Constants;
import com.priderio.shequ.R;
import com.priderio.shequ.bean.PhoneBean;
import com.priderio.shequ.ui.activity.barn.utils.PayResult;
import com.priderio.shequ.ui.activity.main_activity.MainActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lv.baselibs.app.AppConfig;
import com.lv.baselibs.base.BaseFragment;
import com.lv.baselibs.mvp.BasePresenter;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.Map;

/**
 * The fragment is its own Tencent location listener, so fixes requested in setLocation arrive in
 * onLocationChanged.
 */
public class BarnFragment extends BaseFragment implements TencentLocationListener {
    @BindView(R.id.wv_html)
    WebView webView;
    @BindView(R.id.ll_barn)
    RelativeLayout ll_barn;

    /**
     * Login token sent as the lc_token cookie. It is empty until onResume or onHiddenChanged reads
     * it from AppConfig, so cookies written before that carry an empty token.
     */
    private String cookieStr = "";
    /**
     * Coordinates kept as strings, empty until the first successful fix in onLocationChanged;
     * until then lc_lat and lc_long are written with empty values.
     */
    private String latitude = "";
    private String longitude = "";
    /**
     * URL of the page last started in the WebView. It is written on the UI thread in onPageStarted
     * and read in toAppView, which the WebView calls on another thread; volatile makes the latest
     * write visible there.
     */
    private volatile String currentPageUrl;
    public BarnFragment(String index) {

    }
    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_barn;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        setTopUI(getResources().getColor(R.color.main_color), View.GONE);
        initWebView();
    }

    private void initWebView() {
        // Clears the web storage of every origin before anything loads, so each new view starts
        // the site without stored script data.
        WebStorage.getInstance().deleteAllData();
        WebSettings webSettings = webView.getSettings();
        //默认不支持js，设置支持js
        webSettings.setJavaScriptEnabled(true);
        //设置js 可以直接打开窗口，如window.open()
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //js交互
        webView.addJavascriptInterface(this, "javatojs");
        // Cookies are written before the first loadUrl so the initial request already carries
        // them.
        setCookie(getActivity(), cookieStr, ".sample-shop.example", latitude, longitude);
        // An advert URL wins over a goods detail page, and the shop home page is the fallback when
        // neither flag is set.
        if (Constants.LC_ADVERT) {
            webView.loadUrl(Constants.LC_ADVERT_URL);
        } else {
            if (Constants.LC_GOODS) {
                webView.loadUrl("https://web.sample-shop.example/?aa=1#/pages/index/details?id=" + Constants. LC_ID);
            } else {
                webView.loadUrl("https://web.sample-shop.example/?aa=1#/");
            }
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // A chooser still pending from an earlier request is answered with null before the
                // field is overwritten, so no earlier callback is left unanswered.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }

                uploadMessage = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    // No app can handle the chooser intent: the callback is dropped, and returning
                    // false tells the WebView that no chooser was shown.
                    uploadMessage = null;
                    return false;
                }

                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

                // Returning false leaves alert() to the WebView's default handling.
                return false;
            }

        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                loadurlLocalMethod(webView, s);
                // Returning false lets the WebView load the URL itself in this same view.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                // Recorded as loading starts, so toAppView judges calls by the page now in the
                // view.
                currentPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }
        });
    }

    private static boolean isShopPage(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (host == null || !"https".equalsIgnoreCase(scheme)) {
            return false;
        }
        host = host.toLowerCase();
        String domain = ".sample-shop.example";
        // substring(1) drops the leading dot so the bare domain itself also matches.
        return host.equals(domain.substring(1)) || host.endsWith(domain);
    }

    /**
     * Called from page script as javatojs.toAppView(code, data). Calls made while a page outside
     * the shop domain is showing are ignored. Otherwise each code goes first to
     * HtmlToNext.ChangeData, then to the branches below; at most one of them matches a given code.
     */
    @JavascriptInterface
    public void toAppView(final String SJ, String data) {
        if (!isShopPage(currentPageUrl)) {
            return;
        }
        com.priderio.shequ.ui.activity.barn.HtmlToNext.ChangeData(SJ, data);
        if (!TextUtils.isEmpty(SJ)) {
            Log.e("SJJJJ", SJ);
            // Code 5 treats data as an Alipay order string with every double quote removed. payV2
            // blocks, so it runs on a new thread and hands its result map to mHandler under
            // SDK_PAY_FLAG.
            if (SJ.equals("5")) {
                String orderInfo = (data.replace("\"", ""));
                Log.e("orderInfo", orderInfo);
                final String finalOrderInfo = orderInfo;
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(getActivity());
                        Map<String, String> result = alipay.payV2(finalOrderInfo, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
            if (SJ.equals("7")) {
                getActivity().finish();
            }
            // Codes 9 and 10 hide or show the host's bottom bar and record the state in
            // Constants.LC_false as "flase" or "true". The host must be a MainActivity, or the
            // cast throws.
            if (SJ.equals("9")) {
                ((MainActivity) getActivity()).setBottomVisible(View.GONE);
                //隐藏的flase
                Constants. LC_false = "flase";
            }
            if (SJ.equals("10")) {
                ((MainActivity) getActivity()).setBottomVisible(View.VISIBLE);
                Constants. LC_false = "true";

            }
            if (SJ.equals("11")) {
                // Code 11 needs data of at least two characters. The first and last characters are
                // dropped and every backslash removed, so a quoted payload like "{\"k\":1}"
                // becomes {"k":1}. Gson then reads it as a PhoneBean, whose number opens the
                // dialer.
                String Data = data.substring(1, data.length() - 1).replace("\\", "");
                Gson gson = new GsonBuilder().create();
                PhoneBean phone = gson.fromJson(Data, PhoneBean.class);
                Intent intentPhone = new Intent(Intent.ACTION_DIAL);
                intentPhone.setData(Uri.parse("tel:" + phone.getPhone()));
                startActivity(intentPhone);
            }

        }
    }
    /**
     * 向webview中添加Cookie
     *
     * @param context   上下文
     * @param cookie    token数据
     * @param domain    域名
     * @param latitude  纬度
     * @param longitude 经度
     */

    public static void setCookie(Context context, String cookie, String domain, String latitude, String longitude) {
        // Writes lc_token, lc_lat and lc_long for the .sample-shop.example domain and persists
        // them. Any exception is printed and swallowed, so callers never see a failure.
        try {
            Log.i("ERROR_OK", latitude);
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            String url = "lc_token=" + cookie;
            String lc_lat = "lc_lat=" + latitude;
            String lc_long = "lc_long=" + longitude;
            cookieManager.setCookie(".sample-shop.example", "" + url);
            cookieManager.setCookie(".sample-shop.example", "" + lc_lat);
            cookieManager.setCookie(".sample-shop.example", "" + lc_long);
            // Below API 21, cookies are persisted through CookieSyncManager; from API 21 on,
            // CookieManager.flush does it.
            if (Build.VERSION.SDK_INT < 21) {
                CookieSyncManager.getInstance().sync();
            } else {
                CookieManager.getInstance().flush();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Gate for the permission and location check in onResume. It holds "power" except while the
     * open-location dialog is up, and stays empty if that dialog is cancelled.
     */
    private String power="power";

    public ValueCallback<Uri> mUploadMessage;
    public final static int FILECHOOSER_RESULTCODE = 2;
    /**
     * Request code of the file chooser started in onShowFileChooser; onActivityResult matches
     * results against it.
     */
    public final static int REQUEST_SELECT_FILE = 1;
    /**
     * Callback of the page's pending file input. It is set in onShowFileChooser and cleared once
     * answered, either in onActivityResult or by a newer chooser request.
     */
    public ValueCallback<Uri[]> uploadMessage;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (Build.VERSION.SDK_INT >= 21) {
            if (requestCode == REQUEST_SELECT_FILE) {
                if (uploadMessage == null)
                    return;
                // parseResult yields the chosen URIs, or null when the picker was cancelled or
                // returned nothing. Clearing the field afterwards prevents a second delivery.
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                uploadMessage = null;
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage)
                return;
        } else {
            Toast.makeText(getContext(), "选择图片失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 向网页发送参数
     */
    public void testJS() {
        // Calls the page's global appFn with code 2 and the success text; both onResume and the
        // Alipay handler use it after a payment.
        webView.loadUrl("javascript:appFn(2, '支付成功')");
    }
    public void backJS() {
        webView.loadUrl("javascript:appFn(1)");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs on each resume unless the open-location dialog was closed without going
        // to settings.
        if (power.equals("power")){
            initPremis();
        }
        // The token and cookies are refreshed on every resume, so a token changed while away
        // reaches the site on its next request.
        cookieStr = AppConfig.getLcAuthorization();
        setCookie(getActivity(), cookieStr, ".sample-shop.example", latitude, longitude);
        // WX_PAY must equal WxPayLC and LC_PAy must equal LCPAy, which HtmlToNext sets for code 4.
        // LC_PAy is cleared on every resume, so one setting of the flag triggers at most one appFn
        // call here.
        if (Constants.WX_PAY.equals("WxPayLC")) {
            if (Constants. LC_PAy.equals("LCPAy")) {
                testJS();
            }
        }
        Constants. LC_PAy = "";
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding drops both page flags so they do not apply again on the next show.
        if (hidden) {
            //隐藏时调用
            Constants. LC_GOODS = false;
            Constants. LC_ADVERT = false;
        } else {
            //显示时调用
            cookieStr = AppConfig.getLcAuthorization();
            setCookie(getActivity(), cookieStr, ".sample-shop.example", latitude, longitude);
            // On show, a goods page wins over an advert, the reverse of initWebView's order; with
            // neither flag set the current page stays. LC_ADVERT is cleared after use, while
            // LC_GOODS stays set until the fragment is hidden.
            if (Constants. LC_GOODS) {
                webView.loadUrl("https://web.sample-shop.example/?aa=1#/pages/index/details?id=" + Constants. LC_ID);
            } else if (Constants. LC_ADVERT) {
                webView.loadUrl(Constants.LC_ADVERT_URL);
            }
            Constants. LC_ADVERT = false;
        }
    }

    public void loadurlLocalMethod(final WebView webView, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        });

    }

    private TencentLocationRequest request;

    /**
     * Requests updates every 1000 ms with this fragment as listener. onLocationChanged removes
     * them after the first callback, so each call yields one fix.
     */
    public void setLocation() {
        request = TencentLocationRequest.create();
        request.setInterval(1000);//设置定位周期（位置监听器回调周期)单位为ms
        // 设置定位请求级别
        request.setRequestLevel(4);
        request.setRequestLevel(3);
        // 允许使用 GPS
        request.setAllowGPS(true);
        // 设置是否允许方向传感器
        request.setAllowDirection(true);
        // 开启室内定位
        request.setIndoorLocationMode(true);
        TencentLocationManager.getInstance(getActivity()).requestLocationUpdates(request, this);
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // The code treats 0 as success. Any other code is logged, and the previous coordinates and
        // cookies stay as they were.
        if (i != 0) {
            Log.i("ERROR_OK", String.valueOf(i));
        } else {
            if (tencentLocation != null) {
                latitude = String.valueOf(tencentLocation.getLatitude());//纬度
                longitude = String.valueOf(tencentLocation.getLongitude());//经度
                tencentLocation.getAddress();
                setCookie(getActivity(), cookieStr, ".sample-shop.example", latitude, longitude);
            }
        }
        // Updates are removed after the first callback whether or not it succeeded, so a failed
        // attempt is not retried until setLocation runs again.
        TencentLocationManager.getInstance(getActivity()).removeUpdates(this);
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    private static final int MY_PERMISSION_REQUEST_CODE = 10000;

    /**
     * Needs storage read, storage write and fine location together. When all are granted, it
     * offers the location settings dialog if location services are off and starts a fix either
     * way. Otherwise it requests them under MY_PERMISSION_REQUEST_CODE, and the fix waits for
     * onRequestPermissionsResult.
     */
    public void initPremis() {

//检查权限（NEED_PERMISSION）是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
        if (checkPermissionAllGranted(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION})) {
            //已经授权，做自己业务逻辑...
            if (!isLocationEnabled(getContext())) {
                toOpenGPS(getActivity());
            }
            setLocation();//开始腾讯定位
        } else {
            //未授权时申请权限
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Returns false at the first permission not granted; an empty array returns true.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSION_REQUEST_CODE:
                // A fix starts only when every requested permission was granted; a partial grant
                // does nothing until initPremis runs again.
                if (verifyPermissions(grantResults)) {
                    //同意了授权
                    setLocation();//开始腾讯定位
                }
                break;
        }

    }

    /**
     * An empty result array, which Android delivers when the request is interrupted, passes as
     * granted.
     */
    private boolean verifyPermissions(int[] grantResult) {
        //所有申请的权限都被授予才往下走
        for (int permission : grantResult) {
            if (permission != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public boolean isLocationEnabled(Context context) {
        // From KitKat on, the LOCATION_MODE setting is read and any value but 0 (off) counts as
        // enabled; a missing setting counts as off. On older releases, location counts as on when
        // any provider is listed as allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                return locationMode != 0;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    public void toOpenGPS(final Activity activity) {
        // Cleared while the dialog is up so onResume skips initPremis and does not stack another
        // dialog. Only the positive button restores it, so after Cancel later resumes skip the
        // check.
        power="";
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage("手机定位服务未开启，无法获取到您的准确位置信息，是否前往开启？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("去开启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);//系统位置相关设置页面
                activity.startActivity(intent);
                dialog.dismiss();
                power="power";
            }
        }).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops location updates once the view is gone, so no fix arrives for a view that no
        // longer exists.
        TencentLocationManager.getInstance(getActivity()).removeUpdates(this);
    }

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Bound to the looper of the thread that builds the fragment. It receives the Alipay result
     * map from the payment thread started in toAppView.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Both branches below call testJS, so the page gets the same appFn(2, ...)
                    // call whatever the status; only the log line differs.
                    String resultStatus = payResult.getResultStatus();
                    Log.i("resultCode", resultStatus + "//" + resultInfo);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Log.i("resultStatusif", resultStatus);
                        testJS();
                    } else {
                        Log.i("resultStatuselse", resultStatus);
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        testJS();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

}
