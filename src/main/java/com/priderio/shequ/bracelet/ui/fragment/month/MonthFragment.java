/*
 * Shows one month of bracelet readings for one metric (heart rate, blood pressure or blood oxygen)
 * as a paged list, summary figures and a curve of 28 daily values. initData turns the month offset
 * time into a FirstDay/LastDay range, requests page 1 of heart data and draws an all-zero
 * placeholder chart. MonthPresenter answers through the view callbacks: init*List builds an
 * adapter, DateList* fills it, and DateList*bean writes the summaries and redraws the chart. The
 * title text, page, time and range are shared state that the refresh, load-more, month-step and
 * popup handlers read or reset to rebuild their requests.
 */
package com.priderio.shequ.bracelet.ui.fragment.month;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priderio.shequ.R;
import com.priderio.shequ.bracelet.adapter.BloodsAdapter;
import com.priderio.shequ.bracelet.adapter.HeartsAdapter;
import com.priderio.shequ.bracelet.adapter.OsygensAdapter;
import com.priderio.shequ.bracelet.bean.BloodsBean;
import com.priderio.shequ.bracelet.bean.HeartsBean;
import com.priderio.shequ.bracelet.bean.OxygensBean;
import com.priderio.shequ.bracelet.common.BraceletAPI;
import com.priderio.shequ.bracelet.widget.CustomCurveChart;
import com.priderio.shequ.bracelet.widget.DateTimeUtils;
import com.lv.baselibs.base.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the MonthContarct.View for the MonthPresenter made in createPresenter. It only issues
 * requests through mPresenter and reacts to the callbacks, holding the three adapters and the
 * query fields as its state.
 */
public class MonthFragment extends BaseFragment<MonthPresenter> implements MonthContarct.View {
    /**
     * Tapping this row builds the metric popup and shows it beneath the row; the choice made there
     * sets tx_month_title.
     */
    @BindView(R.id.ll_month_02)
    LinearLayout ll_month_02;//类型选择
    /**
     * One RecyclerView serves all three metrics; each init*List callback gives it a new
     * LinearLayoutManager and swaps in that metric's adapter.
     */
    @BindView(R.id.rx_month_rx)
    RecyclerView rx_month_rx; //列表
    /**
     * Steps time up by one with no upper limit, moving the range away from the starting month.
     */
    @BindView(R.id.iv_month_cut)
    ImageView iv_month_cut;  //减
    /**
     * Steps time down by one but stops at 0, the offset initData starts from.
     */
    @BindView(R.id.iv_month_add)
    ImageView iv_month_add; //加
    /**
     * Its text is also the selected-metric state: the refresh, load-more and month-step handlers
     * compare it with the literals 心率, 血压 and 血氧, so those literals must match the ones set in
     * HeartrateGraphic and the popup handlers.
     */
    @BindView(R.id.tx_month_title)
    TextView tx_month_title;//标题
    /**
     * Both of its listeners are attached in getRenovate and report completion straight away
     * instead of waiting for the presenter's reply.
     */
    @BindView(R.id.refreshLayout_month)
    SmartRefreshLayout refreshLayout_month;   //刷新框架
    /**
     * Shows the range as the times6 forms of FirstDay and LastDay joined by " - ", rewritten
     * whenever time changes.
     */
    @BindView(R.id.tx_month_time)
    TextView tx_month_time;//时间选择区间
    /**
     * Heart summary panel; HeartrateGraphic, BloodpressureGraphic and SpoGraphic each make exactly
     * one of the three panels visible.
     */
    @BindView(R.id.rl_month_heartrate)
    RelativeLayout rl_month_heartrate;//心率图表
    /**
     * Holds a single CustomCurveChart: every redraw removes all children before adding the new
     * chart, so charts never stack.
     */
    @BindView(R.id.customCurveChart2)
    LinearLayout customCurveChart2;//折线图
    @BindView(R.id.rl_month_bloodpressure)
    RelativeLayout rl_month_bloodpressure;//血压图表
    /**
     * Bound to rl_bloodpressure_month; the popup shows it only when blood pressure is picked and
     * hides it for the other two metrics.
     */
    @BindView(R.id.rl_bloodpressure_month)
    RelativeLayout rl_bloodpressure_week;//血压筛选
    @BindView(R.id.rl_month_spo)
    RelativeLayout rl_month_spo;//血氧图表
    /**
     * The four heart labels are set to "--" on each month step and filled by DateListheartbean
     * when its value part is present.
     */
    @BindView(R.id.tx_month_heart_max)
    TextView tx_month_heart_max;//最大心率
    @BindView(R.id.tx_month_heart_min)
    TextView tx_month_heart_min;//最小心率
    @BindView(R.id.tx_month_heart_num)
    TextView tx_month_heart_num;//平均心率
    @BindView(R.id.tx_month_heart_grgion)
    TextView tx_month_heart_grgion;//心率区间
    /**
     * The blood labels are cleared to "--" on month steps and filled by DateListbloodbean, the
     * first two as max/min pairs.
     */
    @BindView(R.id.tx_month_bloods_msbp)
    TextView tx_month_bloods_msbp;//收缩压
    @BindView(R.id.tx_month_bloods_mdbp)
    TextView tx_month_bloods_mdbp;//舒张压
    @BindView(R.id.tx_month_bloods_section)
    TextView tx_month_bloods_section;//血压区间
    /**
     * The two oxygen labels are cleared on month steps and filled by DateListoxygenbean, the mean
     * one with a trailing percent sign.
     */
    @BindView(R.id.tx_month_oxygen_spo)
    TextView tx_month_oxygen_spo;//血氧数据
    @BindView(R.id.tx_month_oxygen_meanspo)
    TextView tx_month_oxygen_meanspo;//平均血氧

    /**
     * Null until initheartList runs; DateListheart and the heart branches of the refresh and
     * month-step handlers call it without a null check, so the heart list must be initialised
     * first.
     */
    private HeartsAdapter heartsAdapter; //心率适配器
    /**
     * Created only in initbloodList; DateListblood and the blood branches of the handlers need it
     * to exist before they run.
     */
    private BloodsAdapter bloodsAdapter; //血压适配器
    /**
     * Created only in initoxygenList and required by DateListoxygen and the oxygen branches of the
     * refresh and month-step handlers.
     */
    private OsygensAdapter osygensAdapter;//血氧适配器
    /**
     * Replaced by a new instance on every PopWindow call; showPopupWindow works on whichever
     * instance was built last.
     */
    private PopupWindow popupWindow;
    /**
     * Page number sent with each list request: load-more increments it, while refresh, a month
     * step and a metric switch put it back to 1. Example: two load-mores after a refresh request
     * pages 2 and 3.
     */
    private int page=1;
    /**
     * Month offset handed to DateTimeUtils; 0 at start, raised by the cut button without bound and
     * lowered by the add button no further than 0.
     */
    public  int time=0; //时间参数
    /**
     * Start of the selected month as returned by DateTimeUtils.getTimesMonthmorning(time); sent as
     * the lower bound of every request and formatted for tx_month_time.
     */
    public int FirstDay=0; //每月第一天
    /**
     * End of the selected month from getTimesMonthnight(time); it is always recomputed together
     * with FirstDay, so the two describe the same month.
     */
    public int LastDay=0; //每月最后一天
    /**
     * Root view inflated from R.layout.pop_week for the popup; the three option rows are looked up
     * inside it.
     */
    private View conentView;

    /**
     * Public no-argument constructor, which Android uses when it recreates the fragment from saved
     * state.
     */
    public MonthFragment() {
    }

    /**
     * Accepts a string and ignores it; the fragment it makes is the same as one from the
     * no-argument constructor.
     */
    public MonthFragment(String s) {
    }

    @Override
    protected int getLayoutId() { return R.layout.fragment_month; }


