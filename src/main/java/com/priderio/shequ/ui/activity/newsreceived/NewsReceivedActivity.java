/*
 * Shows a paged list of reports filtered by a status tab and a category, and fetches each page
 * through NewsReceivedPresenter. mPresenter.initList() builds the empty list and the adapter
 * through initDateReportList. The refresh listener calls adapter.refresh(), so that setup must run
 * before any refresh fires. The fields state, category_id and page together form the query sent on
 * every refresh or load-more. The tabs, the category popup and the returns from the add and detail
 * screens each change these fields and then call autoRefresh. A refresh disables the four status
 * tabs, and DateReportListList or Fail enables them again.
 */
package com.priderio.shequ.ui.activity.newsreceived;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priderio.shequ.R;
import com.priderio.shequ.adapter.NewsReceivedAdapter;
import com.priderio.shequ.bean.MyPopDatas;
import com.priderio.shequ.bean.ReportListBean;
import com.priderio.shequ.ui.activity.newsadd.AddNewsReceivedActivity;
import com.priderio.shequ.ui.activity.newsreceiveddetails.NewsReceivedDetailsActivity;
import com.priderio.shequ.utils.popupwindow.ItemAdapter;
import com.lv.baselibs.base.BaseMvpActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 报事报修
 * 0无 1待处理 2已处理 3已取消
 */
