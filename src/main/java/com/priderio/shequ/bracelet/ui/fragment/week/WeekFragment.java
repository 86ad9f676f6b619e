/*
 * Shows one week of bracelet readings for one of three metrics (heart rate, blood pressure or
 * blood oxygen) as summary figures, a seven-day curve chart and a paged list. The text of
 * tx_week_title acts as the mode state: every arrow, refresh, load-more and popup handler compares
 * it with 心率, 血压 or 血氧 to choose which presenter request to make. A user action resets page,
 * blanks the summary with --, asks the presenter for data and draws an all-zero chart. The
 * overridden View methods below then take results: the init*List methods build and attach a fresh
 * adapter, DateList* fill it, and the *bean methods redraw the summary and chart from real values.
 * The selected week is kept three ways: as day offsets moved in steps of seven, as date strings,
 * and as int timestamps that every request reuses.
 */
package com.priderio.shequ.bracelet.ui.fragment.week;

import android.app.Activity;
import android.content.Context;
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
 * Implements WeekContarct.View, so the overridden DateList*, init*List and *bean methods are where
 * data enters; every request goes through the inherited mPresenter.
 */
public class WeekFragment extends BaseFragment<WeekPresenter> implements WeekContarct.View {

    /**
     * Header area; each tap builds the metric-choice popup and shows it beneath this view.
     */
    @BindView(R.id.ll_week_02)
    LinearLayout ll_week_02;
    @BindView(R.id.tx_week_time)
    TextView tx_week_time;//选择时间
    @BindView(R.id.iv_week_cut)
    ImageView iv_week_cut;//减
    @BindView(R.id.iv_week_add)
    ImageView iv_week_add;//加
    @BindView(R.id.tx_week_title)
    TextView tx_week_title;//页面显示
    /**
     * Heart-rate summary block; HeartrateGraphic, BloodpressureGraphic and SpoGraphic each leave
     * exactly one of these three blocks visible.
     */
    @BindView(R.id.rl_week_heartrate)
    RelativeLayout rl_week_heartrate;
    @BindView(R.id.rl_week_bloodpressure)
    RelativeLayout rl_week_bloodpressure;
    @BindView(R.id.rl_week_spo)
    RelativeLayout rl_week_spo;

    @BindView(R.id.tx_week_heart_max)
    TextView tx_week_heart_max;//心率最大值
    @BindView(R.id.tx_week_heart_min)
    TextView tx_week_heart_min;//心率最小值
    @BindView(R.id.tx_week_heart_num)
    TextView tx_week_heart_num;//平均心率
    @BindView(R.id.tx_week_heart_grgion)
    TextView tx_week_heart_grgion;//正常区间

    @BindView(R.id.tx_week_bloods_msbp)
    TextView tx_week_bloods_msbp;//最大收缩压
    @BindView(R.id.tx_week_bloods_mdbp)
    TextView tx_week_bloods_mdbp;//平均舒张压
    @BindView(R.id.tx_week_bloods_section)
    TextView tx_week_bloods_section;//正常区间
    /**
     * Extra blood-pressure row that only the popup's blood-pressure item makes visible; the other
     * two popup items hide it.
     */
    @BindView(R.id.rl_bloodpressure_week)
    RelativeLayout rl_bloodpressure_week;

    @BindView(R.id.tx_week_oxygen_meanspo)
    TextView tx_week_oxygen_meanspo;//平均血氧
    @BindView(R.id.tx_week_oxygen_spo)
    TextView tx_week_oxygen_spo;//正常区间

    /**
     * This is a container: each chart draw removes its children and adds a newly built
     * CustomCurveChart.
     */
    @BindView(R.id.customCurveChart2)
    LinearLayout customCurveChart2;//折线图
    /**
     * One RecyclerView shared by all three metrics; each init*List callback replaces its layout
     * manager and adapter.
     */
    @BindView(R.id.rx_month_rx)
    RecyclerView rx_month_rx;
    /**
     * Its pull-to-refresh and load-more listeners are wired in getRenovate.
     */
    @BindView(R.id.refreshLayout_month)
    SmartRefreshLayout refreshLayout_month;

    /**
     * Rebuilt by PopWindow on every header tap; conentView holds the inflated pop_week layout.
     */
    private PopupWindow popupWindow;
    private View conentView;

    /**
     * Bounds of the week on screen as int timestamps parsed from week_First and week_Last; the
     * refresh, load-more and popup handlers all reuse them, so they must be updated whenever the
     * week changes.
     */
    private int FirstDay = 0;
    private int LastDay = 0;
    /**
     * Date strings shown in tx_week_time and parsed with the yyyy-MM-dd pattern to derive FirstDay
     * and LastDay.
     */
    private String week_First = "";
    private String week_Last = "";
    /**
     * Offsets read only by initData for the first week shown.
     */
    private int time = 0;
    private int time_last = 6;