    /**
     * Supplies the presenter instance; every request in this fragment goes through mPresenter.
     */
    @Override
    protected MonthPresenter createPresenter() {
        return new MonthPresenter();
    }



    /**
     * Answers false to the base class's event-bus question; nothing in this fragment subscribes to
     * events.
     */
    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Starts the screen on the heart metric at offset 0: computes the range, requests page 1, asks
     * for the heart list set-up, draws the placeholder chart, then attaches the refresh,
     * month-step and popup listeners.
     */
    @Override
    protected void initData() {
        // With time still 0 here, the range is whatever month DateTimeUtils maps offset 0 to.
        FirstDay = DateTimeUtils.getTimesMonthmorning(time);  //每月第一天
        LastDay = DateTimeUtils.getTimesMonthnight(time);  //每月最后一天
        // Both ints are turned into strings before times6 formats them; the label reads "first -
        // last".
        tx_month_time.setText(DateTimeUtils.times6(String.valueOf(FirstDay)) + " - " + DateTimeUtils.times6(String.valueOf(LastDay)));
        // The leading 2 selects heart data in these requests (blood uses 3, oxygen 4); the 3 after
        // the range is the same in every request of this fragment.
        mPresenter.getheartList(2, FirstDay, LastDay, 3, BraceletAPI.getConnectMac(), page);
        // Asked after the data request; initheartList must create heartsAdapter before
        // DateListheart can fill it.
        mPresenter.initListheart();
        // Besides drawing the empty chart this sets the title to 心率, which later handlers compare
        // against to pick heart requests.
        HeartrateGraphic();
        // Attaches pull-to-refresh and load-more handling; both branch on the title text set just
        // above.
        getRenovate();
        // Wires the month-step buttons, which recompute FirstDay and LastDay from time.
        getdata();
        // Each tap rebuilds the popup before showing it, so showPopupWindow finds a window that is
        // not yet showing and takes its show branch.
        ll_month_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity() supplies the inflater and window manager; it returns null once the
                // fragment is detached.
                PopWindow(getActivity());
                showPopupWindow(ll_month_02);
            }
        });

    }


    //下拉刷新与加载更多
    private void getRenovate() {
        // Load-more: requests the next page for whichever metric the title names.
        refreshLayout_month.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so the first load-more after page 1 asks for
                // page 2.
                page++;
                // At most one of the three title checks can match; if the title is none of them,
                // no request is sent but page has still been incremented.
                if (tx_month_title.getText().toString().equals("心率")) {
                    mPresenter.getheartList(2, FirstDay, LastDay, 3, BraceletAPI.getConnectMac(), page);
                }

                if (tx_month_title.getText().toString().equals("血压")) {
                    mPresenter.getbloodList(3, FirstDay, LastDay, 3, BraceletAPI.getConnectMac(), page);
                }

                if (tx_month_title.getText().toString().equals("血氧")) {
                    mPresenter.getoxygenList(4, FirstDay, LastDay, 3, BraceletAPI.getConnectMac(), page);
                }
                // Signals completion at once with success true; the request above is only started,
                // not awaited.
                refreshLayout.finishLoadMore(true);
            }
        });

        // Pull-to-refresh: restarts the current metric at page 1 and refreshes its adapter.
        refreshLayout_month.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset first so the request below asks for the first page again.
                page = 1;
                if (tx_month_title.getText().toString().equals("心率")) {
                    mPresenter.getheartList(2, FirstDay, LastDay, 3, BraceletAPI.getConnectMac(), page);
                    // Called right after the request is issued; heartsAdapter must already exist,
                    // otherwise this throws NullPointerException.
                    heartsAdapter.refresh();
                }
                if (tx_month_title.getText().toString().equals("血压")) {
                    mPresenter.getbloodList(3, FirstDay, LastDay, 3, BraceletAPI.getConnectMac(), page);
                    bloodsAdapter.refresh();
                }
                if (tx_month_title.getText().toString().equals("血氧")) {
                    mPresenter.getoxygenList(4, FirstDay, LastDay, 3, BraceletAPI.getConnectMac(), page);
                    osygensAdapter.refresh();
                }
                // Ends the refresh animation immediately with success true, whatever the request
                // outcome.
                refreshLayout.finishRefresh(true);
            }
        });
    }

    //筛选条件
    private void getdata() {
        // Add button: moves time one step toward 0 and reloads the current metric for the new
        // month.
        iv_month_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Page goes back to 1 even when the guard below stops the step, so at time 0 a tap
                // only resets page.
                page=1;
                // Keeps time from going below 0. Example: at time 1 a tap gives time 0 and
                // reloads; at time 0 nothing is reloaded.
                if (time>0){   //限制时间
                    time--;
                    FirstDay = DateTimeUtils.getTimesMonthmorning(time); //第一天
                    LastDay = DateTimeUtils.getTimesMonthnight(time);   //最后一天
                    // The label is rewritten from the new range before any data arrives.
                    tx_month_time.setText(DateTimeUtils.times6(String.valueOf(FirstDay)) + " - " + DateTimeUtils.times6(String.valueOf(LastDay)));
                    if (tx_month_title.getText().toString().equals("心率")){
                        // Summary labels are blanked so values of the previous month are not shown
                        // while the new ones load.
                        tx_month_heart_max.setText("--");
                        tx_month_heart_min.setText("--");
                        tx_month_heart_num.setText("--");
                        tx_month_heart_grgion.setText("--");
                        // Same request shape as in initData, now with the new range and page 1.
                        mPresenter.getheartList(2,FirstDay,LastDay,3,BraceletAPI.getConnectMac(),page);
                        heartsAdapter.refresh();
                        // Heart list set-up is requested again after the data request, in the same
                        // order as in initData.
                        mPresenter.initListheart();
                        // Redraws the all-zero chart; DateListheartbean replaces it when curve
                        // data arrives.
                        HeartrateGraphic();   //心率折线图

                    }
                    // Blood branch: clears the three blood labels, requests type 3 and resets the
                    // chart to two zero series.
                    if (tx_month_title.getText().toString().equals("血压")){
                        tx_month_bloods_msbp.setText("--");
                        tx_month_bloods_mdbp.setText("--");
                        tx_month_bloods_section.setText("--");
                        mPresenter.getbloodList(3,FirstDay,LastDay,3,BraceletAPI.getConnectMac(),page);
                        bloodsAdapter.refresh();
                        mPresenter.initListbloods();
                        BloodpressureGraphic(); //血压折线图
                    }
                    // Oxygen branch: clears both oxygen labels, requests type 4 and resets the
                    // chart to one zero series.
                    if (tx_month_title.getText().toString().equals("血氧")){
                        tx_month_oxygen_spo.setText("--");
                        tx_month_oxygen_meanspo.setText("--");
                        mPresenter.getoxygenList(4,FirstDay,LastDay,3,BraceletAPI. getConnectMac(),page);
                        osygensAdapter.refresh();
                        mPresenter.initListoxygen();
                        SpoGraphic();   //血氧折线图
                    }
                }


            }
        });


        // Cut button: moves time one step away from 0 and reloads the current metric; unlike the
        // add button it has no guard.
        iv_month_cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page=1;
                // Example: from time 0 one tap gives 1 and two taps give 2; the range then follows
                // from DateTimeUtils for that offset.
                time++;
                // Both bounds are recomputed from the same new time before the label and the
                // requests use them.
                FirstDay = DateTimeUtils.getTimesMonthmorning(time); //第一天
                LastDay = DateTimeUtils.getTimesMonthnight(time);   //最后一天
                tx_month_time.setText(DateTimeUtils.times6(String.valueOf(FirstDay)) + " - " + DateTimeUtils.times6(String.valueOf(LastDay)));
                // The rest of this handler repeats the add button's per-metric branches: blank the
                // labels, request page 1, refresh the adapter, request list set-up and redraw the
                // placeholder.
                if (tx_month_title.getText().toString().equals("心率")){
                    tx_month_heart_max.setText("--");
                    tx_month_heart_min.setText("--");
                    tx_month_heart_num.setText("--");
                    tx_month_heart_grgion.setText("--");
                    mPresenter.getheartList(2,FirstDay,LastDay,3,BraceletAPI.getConnectMac(),page);
                    // Needs heartsAdapter to exist, as in the refresh handler.
                    heartsAdapter.refresh();
                    mPresenter.initListheart();
                    HeartrateGraphic();   //心率折线图
                }
                if (tx_month_title.getText().toString().equals("血压")){
                    tx_month_bloods_msbp.setText("--");
                    tx_month_bloods_mdbp.setText("--");
                    tx_month_bloods_section.setText("--");
                    // Type 3 with the new range requests blood data.
                    mPresenter.getbloodList(3,FirstDay,LastDay,3,BraceletAPI.getConnectMac(),page);
                    bloodsAdapter.refresh();
                    mPresenter.initListbloods();
                    BloodpressureGraphic(); //血压折线图
                }

                if (tx_month_title.getText().toString().equals("血氧")){
                    tx_month_oxygen_spo.setText("--");
                    tx_month_oxygen_meanspo.setText("--");
                    // Type 4 with the new range requests oxygen data.
                    mPresenter.getoxygenList(4,FirstDay,LastDay,3,BraceletAPI. getConnectMac(),page);
                    osygensAdapter.refresh();
                    mPresenter.initListoxygen();
                    SpoGraphic();   //血氧折线图
                }


            }
        });
    }


    /**
     * Presenter callback with heart rows; hands them to the existing heartsAdapter through
     * setDataResource.
     */
    @Override
    public void DateListheart(List<HeartsBean.DataBean> dataBeans) {
        heartsAdapter.setDataResource(dataBeans);
    }

    /**
     * Presenter callback that creates heartsAdapter from the given rows and puts it in the shared
     * RecyclerView, replacing any blood or oxygen adapter shown before.
     */
    @Override
    public void initheartList(List<HeartsBean.DataBean> dataBeans) {
        heartsAdapter = new HeartsAdapter(dataBeans, getContext()); //适配器
        // A LinearLayoutManager gives the vertical list layout; a fresh one is attached on every
        // adapter swap.
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        rx_month_rx.setLayoutManager(lm);
        rx_month_rx.setAdapter(heartsAdapter);
    }

    /**
     * Blood rows go into bloodsAdapter, which initbloodList must have created.
     */
    @Override
    public void DateListblood(List<BloodsBean.DataBean> dataBeans) {
        bloodsAdapter.setDataResource(dataBeans);
    }

    /**
     * Builds bloodsAdapter and makes it the adapter of the shared list, with the same steps as
     * initheartList.
     */
    @Override
    public void initbloodList(List<BloodsBean.DataBean> dataBeans) {
        bloodsAdapter = new BloodsAdapter(dataBeans, getContext()); //适配器
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        rx_month_rx.setLayoutManager(lm);
        rx_month_rx.setAdapter(bloodsAdapter);
    }

    /**
     * Oxygen rows go into osygensAdapter, which initoxygenList must have created.
     */
    @Override
    public void DateListoxygen(List<OxygensBean.DataBean> dataBeans) {
        osygensAdapter.setDataResource(dataBeans);
    }

    /**
     * Builds osygensAdapter and installs it in the shared list.
     */
    @Override
    public void initoxygenList(List<OxygensBean.DataBean> dataBeans) {
        osygensAdapter = new OsygensAdapter(dataBeans, getContext()); //适配器
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        rx_month_rx.setLayoutManager(lm);
        rx_month_rx.setAdapter(osygensAdapter);
    }

    //心率统计与曲线
    @Override
    public void DateListheartbean(HeartsBean.ListBean listBeans) {
        // Summary part: the labels change only when the value part is present; otherwise they keep
        // their current text, such as the "--" set by a month step.
        if (listBeans.getValue() != null) {
            // Max and min are shown through String.valueOf with no formatting.
            tx_month_heart_max.setText(String.valueOf(listBeans.getValue().getNum5()));
            tx_month_heart_min.setText(String.valueOf(listBeans.getValue().getNum6()));
            // The average is formatted to one decimal place with the default locale; example 72.46
            // gives "72.5" and 71.0 gives "71.0".
            String num11 = String.format("%.1f", listBeans.getValue().getNum11());
            tx_month_heart_num.setText(num11);
            // The region text is placed as returned, without conversion.
            tx_month_heart_grgion.setText(listBeans.getValue().getNum9());
        }

        //折线图
        if (!(listBeans.getCurve() == null)) {
            // The curve part runs only when the bean carries a curve; series values go in list and
            // their colours in list1 at the same position.
            List<int[]> list = new ArrayList<>();
            // Seven y-axis labels from 0 to 180 in steps of 30.
            String[] index = {"0", "30", "60", "90", "120", "150", "180"};
            // Twenty-nine x positions: position 0 is the fixed leading zero, and positions 1, 4,
            // 8, 12, 16, 20, 24 and 28 carry their own number as label.
            String[] title = {"", "1", "", "", "4", "", "", "", "8", "", "", "",
                    "12", "", "", "", "16", "", "", "", "20", "",
                    "", "", "24", "", "", "", "28"};

            // Day entry k of the curve lands at chart position k+1. Example: entry 0 is plotted at
            // position 1, labelled "1", and entry 27 at position 28, labelled "28".
            int b0 = 0;
            // A null flag2 leaves the point at 0; getDay() must have at least 28 entries, or get()
            // throws IndexOutOfBoundsException.
            if (listBeans.getCurve().getDay().get(0).getV().getFlag2() != null) {
                String interval = listBeans.getCurve().getDay().get(0).getV().getFlag2();

                // Drops everything from the first dot so parseInt sees a whole number; example
                // "72.8" becomes "72", so fractions are truncated, not rounded.
                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                // Text that is not an integer after truncation makes parseInt throw
                // NumberFormatException, which nothing here catches.
                b0 = Integer.parseInt(interval);
            }

            int b1 = 0;
            // The blocks for entries 1 through 27 repeat the same null check, truncation and
            // parse, each writing its own variable.
            if (listBeans.getCurve().getDay().get(1).getV().getFlag2() != null) {
                String interval = listBeans.getCurve().getDay().get(1).getV().getFlag2();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                b1 = Integer.parseInt(interval);
            }

            int b2 = 0;
            if (listBeans.getCurve().getDay().get(2).getV().getFlag2() != null) {
                String interval = listBeans.getCurve().getDay().get(2).getV().getFlag2();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                b2 = Integer.parseInt(interval);
            }

            int b3 = 0;
            if (listBeans.getCurve().getDay().get(3).getV().getFlag2() != null) {
                String interval = listBeans.getCurve().getDay().get(3).getV().getFlag2();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                b3 = Integer.parseInt(interval);
            }

            int b4 = 0;
            if (listBeans.getCurve().getDay().get(4).getV().getFlag2() != null) {
                String interval = listBeans.getCurve().getDay().get(4).getV().getFlag2();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                b4 = Integer.parseInt(interval);
            }

            int b5 = 0;
            if (listBeans.getCurve().getDay().get(5).getV().getFlag2() != null) {
                String interval = listBeans.getCurve().getDay().get(5).getV().getFlag2();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                b5 = Integer.parseInt(interval);
            }

            int b6 = 0;
            if (listBeans.getCurve().getDay().get(6).getV().getFlag2() != null) {
                String interval = listBeans.getCurve().getDay().get(6).getV().getFlag2();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                b6 = Integer.parseInt(interval);
            }

            int b7 = 0;
            if (listBeans.getCurve().getDay().get(7).getV().getFlag2() != null) {
                // Same steps as above under a different local name; only the entry index changes.
                String s;
                s = listBeans.getCurve().getDay().get(7).getV().getFlag2();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b7 = Integer.parseInt(s);
            }

            int b8 = 0;
            if (listBeans.getCurve().getDay().get(8).getV().getFlag2() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(8).getV().getFlag2();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b8 = Integer.parseInt(s);
            }

            int b9 = 0;
            if (listBeans.getCurve().getDay().get(9).getV().getFlag2() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(9).getV().getFlag2();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b9 = Integer.parseInt(s);
            }

            int b10 = 0;
            if (listBeans.getCurve().getDay().get(10).getV().getFlag2() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(10).getV().getFlag2();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b10 = Integer.parseInt(s);
            }

            int b11 = 0;
            if (listBeans.getCurve().getDay().get(11).getV().getFlag2() != null) {
                String interval = listBeans.getCurve().getDay().get(11).getV().getFlag2();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                b11 = Integer.parseInt(interval);
            }

            int b12 = 0;
            if (listBeans.getCurve().getDay().get(12).getV().getFlag2() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(12).getV().getFlag2();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b12 = Integer.parseInt(s);
            }

            int b13 = 0;
            if (listBeans.getCurve().getDay().get(13).getV().getFlag2() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(13).getV().getFlag2();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b13 = Integer.parseInt(s);
            }

            int b14 = 0;
            if (listBeans.getCurve().getDay().get(14).getV().getFlag2() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(14).getV().getFlag2();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b14 = Integer.parseInt(s);
            }

            int b15 = 0;
            if (listBeans.getCurve().getDay().get(15).getV().getFlag2() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(15).getV().getFlag2();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b15 = Integer.parseInt(s);
            }

            int b16 = 0;
            if (listBeans.getCurve().getDay().get(16).getV().getFlag2() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(16).getV().getFlag2();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b16 = Integer.parseInt(s);
            }

            int b17 = 0;
            if (listBeans.getCurve().getDay().get(17).getV().getFlag2() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(17).getV().getFlag2();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b17 = Integer.parseInt(s);
            }

            int b18 = 0;
            if (listBeans.getCurve().getDay().get(18).getV().getFlag2() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(18).getV().getFlag2();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b18 = Integer.parseInt(s);
            }

            int b19 = 0;
            if (listBeans.getCurve().getDay().get(19).getV().getFlag2() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(19).getV().getFlag2();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b19 = Integer.parseInt(s);
            }


            int b20 = 0;
            if (listBeans.getCurve().getDay().get(20).getV().getFlag2() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(20).getV().getFlag2();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b20 = Integer.parseInt(s);
            }


            int b21 = 0;
            if (listBeans.getCurve().getDay().get(21).getV().getFlag2() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(21).getV().getFlag2();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b21 = Integer.parseInt(s);
            }

            int b22 = 0;
            if (listBeans.getCurve().getDay().get(22).getV().getFlag2() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(22).getV().getFlag2();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b22 = Integer.parseInt(s);
            }

            int b23 = 0;
            if (listBeans.getCurve().getDay().get(23).getV().getFlag2() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(23).getV().getFlag2();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b23 = Integer.parseInt(s);
            }

            int b24 = 0;
            if (listBeans.getCurve().getDay().get(24).getV().getFlag2() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(24).getV().getFlag2();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b24 = Integer.parseInt(s);
            }

            int b25 = 0;
            if (listBeans.getCurve().getDay().get(25).getV().getFlag2() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(25).getV().getFlag2();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b25 = Integer.parseInt(s);
            }

            int b26 = 0;
            if (listBeans.getCurve().getDay().get(26).getV().getFlag2() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(26).getV().getFlag2();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b26 = Integer.parseInt(s);
            }

            int b27 = 0;
            if (listBeans.getCurve().getDay().get(27).getV().getFlag2() != null) {
                String interval = listBeans.getCurve().getDay().get(27).getV().getFlag2();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                b27 = Integer.parseInt(interval);
            }

            // The leading 0 plus the 28 parsed entries gives 29 values, one per x label in title.
            int[] user1 = {0, b0, b1, b2, b3, b4, b5, b6, b7, b8, b9, b10, b11, b12
                    , b13, b14, b15, b16, b17, b18, b19, b20, b21, b22, b23, b24, b25,
                    b26, b27};
            List<Integer> list1 = new ArrayList<>();

            // Single heart series, drawn in the colour color_FFE000.
            list.add(user1);
            list1.add(R.color.color_FFE000);


            // Clears the placeholder or previous chart before adding this one.
            customCurveChart2.removeAllViews();
            customCurveChart2.addView(new CustomCurveChart(getContext(),title, index, list, list1,true));
        }

    }


    //血压统计与曲线
    @Override
    public void DateListbloodbean(BloodsBean.ListBean listBeans) {
        // Blood summary: each of the first two labels shows a max/min pair; example contents 135
        // and 110 would read "135/110".
        if (listBeans.getValue() != null) {
            // Uses num13 for the first label and num14 for the second; both objects are
            // dereferenced without null checks once value is present.
            tx_month_bloods_msbp.setText(listBeans.getValue().getNum13().getMaxContent() + "/" + listBeans.getValue().getNum13().getMinContent());
            tx_month_bloods_mdbp.setText(listBeans.getValue().getNum14().getMaxContent() + "/" + listBeans.getValue().getNum14().getMinContent());
            // The range text is set as returned.
            tx_month_bloods_section.setText(listBeans.getValue().getNum19());   //区间
        }

        if (!(listBeans.getCurve() == null)) {
            // Two series follow: the max content of flag4 feeds the b values and the min content
            // the n values, over the same 28 entries.
            List<int[]> list = new ArrayList<>();
            String[] index = {"0", "30", "60", "90", "120", "150", "180"};
            String[] title = {"", "1", "", "", "4", "", "", "", "8", "", "", "",
                    "12", "", "", "", "16", "", "", "", "20", "",
                    "", "", "24", "", "", "", "28"};
            //收缩压
            int b0 = 0;
            // Only flag4 is null-checked; when it is present its max content is read directly, and
            // a null flag4 leaves the point at 0.
            if (listBeans.getCurve().getDay().get(0).getV().getFlag4() != null) {
                String interval = listBeans.getCurve().getDay().get(0).getV().getFlag4().getMaxContent();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                b0 = Integer.parseInt(interval);
            }

            // Entries are parsed out of order (0, 3, 7, 11 and so on), but each lands by its index
            // when user1 and user2 are assembled, so the order of these blocks does not change the
            // chart.
            int b3 = 0;
            if (listBeans.getCurve().getDay().get(3).getV().getFlag4() != null) {
                String interval = listBeans.getCurve().getDay().get(3).getV().getFlag4().getMaxContent();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                b3 = Integer.parseInt(interval);
            }

            int b7 = 0;
            if (listBeans.getCurve().getDay().get(7).getV().getFlag4() != null) {
                String interval = listBeans.getCurve().getDay().get(7).getV().getFlag4().getMaxContent();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                b7 = Integer.parseInt(interval);
            }

            int b11 = 0;
            if (listBeans.getCurve().getDay().get(11).getV().getFlag4() != null) {
                String interval = listBeans.getCurve().getDay().get(11).getV().getFlag4().getMaxContent();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                b11 = Integer.parseInt(interval);
            }

            int b15 = 0;
            if (listBeans.getCurve().getDay().get(15).getV().getFlag4() != null) {
                String interval = listBeans.getCurve().getDay().get(15).getV().getFlag4().getMaxContent();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                b15 = Integer.parseInt(interval);
            }

            int b19 = 0;
            if (listBeans.getCurve().getDay().get(19).getV().getFlag4() != null) {
                String interval = listBeans.getCurve().getDay().get(19).getV().getFlag4().getMaxContent();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                b19 = Integer.parseInt(interval);
            }

            int b23 = 0;
            if (listBeans.getCurve().getDay().get(23).getV().getFlag4() != null) {
                String interval = listBeans.getCurve().getDay().get(23).getV().getFlag4().getMaxContent();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                b23 = Integer.parseInt(interval);
            }

            int b27 = 0;
            if (listBeans.getCurve().getDay().get(27).getV().getFlag4() != null) {
                String interval = listBeans.getCurve().getDay().get(27).getV().getFlag4().getMaxContent();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                b27 = Integer.parseInt(interval);
            }

            int b8 = 0;
            if (listBeans.getCurve().getDay().get(8).getV().getFlag4() != null) {
                String interval = listBeans.getCurve().getDay().get(8).getV().getFlag4().getMaxContent();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                b8 = Integer.parseInt(interval);
            }
            int b9 = 0;
            if (listBeans.getCurve().getDay().get(9).getV().getFlag4() != null) {

                String s = listBeans.getCurve().getDay().get(9).getV().getFlag4().getMaxContent();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b9 = Integer.parseInt(s);
            }
            int b10 = 0;
            if (listBeans.getCurve().getDay().get(10).getV().getFlag4() != null) {
                String s = listBeans.getCurve().getDay().get(10).getV().getFlag4().getMaxContent();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b10 = Integer.parseInt(s);
            }

            int b12 = 0;
            if (listBeans.getCurve().getDay().get(12).getV().getFlag4() != null) {
                String s = listBeans.getCurve().getDay().get(12).getV().getFlag4().getMaxContent();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b12 = Integer.parseInt(s);
            }

            int b13 = 0;
            if (listBeans.getCurve().getDay().get(13).getV().getFlag4() != null) {
                String s = listBeans.getCurve().getDay().get(13).getV().getFlag4().getMaxContent();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b13 = Integer.parseInt(s);
            }

            int b14 = 0;
            if (listBeans.getCurve().getDay().get(14).getV().getFlag4() != null) {
                String s = listBeans.getCurve().getDay().get(14).getV().getFlag4().getMaxContent();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b14 = Integer.parseInt(s);
            }

            int b16 = 0;
            if (listBeans.getCurve().getDay().get(16).getV().getFlag4() != null) {
                String s = listBeans.getCurve().getDay().get(16).getV().getFlag4().getMaxContent();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b16 = Integer.parseInt(s);
            }

            int b17 = 0;
            if (listBeans.getCurve().getDay().get(17).getV().getFlag4() != null) {
                String s = listBeans.getCurve().getDay().get(17).getV().getFlag4().getMaxContent();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b17 = Integer.parseInt(s);
            }

            int b18 = 0;
            if (listBeans.getCurve().getDay().get(18).getV().getFlag4() != null) {
                String s = listBeans.getCurve().getDay().get(18).getV().getFlag4().getMaxContent();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b18 = Integer.parseInt(s);
            }

            int b20 = 0;
            if (listBeans.getCurve().getDay().get(20).getV().getFlag4() != null) {
                String s = listBeans.getCurve().getDay().get(20).getV().getFlag4().getMaxContent();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b20 = Integer.parseInt(s);
            }

            int b21 = 0;
            if (listBeans.getCurve().getDay().get(21).getV().getFlag4() != null) {
                String s = listBeans.getCurve().getDay().get(21).getV().getFlag4().getMaxContent();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b21 = Integer.parseInt(s);
            }

            int b22 = 0;
            if (listBeans.getCurve().getDay().get(22).getV().getFlag4() != null) {
                String s = listBeans.getCurve().getDay().get(22).getV().getFlag4().getMaxContent();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b22 = Integer.parseInt(s);
            }

            int b24 = 0;
            if (listBeans.getCurve().getDay().get(24).getV().getFlag4() != null) {
                String s = listBeans.getCurve().getDay().get(24).getV().getFlag4().getMaxContent();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b24 = Integer.parseInt(s);
            }

            int b25 = 0;
            if (listBeans.getCurve().getDay().get(25).getV().getFlag4() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(25).getV().getFlag4().getMaxContent();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b25 = Integer.parseInt(s);
            }
            int b26 = 0;
            if (listBeans.getCurve().getDay().get(26).getV().getFlag4() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(26).getV().getFlag4().getMaxContent();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b26 = Integer.parseInt(s);
            }

            //舒张压
            int n0 = 0;
            // Diastolic values repeat the same entries with getMinContent, giving n0 to n27.
            if (listBeans.getCurve().getDay().get(0).getV().getFlag4() != null) {
                String interval = listBeans.getCurve().getDay().get(0).getV().getFlag4().getMinContent();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                n0 = Integer.parseInt(interval);
            }

            int n3 = 0;
            if (listBeans.getCurve().getDay().get(3).getV().getFlag4() != null) {
                String interval = listBeans.getCurve().getDay().get(3).getV().getFlag4().getMinContent();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                n3 = Integer.parseInt(interval);
            }

            int n7 = 0;
            if (listBeans.getCurve().getDay().get(7).getV().getFlag4() != null) {
                String interval = listBeans.getCurve().getDay().get(7).getV().getFlag4().getMinContent();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                n7 = Integer.parseInt(interval);
            }

            int n11 = 0;
            if (listBeans.getCurve().getDay().get(11).getV().getFlag4() != null) {
                String interval = listBeans.getCurve().getDay().get(11).getV().getFlag4().getMinContent();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                n11 = Integer.parseInt(interval);
            }

            int n15 = 0;
            if (listBeans.getCurve().getDay().get(15).getV().getFlag4() != null) {
                String interval = listBeans.getCurve().getDay().get(15).getV().getFlag4().getMinContent();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                n15 = Integer.parseInt(interval);
            }

            int n19 = 0;
            if (listBeans.getCurve().getDay().get(19).getV().getFlag4() != null) {
                String interval = listBeans.getCurve().getDay().get(19).getV().getFlag4().getMinContent();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                n19 = Integer.parseInt(interval);
            }

            int n23 = 0;
            if (listBeans.getCurve().getDay().get(23).getV().getFlag4() != null) {
                String interval = listBeans.getCurve().getDay().get(23).getV().getFlag4().getMinContent();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                n23 = Integer.parseInt(interval);
            }

            int n27 = 0;
            if (listBeans.getCurve().getDay().get(27).getV().getFlag4() != null) {
                String interval = listBeans.getCurve().getDay().get(27).getV().getFlag4().getMinContent();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                n27 = Integer.parseInt(interval);
            }

            int n8 = 0;
            if (listBeans.getCurve().getDay().get(8).getV().getFlag4() != null) {
                String interval = listBeans.getCurve().getDay().get(8).getV().getFlag4().getMinContent();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                n8 = Integer.parseInt(interval);
            }
            int n9 = 0;
            if (listBeans.getCurve().getDay().get(9).getV().getFlag4() != null) {

                String s = listBeans.getCurve().getDay().get(9).getV().getFlag4().getMinContent();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                n9 = Integer.parseInt(s);
            }
            int n10 = 0;
            if (listBeans.getCurve().getDay().get(10).getV().getFlag4() != null) {
                String s = listBeans.getCurve().getDay().get(10).getV().getFlag4().getMinContent();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                n10 = Integer.parseInt(s);
            }

            int n12 = 0;
            if (listBeans.getCurve().getDay().get(12).getV().getFlag4() != null) {
                String s = listBeans.getCurve().getDay().get(12).getV().getFlag4().getMinContent();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                n12 = Integer.parseInt(s);
            }

            int n13 = 0;
            if (listBeans.getCurve().getDay().get(13).getV().getFlag4() != null) {
                String s = listBeans.getCurve().getDay().get(13).getV().getFlag4().getMinContent();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                n13 = Integer.parseInt(s);
            }

            int n14 = 0;
            if (listBeans.getCurve().getDay().get(14).getV().getFlag4() != null) {
                String s = listBeans.getCurve().getDay().get(14).getV().getFlag4().getMinContent();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                n14 = Integer.parseInt(s);
            }

            int n16 = 0;
            if (listBeans.getCurve().getDay().get(16).getV().getFlag4() != null) {
                String s = listBeans.getCurve().getDay().get(16).getV().getFlag4().getMinContent();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                n16 = Integer.parseInt(s);
            }

            int n17 = 0;
            if (listBeans.getCurve().getDay().get(17).getV().getFlag4() != null) {
                String s = listBeans.getCurve().getDay().get(17).getV().getFlag4().getMinContent();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                n17 = Integer.parseInt(s);
            }

            int n18 = 0;
            if (listBeans.getCurve().getDay().get(18).getV().getFlag4() != null) {
                String s = listBeans.getCurve().getDay().get(18).getV().getFlag4().getMinContent();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                n18 = Integer.parseInt(s);
            }

            int n20 = 0;
            if (listBeans.getCurve().getDay().get(20).getV().getFlag4() != null) {
                String s = listBeans.getCurve().getDay().get(20).getV().getFlag4().getMinContent();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                n20 = Integer.parseInt(s);
            }

            int n21 = 0;
            if (listBeans.getCurve().getDay().get(21).getV().getFlag4() != null) {
                String s = listBeans.getCurve().getDay().get(21).getV().getFlag4().getMinContent();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                n21 = Integer.parseInt(s);
            }

            int n22 = 0;
            if (listBeans.getCurve().getDay().get(22).getV().getFlag4() != null) {
                String s = listBeans.getCurve().getDay().get(22).getV().getFlag4().getMinContent();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                n22 = Integer.parseInt(s);
            }

            int n24 = 0;
            if (listBeans.getCurve().getDay().get(24).getV().getFlag4() != null) {
                String s = listBeans.getCurve().getDay().get(24).getV().getFlag4().getMinContent();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                n24 = Integer.parseInt(s);
            }

            int n25 = 0;
            if (listBeans.getCurve().getDay().get(25).getV().getFlag4() != null) {
                String s = listBeans.getCurve().getDay().get(25).getV().getFlag4().getMinContent();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                n25 = Integer.parseInt(s);
            }

            int n26 = 0;
            if (listBeans.getCurve().getDay().get(26).getV().getFlag4() != null) {
                String s = listBeans.getCurve().getDay().get(26).getV().getFlag4().getMinContent();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                n26 = Integer.parseInt(s);
            }

            // Entries 1, 2, 4, 5 and 6 go through parseDay, which does the same truncate-and-parse
            // as the inline blocks.
            int b1 = listBeans.getCurve().getDay().get(1).getV().getFlag4() != null ? parseDay(listBeans.getCurve().getDay().get(1).getV().getFlag4().getMaxContent()) : 0;
            int b2 = listBeans.getCurve().getDay().get(2).getV().getFlag4() != null ? parseDay(listBeans.getCurve().getDay().get(2).getV().getFlag4().getMaxContent()) : 0;
            int b4 = listBeans.getCurve().getDay().get(4).getV().getFlag4() != null ? parseDay(listBeans.getCurve().getDay().get(4).getV().getFlag4().getMaxContent()) : 0;
            int b5 = listBeans.getCurve().getDay().get(5).getV().getFlag4() != null ? parseDay(listBeans.getCurve().getDay().get(5).getV().getFlag4().getMaxContent()) : 0;
            int b6 = listBeans.getCurve().getDay().get(6).getV().getFlag4() != null ? parseDay(listBeans.getCurve().getDay().get(6).getV().getFlag4().getMaxContent()) : 0;
            // Min contents for those five entries, also 0 when flag4 is null.
            int n1 = listBeans.getCurve().getDay().get(1).getV().getFlag4() != null ? parseDay(listBeans.getCurve().getDay().get(1).getV().getFlag4().getMinContent()) : 0;
            int n2 = listBeans.getCurve().getDay().get(2).getV().getFlag4() != null ? parseDay(listBeans.getCurve().getDay().get(2).getV().getFlag4().getMinContent()) : 0;
            int n4 = listBeans.getCurve().getDay().get(4).getV().getFlag4() != null ? parseDay(listBeans.getCurve().getDay().get(4).getV().getFlag4().getMinContent()) : 0;
            int n5 = listBeans.getCurve().getDay().get(5).getV().getFlag4() != null ? parseDay(listBeans.getCurve().getDay().get(5).getV().getFlag4().getMinContent()) : 0;
            int n6 = listBeans.getCurve().getDay().get(6).getV().getFlag4() != null ? parseDay(listBeans.getCurve().getDay().get(6).getV().getFlag4().getMinContent()) : 0;

            // Systolic series: the leading 0 then b0 to b27 in index order, 29 values.
            int[] user1 = {0, b0, b1, b2, b3, b4, b5, b6, b7, b8, b9, b10, b11, b12, b13
                    , b14, b15, b16, b17, b18, b19, b20, b21, b22, b23, b24, b25, b26, b27};
            // Diastolic series built the same way from n0 to n27.
            int[] user2 = {0, n0, n1, n2, n3, n4, n5, n6, n7, n8, n9, n10, n11, n12, n13
                    , n14, n15, n16, n17, n18, n19, n20, n21, n22, n23, n24, n25, n26, n27};
            List<Integer> list1 = new ArrayList<>();

            //收缩
            list.add(user1);
            // list1 colours pair with list series by position: the first colour for user1, the
            // second for user2.
            list1.add(R.color.color_0D639D);
            //舒张
            list.add(user2);
            list1.add(R.color.color_BE8DFF);

            // Replaces whatever chart was shown with the two-series one.
            customCurveChart2.removeAllViews();
            customCurveChart2.addView(new CustomCurveChart(getContext(), title,index, list, list1,true));

        }
    }


    //血氧统计与曲线
    @Override
    public void DateListoxygenbean(OxygensBean.ListBean listBeans) {

        // The oxygen summary is written only when value is present.
        if (listBeans.getValue() != null) {
            // doubleTrans drops a zero fraction; example 98.0 becomes "98%" while 97.5 stays
            // "97.5%".
            String num11 = doubleTrans(listBeans.getValue().getNum11());
            tx_month_oxygen_meanspo.setText(num11+"%");
            // num12 is shown as returned.
            tx_month_oxygen_spo.setText(listBeans.getValue().getNum12());
        }

        // The oxygen curve uses flag3, a string per entry, parsed like the heart curve.
        if (!(listBeans.getCurve() == null)) {
            //血氧曲线图
            List<int[]> list = new ArrayList<>();
            String[] index = {"0", "30", "60", "90", "120", "150", "180"};
            String[] title = {"", "1", "", "", "4", "", "", "", "8", "", "", "",
                    "12", "", "", "", "16", "", "", "", "20", "",
                    "", "", "24", "", "", "", "28"};

            // A null flag3 leaves the entry at 0; non-null text is truncated at its first dot and
            // parsed.
            int b0 = 0;
            if (listBeans.getCurve().getDay().get(0).getV().getFlag3() != null) {
                String interval = listBeans.getCurve().getDay().get(0).getV().getFlag3();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                b0 = Integer.parseInt(interval);
            }

            int b3 = 0;
            if (listBeans.getCurve().getDay().get(3).getV().getFlag3() != null) {
                String interval = listBeans.getCurve().getDay().get(3).getV().getFlag3();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                b3 = Integer.parseInt(interval);
            }

            int b7 = 0;
            if (listBeans.getCurve().getDay().get(7).getV().getFlag3() != null) {
                String interval = listBeans.getCurve().getDay().get(7).getV().getFlag3();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                b7 = Integer.parseInt(interval);
            }

            int b11 = 0;
            if (listBeans.getCurve().getDay().get(11).getV().getFlag3() != null) {
                String interval = listBeans.getCurve().getDay().get(11).getV().getFlag3();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                b11 = Integer.parseInt(interval);
            }

            int b15 = 0;
            if (listBeans.getCurve().getDay().get(15).getV().getFlag3() != null) {
                String interval = listBeans.getCurve().getDay().get(15).getV().getFlag3();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                b15 = Integer.parseInt(interval);
            }

            int b19 = 0;
            if (listBeans.getCurve().getDay().get(19).getV().getFlag3() != null) {
                String interval = listBeans.getCurve().getDay().get(19).getV().getFlag3();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                b19 = Integer.parseInt(interval);
            }

            int b23 = 0;
            if (listBeans.getCurve().getDay().get(23).getV().getFlag3() != null) {
                String interval = listBeans.getCurve().getDay().get(23).getV().getFlag3();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                b23 = Integer.parseInt(interval);
            }

            int b27 = 0;
            if (listBeans.getCurve().getDay().get(27).getV().getFlag3() != null) {
                String interval = listBeans.getCurve().getDay().get(27).getV().getFlag3();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                b27 = Integer.parseInt(interval);
            }

            int b8 = 0;
            if (listBeans.getCurve().getDay().get(8).getV().getFlag3() != null) {
                String interval = listBeans.getCurve().getDay().get(8).getV().getFlag3();

                if (interval.contains(".")) {
                    interval = interval.substring(0, interval.indexOf("."));
                }
                b8 = Integer.parseInt(interval);
            }
            int b9 = 0;
            if (listBeans.getCurve().getDay().get(9).getV().getFlag3() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(9).getV().getFlag3();
                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b9 = Integer.parseInt(s);
            }
            int b10 = 0;
            if (listBeans.getCurve().getDay().get(10).getV().getFlag3() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(10).getV().getFlag3();
                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b10 = Integer.parseInt(s);
            }

            int b12 = 0;
            if (listBeans.getCurve().getDay().get(12).getV().getFlag3() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(12).getV().getFlag3();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b12 = Integer.parseInt(s);
            }

            int b13 = 0;
            if (listBeans.getCurve().getDay().get(13).getV().getFlag3() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(13).getV().getFlag3();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b13 = Integer.parseInt(s);
            }

            int b14 = 0;
            if (listBeans.getCurve().getDay().get(14).getV().getFlag3() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(14).getV().getFlag3();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b14 = Integer.parseInt(s);
            }

            int b16 = 0;
            if (listBeans.getCurve().getDay().get(16).getV().getFlag3() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(16).getV().getFlag3();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b16 = Integer.parseInt(s);
            }

            int b17 = 0;
            if (listBeans.getCurve().getDay().get(17).getV().getFlag3() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(17).getV().getFlag3();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b17 = Integer.parseInt(s);
            }

            int b18 = 0;
            if (listBeans.getCurve().getDay().get(18).getV().getFlag3() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(18).getV().getFlag3();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b18 = Integer.parseInt(s);
            }

            int b20 = 0;
            if (listBeans.getCurve().getDay().get(20).getV().getFlag3() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(20).getV().getFlag3();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b20 = Integer.parseInt(s);
            }

            int b21 = 0;
            if (listBeans.getCurve().getDay().get(21).getV().getFlag3() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(21).getV().getFlag3();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b21 = Integer.parseInt(s);
            }

            int b22 = 0;
            if (listBeans.getCurve().getDay().get(22).getV().getFlag3() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(22).getV().getFlag3();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b22 = Integer.parseInt(s);
            }

            int b24 = 0;
            if (listBeans.getCurve().getDay().get(24).getV().getFlag3() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(24).getV().getFlag3();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b24 = Integer.parseInt(s);
            }

            int b25 = 0;
            if (listBeans.getCurve().getDay().get(25).getV().getFlag3() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(25).getV().getFlag3();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b25 = Integer.parseInt(s);
            }

            int b26 = 0;
            if (listBeans.getCurve().getDay().get(26).getV().getFlag3() != null) {
                String s;
                s = listBeans.getCurve().getDay().get(26).getV().getFlag3();

                if (s.contains(".")) {
                    s = s.substring(0, s.indexOf("."));
                }
                b26 = Integer.parseInt(s);
            }

            // Entries 1, 2, 4, 5 and 6 use parseDay with the same default of 0 for null.
            int b1 = listBeans.getCurve().getDay().get(1).getV().getFlag3() != null ? parseDay(listBeans.getCurve().getDay().get(1).getV().getFlag3()) : 0;
            int b2 = listBeans.getCurve().getDay().get(2).getV().getFlag3() != null ? parseDay(listBeans.getCurve().getDay().get(2).getV().getFlag3()) : 0;
            int b4 = listBeans.getCurve().getDay().get(4).getV().getFlag3() != null ? parseDay(listBeans.getCurve().getDay().get(4).getV().getFlag3()) : 0;
            int b5 = listBeans.getCurve().getDay().get(5).getV().getFlag3() != null ? parseDay(listBeans.getCurve().getDay().get(5).getV().getFlag3()) : 0;
            int b6 = listBeans.getCurve().getDay().get(6).getV().getFlag3() != null ? parseDay(listBeans.getCurve().getDay().get(6).getV().getFlag3()) : 0;

            // 29 values: the leading 0 and entries 0 to 27 by index.
            int[] user1 = {0, b0, b1, b2, b3, b4, b5, b6, b7, b8, b9, b10, b11, b12, b13
                    , b14, b15, b16, b17, b18, b19, b20, b21, b22, b23, b24, b25,
                    b26, b27};

            List<Integer> list1 = new ArrayList<>();
            list.add(user1);
            // Colour of the single oxygen series, matching the one SpoGraphic uses for its
            // placeholder.
            list1.add(R.color.color_FF6565);

            // Replaces the placeholder chart.
            customCurveChart2.removeAllViews();
            customCurveChart2.addView(new CustomCurveChart(getContext(),title, index, list, list1,true));
        }

    }



   /**
    * Builds a new popup for the metric choice, as wide as the display and as tall as its content,
    * and wires its three option rows.
    */
   public void PopWindow(Activity context){
        popupWindow=new PopupWindow();
        // The inflater comes from the activity passed in, so context must not be null.
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout size attributes on the root of pop_week are not
        // applied; width and height are set on the window instead.
        conentView = layoutInflater.inflate(R.layout.pop_week, null);
        // 获取屏幕的高宽
        context.getWindowManager().getDefaultDisplay().getHeight();
        // Display.getWidth gives the display width in pixels, making the popup span the screen.
        int popupWidth = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        popupWindow.setContentView(conentView);
        // 设置弹出窗体的宽
        popupWindow.setWidth(popupWidth);
        // 设置弹出窗体的高
        int popupHeight2 = ViewGroup.LayoutParams.WRAP_CONTENT;
        // WRAP_CONTENT lets the window take the height of the three option rows.
        popupWindow.setHeight(popupHeight2);
        // 设置弹出窗体可点击
        popupWindow.setFocusable(true);
        //设置触摸外部区域可取消
        popupWindow.setOutsideTouchable(true);
        // 刷新状态
        popupWindow.update();
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x0000);
        // 设置背景，点back键和其他地方使其消失
        popupWindow.setBackgroundDrawable(dw);


        // Option rows: 01 heart, 02 blood pressure, 03 blood oxygen.
        LinearLayout ll_week_pop_01=(LinearLayout)conentView.findViewById(R.id.ll_week_pop_01);
        LinearLayout ll_week_pop_02=(LinearLayout)conentView.findViewById(R.id.ll_week_pop_02);
        LinearLayout ll_week_pop_03=(LinearLayout)conentView.findViewById(R.id.ll_week_pop_03);
        // Heart option: resets paging, hides the blood filter, sets the title, requests page 1 for
        // the current range, asks for list set-up and redraws, then closes the popup.
        ll_week_pop_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page=1;
                // The blood filter belongs to blood pressure only, so it is hidden for heart.
                rl_bloodpressure_week.setVisibility(View.GONE);
                // The title is set before the request because load-more, refresh and month steps
                // later branch on it.
                tx_month_title.setText("心率");
                mPresenter.getheartList(2, FirstDay, LastDay, 3, BraceletAPI.getConnectMac(),page);
                mPresenter.initListheart();
                HeartrateGraphic();   //心率折线图
                // Closes the window; the next tap on ll_month_02 builds a new one.
                popupWindow.dismiss();
            }
        });
        // Blood option: same sequence with type 3; the summary labels keep their text until
        // DateListbloodbean writes new values.
        ll_week_pop_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page=1;
                // Blood is the only option that shows the blood filter.
                rl_bloodpressure_week.setVisibility(View.VISIBLE);
                // BloodpressureGraphic does not set the title, so it has to be set here.
                tx_month_title.setText("血压");
                mPresenter.getbloodList(3,FirstDay,LastDay,3,BraceletAPI.getConnectMac(),page);
                mPresenter.initListbloods();
                BloodpressureGraphic(); //血压折线图
                popupWindow.dismiss();
            }
        });
        // Oxygen option: same sequence with type 4 and the blood filter hidden.
        ll_week_pop_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page=1;
                rl_bloodpressure_week.setVisibility(View.GONE);
                // As with blood, SpoGraphic leaves the title alone, so it is set here.
                tx_month_title.setText("血氧");
                mPresenter.getoxygenList(4,FirstDay,LastDay,3, BraceletAPI.getConnectMac(),page);
                mPresenter.initListoxygen();
                SpoGraphic();   //血氧折线图
                popupWindow.dismiss();
            }
        });
    }


    /**
     * Toggles the popup under the anchor view: shows it if hidden, dismisses it if showing.
     */
    public void showPopupWindow(View parent) {
        if (!popupWindow.isShowing()) {
            // Drops the window 15 pixels below the anchor's bottom edge with no horizontal shift.
            popupWindow.showAsDropDown(parent, 0, 15);
        } else {
            // From the ll_month_02 tap the window is always new and hidden, so this branch runs
            // only when a caller reuses a window that is already shown.
            popupWindow.dismiss();
        }
    }




    /**
     * Resets the screen to the heart metric: sets the title, shows only the heart panel and draws
     * a flat zero chart until DateListheartbean supplies data.
     */
    private void HeartrateGraphic() {
        // The only one of the three chart helpers that sets the title, which is why initData
        // relies on it to select heart.
        tx_month_title.setText("心率");
        rl_month_heartrate.setVisibility(View.VISIBLE);
        rl_month_bloodpressure.setVisibility(View.GONE);
        rl_month_spo.setVisibility(View.GONE);

        String[] index = {"0", "30", "60", "90", "120", "150", "180"};
        // The placeholder uses nine x labels instead of the 29 used with data, so the empty axis
        // shows just the labelled points.
        String[] title = {"", "1", "4", "8", "12", "16", "20", "24", "28"};

        List<int[]> list = new ArrayList<>();
        List<Integer> list1 = new ArrayList<>();

        // Nine zeros, one per label, so the chart draws a flat line at 0.
        int[] user1 = {0, 0, 0, 0, 0, 0, 0, 0, 0};
        list.add(user1);
        list1.add(R.color.color_FFE000);

        // Swaps in the placeholder, discarding any chart drawn for the previous month or metric.
        customCurveChart2.removeAllViews();
        customCurveChart2.addView(new CustomCurveChart(getContext(),title, index, list, list1,true));
    }


    /**
     * Shows only the blood panel and draws two flat zero series in the systolic and diastolic
     * colours; callers set the title themselves.
     */
    private void BloodpressureGraphic() {
        rl_month_heartrate.setVisibility(View.GONE);
        rl_month_bloodpressure.setVisibility(View.VISIBLE);
        rl_month_spo.setVisibility(View.GONE);
        String[] index = {"0", "30", "60", "90", "120", "150", "180"};
        String[] title = {"", "1", "4", "8", "12", "16", "20", "24", "28"};

        List<int[]> list = new ArrayList<>();
        List<Integer> list1 = new ArrayList<>();

        //收缩压
        int[] user1 = {0, 0, 0, 0, 0, 0, 0, 0, 0};
        // Systolic placeholder, in the colour DateListbloodbean also uses for its first series.
        list.add(user1);
        list1.add(R.color.color_0D639D);

        //舒张压
        int[] user2 = {0, 0, 0, 0, 0, 0, 0, 0, 0};
        // Diastolic placeholder, in the second colour.
        list.add(user2);
        list1.add(R.color.color_BE8DFF);

        customCurveChart2.removeAllViews();
        customCurveChart2.addView(new CustomCurveChart(getContext(),title, index, list, list1,true));
    }

    /**
     * Shows only the oxygen panel and draws one flat zero series in the oxygen colour; the title
     * is left to the caller.
     */
    private void SpoGraphic() {
        rl_month_heartrate.setVisibility(View.GONE);
        rl_month_bloodpressure.setVisibility(View.GONE);
        rl_month_spo.setVisibility(View.VISIBLE);

        String[] index = {"0", "30", "60", "90", "120", "150", "180"};
        String[] title = {"", "1", "4", "8", "12", "16", "20", "24", "28"};

        List<int[]> list = new ArrayList<>();
        List<Integer> list1 = new ArrayList<>();

        int[] user1 = {0, 0, 0, 0, 0, 0, 0, 0, 0};
        list.add(user1);
        list1.add(R.color.color_FF6565);

        customCurveChart2.removeAllViews();
        customCurveChart2.addView(new CustomCurveChart(getContext(),title, index, list, list1,true));
    }


    /**
     * Formats a number without a trailing .0 when it has no fraction: 98.0 gives "98" and 97.5
     * gives "97.5".
     */
    public String doubleTrans(double num) {

        // Math.round returns a long; subtracting num leaves 0 only for whole numbers within long
        // range. NaN gives NaN here and falls through to "NaN".
        if (Math.round(num) - num == 0) {
            // The long cast drops the .0 that String.valueOf(double) would print.
            return String.valueOf((long) num);
        }

        // Fractions keep Double's own text, so 97.25 stays "97.25"; values too large for long also
        // end here and may print in exponent form, such as "1.0E20".
        return String.valueOf(num);
    }

    /**
     * Truncate-and-parse helper used for entries 1, 2, 4, 5 and 6; example "118.9" becomes 118. A
     * null argument throws NullPointerException, so callers check for null first.
     */
    private int parseDay(String s) {
        // indexOf finds the first dot, so only the integer part before it is kept.
        if (s.contains(".")) {
            s = s.substring(0, s.indexOf("."));
        }
        // Throws NumberFormatException for text that is not an integer, such as "n/a".
        return Integer.parseInt(s);
    }

    /**
     * Presenter errors are ignored; the screen keeps its "--" or previous values.
     */
    @Override
    public void showError(String errorMsg) {

    }

    /**
     * Left empty; views are set up in initData.
     */
    @Override
    protected void initView() {

    }

    /**
     * Empty; listeners are attached in initData, getRenovate, getdata and PopWindow instead.
     */
    @Override
    protected void initListener() {

    }
}
