/*
 * Declares the event details screen: its layout, and ButterKnife-bound views for a header image, a
 * share icon, the title, address, time, cost and person text, a WebView, three more text rows, the
 * enrollment count and quota, an enrollment RecyclerView, a container layout and a join button.
 * The lifecycle hooks and showError have empty bodies, so nothing in this class fills these views.
 */
package com.priderio.shequ.ui.activity.exercisedetails;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priderio.shequ.R;
import com.lv.baselibs.base.BaseMvpActivity;

public class ExerciseDetailsActivity extends BaseMvpActivity<ExerciseDetailsPresenter> implements ExerciseDetailsContract.View {

    /**
     * Header image and share icon at the top of the layout.
     */
    @BindView(R.id.iv_exercisedetils_img)
    ImageView iv_exercisedetils_img;
    @BindView(R.id.iv_exercisedetils_share)
    ImageView iv_exercisedetils_share;
    @BindView(R.id.tx_exercisedetils_title)
    TextView tx_exercisedetils_title;

    @BindView(R.id.tx_exercisedetils_addres)
    TextView tx_exercisedetils_addres;
    @BindView(R.id.tx_exercisedetils_time)
    TextView tx_exercisedetils_time;
    @BindView(R.id.tx_exercisedetils_cost)
    TextView tx_exercisedetils_cost;
    @BindView(R.id.tx_exercisedetils_man)
    TextView tx_exercisedetils_man;
    @BindView(R.id.wb_exercosedetils)
    WebView wb_exercosedetils;

    /**
     * Three more text rows shown below the web content.
     */
    @BindView(R.id.tx_exercisedetils_effective)
    TextView tx_exercisedetils_effective;
    @BindView(R.id.tx_exercisedetils_scope)
    TextView tx_exercisedetils_scope;
    @BindView(R.id.tx_exercisedetils_rule)
    TextView tx_exercisedetils_rule;


    /**
     * Enrollment summary texts and the list of enrolled entries.
     */
    @BindView(R.id.tx_enroll_man)
    TextView tx_enroll_man;
    @BindView(R.id.tx_enroll_quotaofpeople)
    TextView tx_enroll_quotaofpeople;
    @BindView(R.id.rv_exercisedetils_enroll)
    RecyclerView rv_exercisedetils_enroll;

    @BindView(R.id.ll_exercisedetails_add)
    LinearLayout ll_exercisedetails_add;
    @BindView(R.id.bt_exercisedetails_join)
    Button bt_exercisedetails_join;


    /**
     * Returns null, so this class creates no presenter instance.
     */
    @Override
    protected ExerciseDetailsPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercisedetails;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showError(String errorMsg) {

    }
}
