/*
 * Shows one life entry. initData reads the "life_id" extra, colors the status and title bars, sets
 * the page title and asks LifeDetailsPresenter to load the entry. When the request succeeds, the
 * presenter calls DateLifeDetails, which fills in the title, the time and the HTML body.
 */
package com.priderio.shequ.ui.activity.lifedetails;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.priderio.shequ.R;
import com.priderio.shequ.bean.LifeBean;
import com.lv.baselibs.base.BaseMvpActivity;

public class LifeDetailsActivity extends BaseMvpActivity<LifeDetailsPresenter> implements LifeDetailsContract.View {

    @BindView(R.id.top_status_bar_rl)
    RelativeLayout top_status_bar_rl;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;

    @Override
    protected void getIntent(Intent getIntent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lifedetails;
    }

    @Override
    protected LifeDetailsPresenter createPresenter() {
        return new LifeDetailsPresenter();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The extra must hold a decimal integer string because it goes through Integer.parseInt
        // below; for example, "42" requests entry 42.
        String lifeid = getIntent().getStringExtra("life_id");
        getIntent().getStringExtra("life_title");
        top_status_bar_rl.setBackgroundColor(getResources().getColor(R.color.main_color));
        titlebar.setBackgroundColor(getResources().getColor(R.color.main_color));
        setTitle(getResources().getString(R.string.life_xq));

        mPresenter.getLifedata(Integer.parseInt(lifeid));
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void DateLifeDetails(LifeBean.DataBean bean) {
        ((TextView) findViewById(R.id.tx_life_details_title)).setText(bean.getTitle());
        ((TextView) findViewById(R.id.tx_life_details_time)).setText(bean.getCreate_time());
        ((WebView) findViewById(R.id.wv_life_details)).loadDataWithBaseURL(null, bean.getContent(), "text/html", "utf-8", null);
    }
}
