/*
 * Shows one notice in full. It reads the notice id from the launching intent and asks
 * DetailsPresenter for the record each time the screen resumes. It fills in the title, street
 * name, creation time, read count and an HTML body rendered in a WebView. The id stays a string
 * until the presenter asks for it through getDetailsid.
 */
package com.priderio.shequ.ui.activity.details;

import android.content.Intent;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.priderio.shequ.R;
import com.priderio.shequ.bean.DetailsBean;
import com.lv.baselibs.base.BaseMvpActivity;

public class DetailsActivity extends BaseMvpActivity<DetailsPresenter> implements DetailsContract.View  {
    /**
     * Taken from the "notiveid" extra; it stays null if the intent was null or lacked the extra.
     */
    private  String id;

    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.tx_details_title)
    TextView tx_details_title;
    @BindView(R.id.tx_details_belongStreet)
    TextView tx_details_belongStreet;
    @BindView(R.id.tx_details_time)
    TextView tx_details_time;
    @BindView(R.id.tx_details_readnumber)
    TextView tx_details_readnumber;
    @BindView(R.id.wv_details)
    WebView wv_details;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    protected void getIntent(Intent intent) {
        if (intent != null) {
            id = intent.getStringExtra("notiveid");
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected DetailsPresenter createPresenter() {
        return new DetailsPresenter();
    }

    @Override
    protected void initData() {
        // Title bar colour and title are set once per creation, not on each resume.
        titlebar.setBackgroundColor(getResources().getColor(R.color.main_color));
        setTitle(getResources().getString(R.string.deta_join_pay));

    }

    @Override
    public void showError(String message) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so returning to this screen reloads the notice.
        mPresenter.getDetails();
    }

    @Override
    public int getDetailsid() {
        // Integer.parseInt throws NumberFormatException when id is null or not numeric; "12" gives
        // 12.
        return Integer.parseInt(id);
    }

    @Override
    public void DateListDetails(DetailsBean detailsBean) {
        tx_details_title.setText(detailsBean.getTitle());
        // Requires a non-null belongStreet; a null one throws NullPointerException before the
        // WebView is set up.
        tx_details_belongStreet.setText(detailsBean.getBelongStreet().getName());
        tx_details_time.setText(detailsBean.getCreate_time());
        // String.valueOf is needed because TextView.setText(int) would treat the count as a string
        // resource id.
        tx_details_readnumber.setText(String.valueOf(detailsBean.getRead_number()));
        wv_details.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) { // 返回false表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边。
                return false;
            }
        });
        /*设置WebChromeClient*/
        wv_details.setWebChromeClient(new WebChromeClient());
        // setMixedContentMode exists from API 21, and this check applies it only on API 22 and
        // above.
        if(Build.VERSION.SDK_INT > 21){
            wv_details.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wv_details.getSettings().setBlockNetworkImage(false);
        CookieManager.getInstance().setAcceptCookie(true);
        // With a null base URL the page loads as about:blank, and the content string is rendered
        // as UTF-8 HTML.
        wv_details.loadDataWithBaseURL(null, detailsBean.getContent(), "text/html", "utf-8", null);

    }
}
