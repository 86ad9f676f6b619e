/*
 * Shows a list of SayBean items in a RecyclerView and opens PersonalActivity when an item is
 * tapped. initData colours the title bar and sets the title, then calls getSay to start the
 * network fetch and initList to build the adapter around the model's fresh empty list. When the
 * fetch succeeds, DateListSay swaps the fetched data into that same adapter. DateListSay does not
 * null-check adapter, so initSayList must have run before it.
 */
package com.priderio.shequ.ui.activity.say;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priderio.shequ.R;
import com.priderio.shequ.adapter.SayAdapter;
import com.priderio.shequ.bean.SayBean;
import com.priderio.shequ.ui.activity.persona.PersonalActivity;
import com.lv.baselibs.base.BaseMvpActivity;

import java.util.List;

public class SayActivity extends BaseMvpActivity<SayPresenter> implements SayContract.View {


    /**
     * Created in initSayList and reused by DateListSay to replace the rows.
     */
    private SayAdapter adapter;


    @BindView(R.id.titlebar)
    RelativeLayout  titlebar;
    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_say;
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @BindView(R.id.rv_say)
    RecyclerView recyclerView;

    @Override
    protected void initData() {
        titlebar.setBackgroundColor(getResources().getColor(R.color.main_color));
        setTitle(getResources().getString(R.string.say_say));
        // getSay only starts the request; initList creates the adapter that the response later
        // fills.
        mPresenter.getSay();
        mPresenter.initList();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected SayPresenter createPresenter() {
        return new SayPresenter();
    }

    @Override
    public void initSayList(List<SayBean> data) {
        // initListData returns a new empty list, so this check passes when called from initList.
        if(data!=null){
            adapter = new SayAdapter(data,SayActivity.this);
            LinearLayoutManager manager = new LinearLayoutManager(SayActivity.this);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new SayAdapter.OnItemClickListener() {
                @Override
                public void onClick(int postion,String title) {
                    // The item index is passed as a string under "category", together with the
                    // title under "name"; for example, index 3 becomes "3".
                    String position = String.valueOf(postion);
                    Bundle bundle = new Bundle();
                    bundle.putString("category",position);
                    bundle.putString("name",title);
                    startActivity(PersonalActivity.class,bundle);
                }
            });
        }

    }

    @Override
    public void DateListSay(List<SayBean> data) {
        // A null list leaves the adapter's current rows in place.
        if(data!=null){
            adapter.setDataResource(data);
        }
    }
}
