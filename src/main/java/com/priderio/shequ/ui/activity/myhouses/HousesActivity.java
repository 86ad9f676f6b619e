/*
 * Lists the user's houses and passes every action to HousesPresenter. initListener creates an
 * empty list and adapter through initList, and onResume reloads the data each time the screen is
 * shown. Delete uses an overlay inside the layout: the row position is saved when the overlay
 * opens and read again when the user confirms. The add buttons open HouseInfoActivity with tag
 * "1". Opening a row sends tag "2" and the chosen bean.
 */
package com.priderio.shequ.ui.activity.myhouses;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.priderio.shequ.R;
import com.priderio.shequ.adapter.HouseListAdapter;
import com.priderio.shequ.bean.HouseInfoBean;
import com.priderio.shequ.ui.activity.houseinfo.HouseInfoActivity;
import com.priderio.shequ.widget.MyOnItemClickListener;
import com.priderio.shequ.widget.SlideRecyclerView;
import com.lv.baselibs.base.BaseMvpActivity;

import java.util.List;

/**
 * 我的住址
 */
public class HousesActivity extends BaseMvpActivity<HousesPresenter> implements HousesContract.View, MyOnItemClickListener, View.OnClickListener {

    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.rv_houses_list)
    SlideRecyclerView rv_houses_list;

    @BindView(R.id.rl_dialog_del_house_all)
    RelativeLayout rl_dialog_del_house_all;
    @BindView(R.id.rl_dialog_del_house_info)
    LinearLayout rl_dialog_del_house_info;
    @BindView(R.id.tv_dialog_del_house_cancle)
    TextView tv_dialog_del_house_cancle;
    @BindView(R.id.tv_dialog_del_house_del)
    TextView tv_dialog_del_house_del;
    @BindView(R.id.bt_add_house)
    Button bt_add_house;
    @BindView(R.id.bt_add_houses_sec)
    Button bt_add_houses_sec;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rl_empty_view;
    /**
     * Created in initHouseList; upDateList calls it without a check, so initList must have run
     * before any list update arrives.
     */
    private HouseListAdapter adapter;
    /**
     * Set by showDelDialog and read on confirm; it keeps its last value until the overlay is
     * opened again.
     */
    private int delPosition;


    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initListener() {
        // Builds the adapter over the model's empty list, which upDateList depends on.
        mPresenter.initList();
        rl_dialog_del_house_all.setOnClickListener(this);
        rl_dialog_del_house_info.setOnClickListener(this);
        tv_dialog_del_house_del.setOnClickListener(this);
        tv_dialog_del_house_cancle.setOnClickListener(this);
        bt_add_house.setOnClickListener(this);
        bt_add_houses_sec.setOnClickListener(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_houses;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        titlebar.setBackgroundColor(getResources().getColor(R.color.main_color));
        setTitle(getResources().getString(R.string.my_house));

    }


    @Override
    protected HousesPresenter createPresenter() {
        return new HousesPresenter();
    }

    @Override
    public void initHouseList(List<HouseInfoBean> list) {
        // The adapter first wraps the list instance handed over by the model; later data arrives
        // through setDataResource.
        adapter = new HouseListAdapter(this, list);
        rv_houses_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter.setMyOnItemClickListener(this);
        rv_houses_list.setAdapter(adapter);
    }

    /**
     * 刷新列表
     */
    @Override
    public void upDateList(List<HouseInfoBean> houseList) {
        // On a null or empty result the empty view is shown but the adapter data is not replaced,
        // so its earlier rows stay as they were.
        if (houseList != null && houseList.size() > 0) {
            adapter.setDataResource(houseList);
            rl_empty_view.setVisibility(View.GONE);
        } else {
            rl_empty_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDelDialog(int position) {
        // The position is stored before the overlay appears, because the confirm click carries no
        // row position of its own.
        delPosition = position;
        rl_dialog_del_house_all.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDelDialog() {
        rl_dialog_del_house_all.setVisibility(View.GONE);
    }

    @Override
    public void toStartAddressInfo(HouseInfoBean houseInfo) {
        Bundle bundle = new Bundle();
        // Tag "2" together with the serialized bean opens the detail screen for an existing house.
        bundle.putString("tag", "2");
        bundle.putSerializable("houseInfo", houseInfo);
        startActivity(HouseInfoActivity.class, bundle);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onItemClick(View view, Integer position) {
        // Rows report which child was tapped, and that child's id chooses the action.
        switch (view.getId()) {
            case R.id.rl_house_del:
                // Only asks; the presenter opens the delete overlay unless the house is locked
                // under review.
                mPresenter.delHouse(position);
                break;
            case R.id.rl_setdefault_add:
                mPresenter.setDefaultAddress(position);

                break;
            case R.id.rl_it_house_list_info:
                mPresenter.toAddressInfo(position);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in HouseInfoActivity show up on return.
        mPresenter.getListInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both add buttons do the same thing.
            case R.id.bt_add_houses_sec:
            case R.id.bt_add_house:
                addHouse();
                break;
            // Tapping the overlay's background closes it, just like cancel.
            case R.id.rl_dialog_del_house_all:
                hideDelDialog();
                break;
            case R.id.tv_dialog_del_house_cancle:
                hideDelDialog();
                break;
            case R.id.tv_dialog_del_house_del:
                // Deletes the row saved when the overlay opened, not the current scroll position.
                mPresenter.delHouseInfo(delPosition);
                break;
        }
    }

    /**
     * 新增住址
     */
    private void addHouse() {
        // Tag "1" with no bean opens the detail screen empty, for a new house.
        Bundle bundle = new Bundle();
        bundle.putString("tag", "1");
        startActivity(HouseInfoActivity.class, bundle);
    }
}