    /**
     * Offsets of the week chosen with the arrows, each press moving both by 7. From 0 and 6, one
     * press of the minus arrow gives -7 and -1. The plus arrow does nothing unless times is below
     * 0, so it can bring them back to 0 and 6 but no further.
     */
    private int times = 0;
    private int times_last = 6;

    /**
     * Each stays null until its init*List callback runs; the arrow and refresh handlers call
     * refresh() on the current metric's adapter, so that callback must have run first.
     */
    private HeartsAdapter heartsAdapter;
    private BloodsAdapter bloodsAdapter;
    private OsygensAdapter osygensAdapter;
    /**
     * Starts at 1 and is set back to 1 on a week change, a metric change or pull-to-refresh; only
     * load-more increments it.
     */
    private int page = 1;//当前页数

    public WeekFragment() {
    }

    /**
     * The argument is not stored or used, so this acts like the no-argument constructor.
     */
    public WeekFragment(String s) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_week;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    /**
     * Loads the starting week. It builds the range from time and time_last, requests page 1 of
     * heart-rate data and draws an empty heart-rate chart, which also sets the title that all
     * later handlers branch on. It then wires the listeners.
     */
    @Override
    protected void initData() {
        week_First = DateTimeUtils.getWeekStartDay(time);
        week_Last = DateTimeUtils.getWeekEndDay(time_last);
        tx_week_time.setText(week_First+" - "+week_Last);

        // getTimestamp must return a decimal string that fits in an int, or parseInt throws
        // NumberFormatException.
        FirstDay = Integer.parseInt(DateTimeUtils.getTimestamp(week_First, "yyyy-MM-dd"));
        LastDay = Integer.parseInt(DateTimeUtils.getTimestamp(week_Last, "yyyy-MM-dd"));
        // Heart rate is the starting mode; the literal codes and the connected device MAC from
        // BraceletAPI are passed as they stand, as in every request in this class.
        mPresenter.getheartList(2,FirstDay,LastDay,2, BraceletAPI.getConnectMac(),1);
        // initheartList, which builds heartsAdapter, must run before DateListheart or the arrow
        // and refresh handlers touch that adapter.
        mPresenter.initListheart();

        //心率折线图
        HeartrateGraphic();

        //下拉刷新
        getRenovate();

        //加减
        getdata();

        // Each tap builds a new popup and then shows it under ll_week_02.
        ll_week_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWindow(getActivity());
                showPopupWindow(ll_week_02);
            }
        });

    }
    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected WeekPresenter createPresenter() {
        return new WeekPresenter();
    }


    @Override
    public void showError(String msg) {

    }


    /**
     * Wires the week arrows. Both handlers move the two offsets by seven days, recompute the date
     * strings and timestamps and reset page to 1. For the current metric they blank the summary
     * with --, request data, refresh the adapter and redraw an all-zero chart.
     */
    private void getdata() {

        iv_week_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                // Forward moves are allowed only while a past week is shown; at times == 0 the
                // rest of the click is skipped.
                if (times<0){
                    // Seven single steps add 7 to each offset, e.g. times -14 and times_last -8
                    // become -7 and -1.
                    for (int i = 0; i < 7; i++) {
                        times++;
                        times_last++;
                    }
                    week_First = DateTimeUtils.getWeekStartDay(times);
                    week_Last = DateTimeUtils.getWeekEndDay(times_last);
                    tx_week_time.setText(week_First+" - "+week_Last);

                    FirstDay = Integer.parseInt(DateTimeUtils.getTimestamp(week_First, "yyyy-MM-dd"));
                    LastDay = Integer.parseInt(DateTimeUtils.getTimestamp(week_Last, "yyyy-MM-dd"));

                    // first and last hold the same values as FirstDay and LastDay; the requests
                    // below use these copies.
                    int first = Integer.parseInt(DateTimeUtils.getTimestamp(week_First, "yyyy-MM-dd"));
                    int last = Integer.parseInt(DateTimeUtils.getTimestamp(week_Last, "yyyy-MM-dd"));

                    //心率
                    if (tx_week_title.getText().toString().equals("心率")){
                        tx_week_heart_max.setText("--");
                        tx_week_heart_min.setText("--");
                        tx_week_heart_num.setText("--");
                        tx_week_heart_grgion.setText("--");

                        mPresenter.getheartList(2,first,last,2, BraceletAPI.getConnectMac(),page);
                        mPresenter.initListheart();
                        heartsAdapter.refresh();
                        // Draws an all-zero chart now; DateListheartbean replaces it when it
                        // receives curve data.
                        HeartrateGraphic();
                    }
                    if (tx_week_title.getText().toString().equals("血压")){
                        tx_week_bloods_msbp.setText("--");
                        tx_week_bloods_mdbp.setText("--");
                        tx_week_bloods_section.setText("--");

                        mPresenter.getbloodList(3,first, last,2, BraceletAPI.getConnectMac(),page);
                        bloodsAdapter.refresh();
                        mPresenter.initListbloods();
                        BloodpressureGraphic();
                    }
                    if (tx_week_title.getText().toString().equals("血氧")){
                        tx_week_oxygen_spo.setText("--");
                        tx_week_oxygen_meanspo.setText("--");

                        mPresenter.getoxygenList(4,first, last,2, BraceletAPI.getConnectMac(),page);
                        osygensAdapter.refresh();
                        mPresenter.initListoxygen();
                        SpoGraphic();
                    }
                }

            }
        });

        // Moves one week back with no lower limit: from 0 and 6 it gives -7 and -1, then -14 and
        // -8.
        iv_week_cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                for (int i = 0; i < 7; i++) {
                    times--;
                    times_last--;
                }
                week_First = DateTimeUtils.getWeekStartDay(times);
                week_Last = DateTimeUtils.getWeekEndDay(times_last);
                tx_week_time.setText(week_First+" - "+week_Last);

                FirstDay = Integer.parseInt(DateTimeUtils.getTimestamp(week_First, "yyyy-MM-dd"));
                LastDay = Integer.parseInt(DateTimeUtils.getTimestamp(week_Last, "yyyy-MM-dd"));
                //心率
                if (tx_week_title.getText().toString().equals("心率")){
                    tx_week_heart_max.setText("--");
                    tx_week_heart_min.setText("--");
                    tx_week_heart_num.setText("--");
                    tx_week_heart_grgion.setText("--");

                    // Unlike the plus arrow, this handler passes FirstDay and LastDay directly to
                    // the requests.
                    mPresenter.getheartList(2,FirstDay,LastDay,2, BraceletAPI.getConnectMac(),page);
                    heartsAdapter.refresh();
                    mPresenter.initListheart();
                    HeartrateGraphic();
                }
                //血压
                if (tx_week_title.getText().toString().equals("血压")){
                    tx_week_bloods_msbp.setText("--");
                    tx_week_bloods_mdbp.setText("--");
                    tx_week_bloods_section.setText("--");

                    mPresenter.getbloodList(3,FirstDay, LastDay,2, BraceletAPI.getConnectMac(),page);
                    bloodsAdapter.refresh();
                    mPresenter.initListbloods();
                    BloodpressureGraphic();
                }
                //血氧
                if (tx_week_title.getText().toString().equals("血氧")){
                    tx_week_oxygen_spo.setText("--");
                    tx_week_oxygen_meanspo.setText("--");

                    mPresenter.getoxygenList(4,FirstDay, LastDay,2, BraceletAPI.getConnectMac(),page);
                    osygensAdapter.refresh();
                    mPresenter.initListoxygen();
                    SpoGraphic();
                }
            }
        });

    }

    /**
     * Wires the shared SmartRefreshLayout. Both listeners read the stored FirstDay, LastDay and
     * title, so they act on the week and metric currently shown.
     */
    private void getRenovate() {
        refreshLayout_month.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page of the same week and metric; unlike pull-to-refresh, no
                // adapter is refreshed first.
                page++;
                //心率
                if (tx_week_title.getText().toString().equals("心率")){
                    mPresenter.getheartList(2,FirstDay,LastDay,2, BraceletAPI.getConnectMac(),page);
                }
                //血压
                if (tx_week_title.getText().toString().equals("血压")){
                    mPresenter.getbloodList(3,FirstDay, LastDay,2, BraceletAPI.getConnectMac(),page);
                }
                //血氧
                if (tx_week_title.getText().toString().equals("血氧")){
                    mPresenter.getoxygenList(4,FirstDay, LastDay,2, BraceletAPI.getConnectMac(),page);
                }
                // Marked finished with success right after the request is issued, not when its
                // data arrives.
                refreshLayout.finishLoadMore(true);
            }
        });

        refreshLayout_month.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Returns to the first page; the current metric's adapter is refreshed right after
                // its request.
                page = 1;
                //心率
                if (tx_week_title.getText().toString().equals("心率")){
                    mPresenter.getheartList(2,FirstDay,LastDay,2, BraceletAPI.getConnectMac(),page);
                    heartsAdapter.refresh();
                }
                //血压
                if (tx_week_title.getText().toString().equals("血压")){
                    mPresenter.getbloodList(3,FirstDay, LastDay,2, BraceletAPI.getConnectMac(),page);
                    bloodsAdapter.refresh();
                }
                //血氧
                if (tx_week_title.getText().toString().equals("血氧")){
                    mPresenter.getoxygenList(4,FirstDay, LastDay,2, BraceletAPI.getConnectMac(),page);
                    osygensAdapter.refresh();
                }
                // Like load-more, this finishes right after the request is issued.
                refreshLayout.finishRefresh(true);
            }
        });
    }

    /**
     * Hands a page of heart-rate rows to heartsAdapter; heartsAdapter is null, and this call
     * throws, until initheartList has run.
     */
    @Override
    public void DateListheart(List<HeartsBean.DataBean> mlist) {
        heartsAdapter.setDataResource(mlist);
    }

    /**
     * Builds a new HeartsAdapter from the given rows and makes it, with a new LinearLayoutManager,
     * the adapter of rx_month_rx, replacing whichever metric's adapter was there.
     */
    @Override
    public void initheartList(List<HeartsBean.DataBean> mlist) {
        heartsAdapter = new HeartsAdapter(mlist, getContext());
        //给recylerview设置一个布局管理器,和适配器
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rx_month_rx.setLayoutManager(manager);
        rx_month_rx.setAdapter(heartsAdapter);
    }

    /**
     * Needs bloodsAdapter from initbloodList, as DateListheart needs heartsAdapter.
     */
    @Override
    public void DateListblood(List<BloodsBean.DataBean> mlist) {
        bloodsAdapter.setDataResource(mlist);
    }

    /**
     * Blood-pressure counterpart of initheartList; it takes over the shared RecyclerView.
     */
    @Override
    public void initbloodList(List<BloodsBean.DataBean> mlist) {
        bloodsAdapter = new BloodsAdapter(mlist, getContext());
        //给recylerview设置一个布局管理器,和适配器
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rx_month_rx.setLayoutManager(manager);
        rx_month_rx.setAdapter(bloodsAdapter);
    }

    /**
     * Needs osygensAdapter from initoxygenList.
     */
    @Override
    public void DateListoxygen(List<OxygensBean.DataBean> mlist) {
        osygensAdapter.setDataResource(mlist);
    }

    /**
     * Oxygen counterpart of initheartList; it takes over the shared RecyclerView.
     */
    @Override
    public void initoxygenList(List<OxygensBean.DataBean> mlist) {
        osygensAdapter = new OsygensAdapter(mlist, getContext());
        //给recylerview设置一个布局管理器,和适配器
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rx_month_rx.setLayoutManager(manager);
        rx_month_rx.setAdapter(osygensAdapter);
    }

    /**
     * Fills the heart-rate summary from getValue and, if getCurve is set, redraws the chart from
     * seven daily entries. Each day's getFlag2 string is cut at its first dot and parsed, so 72.8
     * plots as 72, and a null flag leaves that day at 0. getDay must hold at least seven entries
     * or get throws IndexOutOfBoundsException, and a non-numeric flag makes parseInt throw.
     */
    @Override
    public void DateListheartbean(HeartsBean.ListBean bean) {
        //心率
        if (bean.getValue() != null) {
            tx_week_heart_max.setText(String.valueOf(bean.getValue().getNum5()));//最大心率
            tx_week_heart_min.setText(String.valueOf(bean.getValue().getNum6()));//最小心率
            // One decimal place in the default locale, e.g. 71.25 is shown as 71.3 with a dot
            // separator.
            String s = String.format("%.1f", bean.getValue().getNum8());
            tx_week_heart_num.setText(s);//平均心率
            tx_week_heart_grgion.setText(bean.getValue().getNum9());//正常区间
        }

        //折线图
        if (bean.getCurve()!=null){
            // xxx and yyy go to CustomCurveChart as they stand; yyy has eight labels, a blank and
            // then 一 to 日 (Monday to Sunday), one for each value in dataA.
            List<int[]> sets = new ArrayList<>();
            String[] xxx = {"0", "30", "60", "90", "120", "150", "180"};
            String[] yyy = {"", "一", "二", "三", "四", "五", "六", "日"};
            int zero = 0;
            int one = 0;
            int two = 0;
            int three = 0;
            int four = 0;
            int five = 0;
            int six = 0;
            if (bean.getCurve().getDay().get(0).getV().getFlag2()!=null){
                String valueScales = bean.getCurve().getDay().get(0).getV().getFlag2();
                if (valueScales.contains(".")) {
                    valueScales = valueScales.substring(0, valueScales.indexOf("."));
                }
                zero = Integer.parseInt(valueScales);
            }
            if (bean.getCurve().getDay().get(1).getV().getFlag2()!=null){
                String valueScales = bean.getCurve().getDay().get(1).getV().getFlag2();
                if (valueScales.contains(".")) {
                    valueScales = valueScales.substring(0, valueScales.indexOf("."));
                }
                one = Integer.parseInt(valueScales);
            }
            if (bean.getCurve().getDay().get(2).getV().getFlag2()!=null){
                String valueScales = bean.getCurve().getDay().get(2).getV().getFlag2();
                if (valueScales.contains(".")) {
                    valueScales = valueScales.substring(0, valueScales.indexOf("."));
                }
                two = Integer.parseInt(valueScales);
            }
            if (bean.getCurve().getDay().get(3).getV().getFlag2()!=null){
                String valueScales = bean.getCurve().getDay().get(3).getV().getFlag2();
                if (valueScales.contains(".")) {
                    valueScales = valueScales.substring(0, valueScales.indexOf("."));
                }
                three = Integer.parseInt(valueScales);
            }
            if (bean.getCurve().getDay().get(4).getV().getFlag2()!=null){
                String valueScales = bean.getCurve().getDay().get(4).getV().getFlag2();
                if (valueScales.contains(".")) {
                    valueScales = valueScales.substring(0, valueScales.indexOf("."));
                }
                four = Integer.parseInt(valueScales);
            }
            if (bean.getCurve().getDay().get(5).getV().getFlag2()!=null){
                String valueScales = bean.getCurve().getDay().get(5).getV().getFlag2();
                if (valueScales.contains(".")) {
                    valueScales = valueScales.substring(0, valueScales.indexOf("."));
                }
                five = Integer.parseInt(valueScales);
            }
            if (bean.getCurve().getDay().get(6).getV().getFlag2()!=null){
                String valueScales = bean.getCurve().getDay().get(6).getV().getFlag2();
                if (valueScales.contains(".")) {
                    valueScales = valueScales.substring(0, valueScales.indexOf("."));
                }
                six = Integer.parseInt(valueScales);
            }

            // The leading 0 pairs with the blank first label, so the value for day index 0 sits
            // under 一.
            int[] dataA = new int[]{0, zero, one, two, three, four, five, six};
            List<Integer> colors = new ArrayList<>();
            sets.add(dataA);
            // sets and colors are parallel lists, so each series added to sets needs exactly one
            // colour here.
            colors.add(R.color.color_FFE000);
            // The old chart view is removed first, so the container holds only the new chart.
            customCurveChart2.removeAllViews();
            //重新添加自定义的View到布局中
            customCurveChart2.addView(new CustomCurveChart(getContext(), yyy, xxx, sets, colors, true));
        }

    }

    /**
     * Blood-pressure version of the same flow. The summary shows getNum13 and getNum14 as max/min
     * pairs such as 135/85, and the chart gets two series from each day's getFlag4 maximum and
     * minimum. Days with a null getFlag4 stay 0 in both series. A null max or min string inside a
     * non-null getFlag4 makes contains throw NullPointerException.
     */
    @Override
    public void DateListbloodbean(BloodsBean.ListBean bean) {
        if (bean.getValue() != null){
            tx_week_bloods_msbp.setText(bean.getValue().getNum13().getMaxContent()+"/"+bean.getValue().getNum13().getMinContent());
            tx_week_bloods_mdbp.setText(bean.getValue().getNum14().getMaxContent()+"/"+bean.getValue().getNum14().getMinContent());
            tx_week_bloods_section.setText(bean.getValue().getNum19());
        }
        //折线图
        if (bean.getCurve()!=null){
            List<int[]> sets = new ArrayList<>();
            String[] xxx = {"0", "30", "60", "90", "120", "150", "180"};
            String[] yyy = {"", "一", "二", "三", "四", "五", "六", "日"};
            int zero = 0;
            int one = 0;
            int two = 0;
            int three = 0;
            int four = 0;
            int five = 0;
            int six = 0;
            // Same truncation as the heart chart, e.g. a maximum of 128.6 plots as 128.
            if (bean.getCurve().getDay().get(0).getV().getFlag4()!=null){
                String valueScales = bean.getCurve().getDay().get(0).getV().getFlag4().getMaxContent();
                if (valueScales.contains(".")) {
                    valueScales = valueScales.substring(0, valueScales.indexOf("."));
                }
                zero = Integer.parseInt(valueScales);
            }
            if (bean.getCurve().getDay().get(1).getV().getFlag4()!=null){
                String valueScales = bean.getCurve().getDay().get(1).getV().getFlag4().getMaxContent();
                if (valueScales.contains(".")) {
                    valueScales = valueScales.substring(0, valueScales.indexOf("."));
                }
                one = Integer.parseInt(valueScales);
            }
            if (bean.getCurve().getDay().get(2).getV().getFlag4()!=null){
                String valueScales = bean.getCurve().getDay().get(2).getV().getFlag4().getMaxContent();
                if (valueScales.contains(".")) {
                    valueScales = valueScales.substring(0, valueScales.indexOf("."));
                }
                two = Integer.parseInt(valueScales);
            }
            if (bean.getCurve().getDay().get(3).getV().getFlag4()!=null){
                String valueScales = bean.getCurve().getDay().get(3).getV().getFlag4().getMaxContent();
                if (valueScales.contains(".")) {
                    valueScales = valueScales.substring(0, valueScales.indexOf("."));
                }
                three = Integer.parseInt(valueScales);
            }
            if (bean.getCurve().getDay().get(4).getV().getFlag4()!=null){
                String valueScales = bean.getCurve().getDay().get(4).getV().getFlag4().getMaxContent();
                if (valueScales.contains(".")) {
                    valueScales = valueScales.substring(0, valueScales.indexOf("."));
                }
                four = Integer.parseInt(valueScales);
            }
            if (bean.getCurve().getDay().get(5).getV().getFlag4()!=null){
                String valueScales = bean.getCurve().getDay().get(5).getV().getFlag4().getMaxContent();
                if (valueScales.contains(".")) {
                    valueScales = valueScales.substring(0, valueScales.indexOf("."));
                }
                five = Integer.parseInt(valueScales);
            }
            if (bean.getCurve().getDay().get(6).getV().getFlag4()!=null){
                String valueScales = bean.getCurve().getDay().get(6).getV().getFlag4().getMaxContent();
                if (valueScales.contains(".")) {
                    valueScales = valueScales.substring(0, valueScales.indexOf("."));
                }
                six = Integer.parseInt(valueScales);
            }


            // Second pass over the same seven days, this time for the minimum values.
            int zeros = 0;
            int ones = 0;
            int twos = 0;
            int threes = 0;
            int fours = 0;
            int fives = 0;
            int sixs = 0;
            if (bean.getCurve().getDay().get(0).getV().getFlag4()!=null){
                String valueScales = bean.getCurve().getDay().get(0).getV().getFlag4().getMinContent();
                if (valueScales.contains(".")) {
                    valueScales = valueScales.substring(0, valueScales.indexOf("."));
                }
                zeros = Integer.parseInt(valueScales);
            }
            if (bean.getCurve().getDay().get(1).getV().getFlag4()!=null){
                String valueScales = bean.getCurve().getDay().get(1).getV().getFlag4().getMinContent();
                if (valueScales.contains(".")) {
                    valueScales = valueScales.substring(0, valueScales.indexOf("."));
                }
                ones = Integer.parseInt(valueScales);
            }
            if (bean.getCurve().getDay().get(2).getV().getFlag4()!=null){
                String valueScales = bean.getCurve().getDay().get(2).getV().getFlag4().getMinContent();
                if (valueScales.contains(".")) {
                    valueScales = valueScales.substring(0, valueScales.indexOf("."));
                }
                twos = Integer.parseInt(valueScales);
            }
            if (bean.getCurve().getDay().get(3).getV().getFlag4()!=null){
                String valueScales = bean.getCurve().getDay().get(3).getV().getFlag4().getMinContent();
                if (valueScales.contains(".")) {
                    valueScales = valueScales.substring(0, valueScales.indexOf("."));
                }
                threes = Integer.parseInt(valueScales);
            }
            if (bean.getCurve().getDay().get(4).getV().getFlag4()!=null){
                String valueScales = bean.getCurve().getDay().get(4).getV().getFlag4().getMinContent();
                if (valueScales.contains(".")) {
                    valueScales = valueScales.substring(0, valueScales.indexOf("."));
                }
                fours = Integer.parseInt(valueScales);
            }
            if (bean.getCurve().getDay().get(5).getV().getFlag4()!=null){
                String valueScales = bean.getCurve().getDay().get(5).getV().getFlag4().getMinContent();
                if (valueScales.contains(".")) {
                    valueScales = valueScales.substring(0, valueScales.indexOf("."));
                }
                fives = Integer.parseInt(valueScales);
            }
            if (bean.getCurve().getDay().get(6).getV().getFlag4()!=null){
                String valueScales = bean.getCurve().getDay().get(6).getV().getFlag4().getMinContent();
                if (valueScales.contains(".")) {
                    valueScales = valueScales.substring(0, valueScales.indexOf("."));
                }
                sixs = Integer.parseInt(valueScales);
            }

            // dataA (maxima) is drawn in color_0D639D and dataB (minima) in color_BE8DFF, matched
            // by position in sets and colors.
            int[] dataA = new int[]{0, zero, one, two, three, four, five, six};
            int[] dataB = new int[]{0, zeros, ones, twos, threes, fours, fives, sixs};
            List<Integer> colors = new ArrayList<>();
            sets.add(dataA);
            colors.add(R.color.color_0D639D );
            sets.add(dataB);
            colors.add(R.color.color_BE8DFF );
            customCurveChart2.removeAllViews();
            //重新添加自定义的View到布局中
            customCurveChart2.addView(new CustomCurveChart(getContext(), yyy, xxx, sets, colors, true));
        }
    }

    /**
     * Oxygen version. The average from getNum11 goes through doubleTrans before % is appended, so
     * 98.0 shows as 98% and 97.5 as 97.5%. The chart uses each day's getFlag3 string with the same
     * truncation and the same rule that null means 0.
     */
    @Override
    public void DateListoxygenbean(OxygensBean.ListBean bean) {
        if (bean.getValue()!=null){
            String spo = doubleTrans(bean.getValue().getNum11());
            tx_week_oxygen_meanspo.setText(spo+"%");
            tx_week_oxygen_spo.setText(bean.getValue().getNum12());
        }
        //折线图
        if (bean.getCurve() != null){
            List<int[]> sets = new ArrayList<>();
            String[] xxx = {"0", "30", "60", "90", "120", "150", "180"};
            String[] yyy = {"", "一", "二", "三", "四", "五", "六", "日"};
            int zero = 0;
            int one = 0;
            int two = 0;
            int three = 0;
            int four = 0;
            int five = 0;
            int six = 0;
            if (bean.getCurve().getDay().get(0).getV().getFlag3()!=null){
                String valueScales = bean.getCurve().getDay().get(0).getV().getFlag3();
                if (valueScales.contains(".")) {
                    valueScales = valueScales.substring(0, valueScales.indexOf("."));
                }
                zero = Integer.parseInt(valueScales);
            }
            if (bean.getCurve().getDay().get(1).getV().getFlag3()!=null){
                String valueScales = bean.getCurve().getDay().get(1).getV().getFlag3();
                if (valueScales.contains(".")) {
                    valueScales = valueScales.substring(0, valueScales.indexOf("."));
                }
                one = Integer.parseInt(valueScales);
            }
            if (bean.getCurve().getDay().get(2).getV().getFlag3()!=null){
                String valueScales = bean.getCurve().getDay().get(2).getV().getFlag3();
                if (valueScales.contains(".")) {
                    valueScales = valueScales.substring(0, valueScales.indexOf("."));
                }
                two = Integer.parseInt(valueScales);
            }
            if (bean.getCurve().getDay().get(3).getV().getFlag3()!=null){
                String valueScales = bean.getCurve().getDay().get(3).getV().getFlag3();
                if (valueScales.contains(".")) {
                    valueScales = valueScales.substring(0, valueScales.indexOf("."));
                }
                three = Integer.parseInt(valueScales);
            }
            if (bean.getCurve().getDay().get(4).getV().getFlag3()!=null){
                String valueScales = bean.getCurve().getDay().get(4).getV().getFlag3();
                if (valueScales.contains(".")) {
                    valueScales = valueScales.substring(0, valueScales.indexOf("."));
                }
                four = Integer.parseInt(valueScales);
            }
            if (bean.getCurve().getDay().get(5).getV().getFlag3()!=null){
                String valueScales = bean.getCurve().getDay().get(5).getV().getFlag3();
                if (valueScales.contains(".")) {
                    valueScales = valueScales.substring(0, valueScales.indexOf("."));
                }
                five = Integer.parseInt(valueScales);
            }
            if (bean.getCurve().getDay().get(6).getV().getFlag3()!=null){
                String valueScales = bean.getCurve().getDay().get(6).getV().getFlag3();
                if (valueScales.contains(".")) {
                    valueScales = valueScales.substring(0, valueScales.indexOf("."));
                }
                six = Integer.parseInt(valueScales);
            }
            int[] dataA = new int[]{0, zero, one, two, three, four, five, six};
            List<Integer> colors = new ArrayList<>();
            sets.add(dataA);
            colors.add(R.color.color_FF6565 );
            customCurveChart2.removeAllViews();
            //重新添加自定义的View到布局中
            customCurveChart2.addView(new CustomCurveChart(getContext(), yyy, xxx, sets, colors, true));

        }
    }

    /**
     * 创建PopupWindow
     *
     * @param activity
     */
    public void PopWindow(Activity activity) {
        // Builds a new full-width popup from pop_week on each call and wires its three items. Each
        // item resets page to 1 and sets the title that later handlers branch on. It then requests
        // the current week's data for its metric, draws that metric's empty chart and closes the
        // popup.
        popupWindow = new PopupWindow();
        LayoutInflater inflator = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflator.inflate(R.layout.pop_week, null);
        int h = activity.getWindowManager().getDefaultDisplay().getHeight();
        // The width comes from the default display, so the popup spans the screen; its height
        // follows its content.
        int w = activity.getWindowManager().getDefaultDisplay().getWidth();
        // 设置PopupWindow的View
        popupWindow.setContentView(conentView);
        // 设置PopupWindow弹出窗体的宽
        popupWindow.setWidth(w);
        // 设置PopupWindow弹出窗体的高
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow弹出窗体可点击
        popupWindow.setFocusable(true);
        // 设置点击外部弹框消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 点back键和其他地方使其消失
        popupWindow.setBackgroundDrawable(dw);
        LinearLayout ll_week_pop_01 = (LinearLayout) conentView.findViewById(R.id.ll_week_pop_01);
        LinearLayout ll_week_pop_02 = (LinearLayout) conentView.findViewById(R.id.ll_week_pop_02);
        LinearLayout ll_week_pop_03 = (LinearLayout) conentView.findViewById(R.id.ll_week_pop_03);

        ll_week_pop_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                // The blood-pressure-only row is hidden when switching to heart rate.
                rl_bloodpressure_week.setVisibility(View.GONE);
                // Set before the request, so later arrow, refresh and load-more handlers take the
                // heart-rate branch.
                tx_week_title.setText("心率");
                mPresenter.getheartList(2,FirstDay,LastDay,2, BraceletAPI.getConnectMac(), page);
                mPresenter.initListheart();
                HeartrateGraphic();
                popupWindow.dismiss();
            }
        });
        ll_week_pop_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                // Only this item shows rl_bloodpressure_week.
                rl_bloodpressure_week.setVisibility(View.VISIBLE);
                tx_week_title.setText("血压");
                mPresenter.getbloodList(3,FirstDay, LastDay,2, BraceletAPI.getConnectMac(), page);
                mPresenter.initListbloods();
                BloodpressureGraphic();
                popupWindow.dismiss();
            }
        });

        ll_week_pop_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                rl_bloodpressure_week.setVisibility(View.GONE);
                tx_week_title.setText("血氧");
                mPresenter.getoxygenList(4,FirstDay, LastDay,2, BraceletAPI.getConnectMac(), page);
                mPresenter.initListoxygen();
                SpoGraphic();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void showPopupWindow(View parent) {
        // Toggles the popup: it drops it down under parent, 15 pixels lower, or dismisses it if it
        // is already showing. PopWindow must run first, because popupWindow is null until then.
        if (!popupWindow.isShowing()) {
            // 以下拉方式显示popupwindow
            popupWindow.showAsDropDown(parent, 0, 15);
        } else {
            popupWindow.dismiss();
        }
    }

    /**
     * Switches the summary to heart rate and draws a placeholder chart of eight zeros in
     * color_FFE000. Unlike the other two placeholder methods it also sets the title text, which
     * initData relies on.
     */
    private void HeartrateGraphic() {
        tx_week_title.setText("心率");
        rl_week_heartrate.setVisibility(View.VISIBLE);
        rl_week_bloodpressure.setVisibility(View.GONE);
        rl_week_spo.setVisibility(View.GONE);
        List<int[]> sets = new ArrayList<>();
        String[] xxx = {"0", "30", "60", "90", "120", "150", "180"};
        String[] yyy = {"", "一", "二", "三", "四", "五", "六", "日"};
        int[] dataA = new int[]{0, 0, 0, 0, 0, 0, 0, 0};
        List<Integer> colors = new ArrayList<>();
        sets.add(dataA);
        colors.add(R.color.color_FFE000 );
        customCurveChart2.removeAllViews();
        //重新添加自定义的View到布局中
        customCurveChart2.addView(new CustomCurveChart(getContext(), yyy, xxx, sets, colors, true));
    }

    /**
     * Shows only the blood-pressure block and draws two zero series in the colours
     * DateListbloodbean uses for maxima and minima; callers set the title themselves.
     */
    private void BloodpressureGraphic() {
        rl_week_heartrate.setVisibility(View.GONE);
        rl_week_bloodpressure.setVisibility(View.VISIBLE);
        rl_week_spo.setVisibility(View.GONE);
        List<int[]> sets = new ArrayList<>();
        String[] xxx = {"0", "30", "60", "90", "120", "150", "180"};
        String[] yyy = {"", "一", "二", "三", "四", "五", "六", "日"};
        int[] dataA = new int[]{0, 0, 0, 0, 0, 0, 0, 0};
        int[] dataB = new int[]{0, 0, 0, 0, 0, 0, 0, 0};
        List<Integer> colors = new ArrayList<>();
        sets.add(dataA);
        colors.add(R.color.color_0D639D );
        sets.add(dataB);
        colors.add(R.color.color_BE8DFF );
        customCurveChart2.removeAllViews();
        //重新添加自定义的View到布局中
        customCurveChart2.addView(new CustomCurveChart(getContext(), yyy, xxx, sets, colors, true));
    }

    /**
     * Shows only the oxygen block and draws one zero series in color_FF6565, the colour
     * DateListoxygenbean uses; callers set the title themselves.
     */
    private void SpoGraphic() {
        rl_week_heartrate.setVisibility(View.GONE);
        rl_week_bloodpressure.setVisibility(View.GONE);
        rl_week_spo.setVisibility(View.VISIBLE);
        List<int[]> sets = new ArrayList<>();
        String[] xxx = {"0", "30", "60", "90", "120", "150", "180"};
        String[] yyy = {"", "一", "二", "三", "四", "五", "六", "日"};
        int[] dataA = new int[]{0, 0, 0, 0, 0, 0, 0, 0};
        List<Integer> colors = new ArrayList<>();
        sets.add(dataA);
        colors.add(R.color.color_FF6565 );
        customCurveChart2.removeAllViews();
        //重新添加自定义的View到布局中
        customCurveChart2.addView(new CustomCurveChart(getContext(), yyy, xxx, sets, colors, true));

    }

    /**
     * 判断 是否含有小数位.0
     *
     * @param value
     * @return
     */
    public String doubleTrans(double value) {
        // Drops a zero fraction. For 98.0, Math.round gives 98 and the difference is 0, so the
        // long cast yields 98. For 97.5 the difference is 0.5, so String.valueOf gives 97.5.
        if (Math.round(value) - value == 0) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }

}
