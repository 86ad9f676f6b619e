/*
 * Shows a paged list of notices and opens DetailsActivity for a tapped item. initListener requests
 * page 1 and has the presenter build the adapter around an empty list; each response is then
 * handed to the adapter through DateListNotice. Pull-up loads the next page, and pull-down resets
 * to page 1 and calls adapter.refresh. The page field tracks which page was last requested.
 */
package com.priderio.shequ.ui.activity.notice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priderio.shequ.R;
import com.priderio.shequ.adapter.NoticeAdapter;
import com.priderio.shequ.bean.NoticesDataBean;
import com.priderio.shequ.ui.activity.details.DetailsActivity;
import com.lv.baselibs.base.BaseMvpActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class NoticeActivity extends BaseMvpActivity<NoticePresenter> implements NoticeContract.View, View.OnClickListener {
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.rx_notive_rx)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout_month)
    SmartRefreshLayout refreshLayout_month;

    private NoticeAdapter adapter;
    /**
     * Page last requested; starts at 1 to match the first request.
     */
    private int page = 1;

    @Override
    protected void initListener() {

        mPresenter.getNotice(1);
        // initNoticeList creates the adapter that DateListNotice and the refresh listener write
        // to; both need it to be non-null.
        mPresenter.initList();
    }

    @Override
    protected void initData() {
        titlebar.setBackgroundColor(getResources().getColor(R.color.main_color));
        //设置标题头数据
        setTitle(getResources().getString(R.string.home_gg));

        refreshLayout_month.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                ++page;
                mPresenter.getNotice(page);
                // Finished as soon as the request is issued, without waiting for its result.
                refreshlayout.finishLoadMore(true);
            }
        });

        refreshLayout_month.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mPresenter.getNotice(page);
                // page is reset before the request so later load-more calls continue from 2.
                adapter.refresh();
                refreshlayout.finishRefresh(true);
            }
        });


    }

    @Override
    protected NoticePresenter createPresenter() {
        return new NoticePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void DateListNotice(List<NoticesDataBean> list) {
        // The adapter receives each page's list; what happens to earlier data is up to
        // setDataResource.
        adapter.setDataResource(list);
    }

    @Override
    public void initNoticeList(List<NoticesDataBean> list) {
        adapter = new NoticeAdapter(list,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new NoticeAdapter.OnItemClickListener() {
            @Override
            public void onClick(int i) {
                // The int the adapter passes is sent as a string under the key notiveid for
                // DetailsActivity to read.
                String notiveid = String.valueOf(i);
                Bundle bundle = new Bundle();
                bundle.putString("notiveid",notiveid);
                startActivity(DetailsActivity.class,bundle);
            }
        });
    }

    @Override
    public int page() {
        // Returns the constant 1, independent of the page field.
        return 1;
    }
}
