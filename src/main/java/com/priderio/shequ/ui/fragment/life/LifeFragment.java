/*
 * Shows a paged list of life items that loads more when scrolled to the end, resets on pull-down
 * and opens a detail screen on tap. initData asks the presenter for page 1 and builds the empty
 * adapter. The presenter then hands each merged result to DateListLife, which rebinds that
 * adapter. The page field is shared by the load-more, refresh and error paths, so a page that
 * fails to load can be asked for again.
 */
package com.priderio.shequ.ui.fragment.life;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priderio.shequ.R;
import com.priderio.shequ.adapter.LeftAdapter;
import com.priderio.shequ.bean.LifeBean;
import com.priderio.shequ.ui.activity.lifedetails.LifeDetailsActivity;
import com.priderio.shequ.widget.MyOnItemClickListener;
import com.lv.baselibs.base.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class LifeFragment extends BaseFragment<LifePresenter> implements LifeContract.View {
    private LeftAdapter leftAdapter;

    public LifeFragment() {
    }

    public LifeFragment(String title) {

    }

    @BindView(R.id.rv_life_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout_life)
    SmartRefreshLayout refreshLayout;
    /**
     * Current page, starting at 1: load-more increments it, refresh resets it and showError rolls
     * it back.
     */
    private int page = 1;

    @Override
    protected LifePresenter createPresenter() {
        return new LifePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_life;

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }



    @Override
    protected void initView() {
        //改变状态栏的颜色
        setTopUI(getResources().getColor(R.color.main_color),0);

    }

    @Override
    protected void initData() {
        // initList creates leftAdapter, which DateListLife dereferences, so it has to have run
        // before the first page result is delivered.
        mPresenter.getLifedata(20,page);
        mPresenter.initList();
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener(){

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page += 1;
                mPresenter.getLifedata(20,page);
                // Loading is marked finished as soon as the request is issued, not when its result
                // arrives.
                refreshLayout.finishLoadMore(true);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener(){
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 replaces the held list instead of appending to it, because
                // the presenter merges only when page is above 1.
                page = 1;
                mPresenter.getLifedata(20,page);
                refreshLayout.finishRefresh(true);
            }
        });

    }

    @Override
    public void DateListLife(List<LifeBean.DataBean> list) {
        // The adapter's data and click listener are replaced on every update, so a tapped position
        // always indexes into the newest list.
        leftAdapter.setDataResource(list);
        leftAdapter.setMyOnItemClickListener(new MyOnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {
                Intent intent = new Intent(getActivity(), LifeDetailsActivity.class);
                // The numeric id is sent as a string, built by concatenation with an empty string.
                intent.putExtra("life_id", ""+list.get(position).getId());
                intent.putExtra("life_title", list.get(position).getTitle());
                startActivity(intent);
            }
        });

    }

    @Override
    public void initLifeList(List<LifeBean.DataBean> list) {
        leftAdapter = new LeftAdapter(list,getContext());
        LinearLayoutManager layoutManager =new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(leftAdapter);
    }


    @Override
    public void showError(String errMsg) {
        // Undoes a failed load-more. For example, if page goes from 2 to 3 and that load fails,
        // page returns to 2 and the next load-more asks for 3 again; page 1 is never decremented.
        if (page > 1) {
            page -= 1;
        }
    }

    @Override
    protected void initListener() {

    }
}
