/*
 * Shows the user's houses in a vertical list and lets a tap choose the default house. initData
 * first has the presenter create the model's empty list, which comes back through initList to
 * build the adapter over it. It then has the presenter fetch houses, which come back through
 * upDateList. A tap passes its position to the presenter, which may store the choice and close
 * this screen through closeView.
 */
package com.priderio.shequ.ui.activity.homeaddress;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priderio.shequ.R;
import com.priderio.shequ.adapter.HomeHouseListAdapter;
import com.priderio.shequ.bean.HouseInfoBean;
import com.priderio.shequ.widget.MyOnItemClickListener;
import com.lv.baselibs.base.BaseMvpActivity;

import java.util.List;

public class HomeAddressActivity extends BaseMvpActivity<HomeAddressPresenter> implements HomeAddressContract.View, MyOnItemClickListener {
    @BindView(R.id.rv_home_house_list)
    RecyclerView rv_home_house_list;

    private HomeHouseListAdapter adapter;

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_address;
    }

    @Override
    protected void initView() {
        setTitle(getResources().getString(R.string.my_house));
        setYellowBg();
    }

    @Override
    protected void initData() {
        mPresenter.initList();
        mPresenter.getListData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected HomeAddressPresenter createPresenter() {
        return new HomeAddressPresenter();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void initList(List<HouseInfoBean> data) {
        // The adapter is created only here, so upDateList depends on initList having run first;
        // initData keeps that order.
        adapter = new HomeHouseListAdapter(this, data);
        rv_home_house_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter.setMyOnItemClickListener(this);
        rv_home_house_list.setAdapter(adapter);
    }

    @Override
    public void upDateList(List<HouseInfoBean> data) {
        adapter.setDataResource(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyData() {
        // The null check lets this run even if the adapter has not been built yet.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void closeView() {
        finish();
    }

    @Override
    public void onItemClick(View view, Integer position) {
        // position is the tapped row index into the model's list; the presenter may refuse it with
        // a toast and leave the screen open.
        mPresenter.setDefaultAdd(position);
    }
}