public class NewsReceivedActivity extends BaseMvpActivity<NewsReceivedPresenter> implements NewsReceivedContract.View, View.OnClickListener {
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.tv_right_news_received)
    TextView tv_right_news_received;//右边文本
    @BindView(R.id.tv_news_received_whole)
    TextView tv_news_received_whole;//全部
    @BindView(R.id.tv_news_received_pending)
    TextView tv_news_received_pending;//待处理
    @BindView(R.id.tv_news_received_processed)
    TextView tv_news_received_processed;//已处理
    @BindView(R.id.tv_news_received_bealreadycanceled)
    TextView tv_news_received_bealreadycanceled;//已取消
    @BindView(R.id.iv_news_received_add)
    ImageView iv_news_received_add;//加加事件

    @BindView(R.id.rx_news_rx)
    RecyclerView rx_news_rx;
    @BindView(R.id.srl_news_refresh)
    SmartRefreshLayout srl_news_refresh;//刷新控件

    /**
     * The four status tabs, in the order of the state values 0 to 3, so that setTextSel can index
     * this array directly by state.
     */
    private View[] views;
    private NewsReceivedAdapter adapter;
    /**
     * Sent as the status filter on every request, and also used as the index into views, so it
     * must stay within 0 to 3.
     */
    private int state = 0;//状态
    /**
     * A page number starting at 1: a refresh resets it to 1, load-more increments it, and
     * showError steps it back.
     */
    private int page = 1;//页
    /**
     * Replaced by the id of the popup entry the user picks, and sent with every request.
     */
    private int category_id = 1;//1网格，2物业
    /**
     * Used as both the request code and the expected result code; onActivityResult refreshes only
     * when both match.
     */
    private static final int PLAN_DETAILS_CODE = 573;
    private static final int PLAN_ADD_CODE = 574;

    @Override
    protected NewsReceivedPresenter createPresenter() {
        return new NewsReceivedPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_received;
    }

    @Override
    protected void initView() {
        // The order here must match the state values used in onClick, because setTextSel selects
        // views[state].
        views = new View[]{tv_news_received_whole, tv_news_received_pending, tv_news_received_processed,
                tv_news_received_bealreadycanceled};
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initListener() {
        tv_news_received_whole.setOnClickListener(this);
        tv_news_received_pending.setOnClickListener(this);
        tv_news_received_processed.setOnClickListener(this);
        tv_news_received_bealreadycanceled.setOnClickListener(this);
        tv_right_news_received.setOnClickListener(this);
        iv_news_received_add.setOnClickListener(this);
        // Creates the model's empty list and the adapter over it; onRefresh and DateReportListList
        // dereference adapter, so this must happen before the first refresh.
        mPresenter.initList();//首页数据
    }

    @Override
    protected void initData() {
        titlebar.setBackgroundColor(getResources().getColor(R.color.main_color));
        setTitle(getResources().getString(R.string.news_received_title));//标题
        tv_right_news_received.setVisibility(View.VISIBLE);
        tv_right_news_received.setText(getResources().getString(R.string.news_received_title_grid));//右边默认第一个
        tv_right_news_received.setTextColor(getResources().getColor(R.color.color_000000));

        // Size 20 marks the current tab and 14 the others; this matches the initial state 0, the
        // whole tab.
        tv_news_received_whole.setTextSize(20);
        tv_news_received_pending.setTextSize(14);
        tv_news_received_processed.setTextSize(14);
        tv_news_received_bealreadycanceled.setTextSize(14);
        setTextSel(state);
        srl_news_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The tabs stay disabled while a request is in flight, so state cannot change
                // mid-load; DateReportListList or Fail enables them again.
                tv_news_received_whole.setEnabled(false);
                tv_news_received_pending.setEnabled(false);
                tv_news_received_processed.setEnabled(false);
                tv_news_received_bealreadycanceled.setEnabled(false);
                // A refresh always restarts at page 1 with the current state and category_id,
                // clearing the adapter before the new page arrives.
                page = 1;
                adapter.refresh();
                mPresenter.getNotice(state, category_id, page);
                // Stops the refresh indicator after 2000 ms, whether or not the response has
                // arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        srl_news_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is incremented before the request; if showError runs, it steps
                // back, so a failed load of page 3 returns page to 2 and the next load-more asks
                // for page 3 again.
                page++;
                mPresenter.getNotice(state, category_id, page);
                refreshlayout.finishLoadMore(2000);
            }
        });
        // Fires the onRefresh callback above, which loads the first page for the default state 0
        // and category_id 1.
        srl_news_refresh.autoRefresh();
    }

    @Override
    public void onClick(View view) {
        // Each status tab stores its state, moves the selection and enlarged text to itself, and
        // reloads through autoRefresh with the new filter.
        switch (view.getId()) {
            case R.id.tv_news_received_whole://全部
                state = 0;
                setTextSel(state);
                srl_news_refresh.autoRefresh();
                tv_news_received_whole.setTextSize(20);
                tv_news_received_pending.setTextSize(14);
                tv_news_received_processed.setTextSize(14);
                tv_news_received_bealreadycanceled.setTextSize(14);
                break;
            case R.id.tv_news_received_pending://待处理
                state = 1;
                setTextSel(state);
                srl_news_refresh.autoRefresh();
                tv_news_received_whole.setTextSize(14);
                tv_news_received_pending.setTextSize(20);
                tv_news_received_processed.setTextSize(14);
                tv_news_received_bealreadycanceled.setTextSize(14);
                break;
            case R.id.tv_news_received_processed://已处理
                state = 2;
                setTextSel(state);
                srl_news_refresh.autoRefresh();
                tv_news_received_whole.setTextSize(14);
                tv_news_received_pending.setTextSize(14);
                tv_news_received_processed.setTextSize(20);
                tv_news_received_bealreadycanceled.setTextSize(14);
                break;
            case R.id.tv_news_received_bealreadycanceled://已取消
                state = 3;
                setTextSel(state);
                srl_news_refresh.autoRefresh();
                tv_news_received_whole.setTextSize(14);
                tv_news_received_pending.setTextSize(14);
                tv_news_received_processed.setTextSize(14);
                tv_news_received_bealreadycanceled.setTextSize(20);
                break;
            case R.id.tv_right_news_received:
                // Creating the popup is enough to show it, because its constructor calls
                // showAsDropDown anchored to the tapped view.
                new MyPopup(NewsReceivedActivity.this, view);
                break;

            case R.id.iv_news_received_add:
                Intent intent = new Intent(NewsReceivedActivity.this, AddNewsReceivedActivity.class);
                // Opened with PLAN_ADD_CODE; onActivityResult reloads the list only if the add
                // screen returns that same code as its result.
                startActivityForResult(intent, PLAN_ADD_CODE);
                break;
            default:
                break;
        }
    }

    /**
     * 设置textitem状态
     */
    private void setTextSel(int pos) {
        // Clears the selection on all four tabs and then selects views[pos]; a pos outside 0 to 3
        // throws ArrayIndexOutOfBoundsException.
        tv_news_received_whole.setSelected(false);
        tv_news_received_pending.setSelected(false);
        tv_news_received_processed.setSelected(false);
        tv_news_received_bealreadycanceled.setSelected(false);
        views[pos].setSelected(true);

    }

    /**
     * 刷新加载失败,刷新状态
     */
    @Override
    public void Fail() {
        // Only enables the tabs again after a refresh; the list and the page number are left as
        // they were.
        tv_news_received_whole.setEnabled(true);
        tv_news_received_pending.setEnabled(true);
        tv_news_received_processed.setEnabled(true);
        tv_news_received_bealreadycanceled.setEnabled(true);
    }

    /**
     * 获取数据并刷新
     */
    @Override
    public void DateReportListList(List<ReportListBean.DataBean> list) {
        tv_news_received_whole.setEnabled(true);
        tv_news_received_pending.setEnabled(true);
        tv_news_received_processed.setEnabled(true);
        tv_news_received_bealreadycanceled.setEnabled(true);
        // The tabs are enabled again in every case, but a null list leaves the adapter's contents
        // unchanged.
        if (list != null) {
            adapter.setDataResource(list);
        }
    }

    @Override
    public void initDateReportList(List<ReportListBean.DataBean> data) {
        // The adapter is built over the list returned by the model's initListData, and the item
        // click listener below is set once here.
        adapter = new NewsReceivedAdapter(data, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rx_news_rx.setLayoutManager(layoutManager);
        rx_news_rx.setAdapter(adapter);
        adapter.setOnItemClickListener(new NewsReceivedAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int postion) {
                Intent intent = new Intent(NewsReceivedActivity.this, NewsReceivedDetailsActivity.class);
                // The int the adapter reports is sent as a string extra named "id"; for example,
                // 42 becomes "42".
                intent.putExtra("id", postion + "");
                startActivityForResult(intent,PLAN_DETAILS_CODE);
            }
        });
    }

    @Override
    public void showError(String errorMsg) {
        // Undoes a load-more increment but never goes below 1: page 3 becomes 2, and page 1 stays
        // 1.
        if (page > 1) {
            page -= 1;
        }
    }

    /**
     * 右上弹窗
     */
    public class MyPopup extends PopupWindow {
        /**
         * A drop-down that lists the two categories; picking one changes the outer activity's
         * category_id and reloads the list.
         */
        private View view;
        private Context context;
        private ListView listView;
        private ArrayList<MyPopDatas> arrayList;

        public MyPopup(Context context, View view) {
            super(context);
            this.context = context;

            // The width and height are fixed pixel values, 300 by 280.
            this.setWidth(300);// 设置PopupWindow的宽度
            this.setHeight(280);// 设置PopupWindow的高度

            this.setFocusable(true);// 设置PopupWindow可获得焦点
            this.setTouchable(true);// 设置PopupWindow可触摸
            this.setOutsideTouchable(true);// 设置非PopupWindow区域可触摸
            // Setting a background drawable, here fully transparent, together with
            // outside-touchable lets a tap outside the window dismiss it.
            this.setBackgroundDrawable(new ColorDrawable(0x00000000));
            this.view = LayoutInflater.from(context).inflate(R.layout.mypop_popu_menu, null);
            this.setContentView(this.view);

            initData();
            // Shows the popup directly below the anchor view, with zero x and y offsets.
            this.showAsDropDown(view, 0, 0);
        }

        /**
         * 初始化数据集合，打包设置
         */
        private void initData() {
            // The list view is looked up inside the popup's own inflated layout, not in the
            // activity's layout.
            listView = view.findViewById(R.id.listview1);
            //设置listview中item之间的间隔
            listView.setDividerHeight(0);
            arrayList = new ArrayList<>();
            // Each entry's int becomes category_id when it is picked, so these two values are what
            // the server receives as the category.
            arrayList.add(new MyPopDatas("网格工单", 1));
            arrayList.add(new MyPopDatas("物业工单", 2));
            ItemAdapter itemAdapter = new ItemAdapter(arrayList);
            listView.setAdapter(itemAdapter);
            /**
             * 右上角item点击监听
             */
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Updates the filter and the title label from the same entry, then reloads
                    // from page 1 through autoRefresh.
                    category_id = arrayList.get(position).getId();
                    tv_right_news_received.setText(arrayList.get(position).getTv());
                    srl_news_refresh.autoRefresh();

                }
            });
        }
    }

    /**
     * 返回刷新界面
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only when the result code equals the request code; for example, the add
        // screen must call setResult with 574.
        if(resultCode==PLAN_ADD_CODE&&requestCode==PLAN_ADD_CODE){//添加
            // The null check covers a result that arrives after the views have been unbound and
            // set to null.
            if (srl_news_refresh != null) {
                srl_news_refresh.autoRefresh();
            }
        }
        if(resultCode==PLAN_DETAILS_CODE&&requestCode==PLAN_DETAILS_CODE){//对工单操作完成后
            if (srl_news_refresh != null) {
                srl_news_refresh.autoRefresh();
            }
        }

    }
}
