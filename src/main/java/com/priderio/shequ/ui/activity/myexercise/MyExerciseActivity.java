/*
 * Shows the user's list of entries in a SlideRecyclerView and sends taps to the presenter. Each
 * onResume first asks the presenter to fetch page 1, then builds a fresh adapter over a new empty
 * list from the model. When the fetch succeeds and parses, DateListNotice swaps the loaded list
 * into that adapter. A tap on an item sends a sign request for the value the adapter reports, and
 * the adapter's other click sends a delete followed by a reload.
 */
package com.priderio.shequ.ui.activity.myexercise;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.priderio.shequ.R;
import com.priderio.shequ.adapter.MyExerciseAdapter;
import com.priderio.shequ.adapter.NoticeAdapter;
import com.priderio.shequ.bean.MyExerciseBean;
import com.priderio.shequ.widget.MyOnItemClickListener;
import com.priderio.shequ.widget.SlideRecyclerView;
import com.lv.baselibs.base.BaseMvpActivity;

import java.util.List;

public class MyExerciseActivity extends BaseMvpActivity<MyExercisePresenter> implements MyExerciseContract.View {
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.rx_esercise_rx)
    SlideRecyclerView recyclerView;
    @BindView(R.id.top_status_bar_rl)
    RelativeLayout top_status_bar_rl;

    /**
     * Created in initNoticeList, not in initView; DateListNotice and both click handlers use it
     * directly, so they rely on initNoticeList having run.
     */
    private MyExerciseAdapter adapter;

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {
        top_status_bar_rl.setBackgroundColor(getResources().getColor(R.color.whilte));
        titlebar.setBackgroundColor(getResources().getColor(R.color.whilte));
        setTitle(getResources().getString(R.string.my_Exercise));

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_esercise;
    }

    @Override
    protected MyExercisePresenter createPresenter() {
        return new MyExercisePresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getExercise only starts a request; the list it loads comes back later through
        // DateListNotice into the adapter that initList sets up on the next line.
        mPresenter.getExercise(1);
        mPresenter.initList();
    }

    @Override
    public void DateListNotice(List<MyExerciseBean.DataBean> dataList) {
        adapter.setDataResource(dataList);
    }

    @Override
    public void initNoticeList(List<MyExerciseBean.DataBean> dataList) {
        adapter = new MyExerciseAdapter(dataList, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setMyOnItemClickListener(new MyOnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer integer) {
                mPresenter.getSignfo(integer);

            }
        });

        adapter.setOnItemClickListener(new NoticeAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The value sent to the delete call is the position the adapter reports, and page
                // 1 is requested again right after the delete is issued.
                mPresenter.getdelMyActivity(position);
                mPresenter.getExercise(1);
            }
        });

    }

    @Override
    public void showError(String message) {

    }
}
