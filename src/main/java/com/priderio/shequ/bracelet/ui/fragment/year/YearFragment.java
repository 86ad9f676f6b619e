/*
 * Shows one year of a connected bracelet's heart rate, blood pressure or blood oxygen readings as
 * summary figures, a 12-month curve and a paged list. The text of tx_year_title acts as the mode:
 * the step buttons, pull-to-refresh, load-more and the popup picker all compare it with the same
 * three strings to decide which presenter fetch and which adapter to use. Every fetch passes
 * FirstDay and LastDay, computed by DateTimeUtils from the year counter time, plus the page number
 * and BraceletAPI.getConnectMac(). Results come back through the YearContarct.View callbacks: the
 * init*List methods build the adapter, the DateList* methods feed it rows, and the DateList*bean
 * methods fill the summary texts and replace the placeholder chart.
 */
package com.priderio.shequ.bracelet.ui.fragment.year;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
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
 * Lint's ValidFragment check is silenced because a constructor takes a String argument beside the
 * no-argument one.
 */
@SuppressLint("ValidFragment")
public class YearFragment extends BaseFragment<YearPresenter> implements YearContarct.View {

    /**
     * Tapping this button lowers time by one, and only while time is above zero.
     */
    @BindView(R.id.iv_year_add)
    ImageView iv_year_add;
    /**
     * Tapping this button raises time by one, with no upper limit.
     */
    @BindView(R.id.iv_year_cut)
    ImageView iv_year_cut;
    /**
     * Shows the two DateTimeUtils.times7 results for FirstDay and LastDay, joined by " - ".
     */
    @BindView(R.id.tx_year_time)
    TextView tx_year_time;
    /**
     * Tapping this opens the metric picker popup, anchored below it.
     */
    @BindView(R.id.ll_year_02)
    LinearLayout ll_year_02;
    /**
     * The displayed text doubles as the current mode. Each listener checks it with equals against
     * the exact strings set in the popup handlers, so changing the wording in one place silently
     * disables the matching branches elsewhere.
     */
    @BindView(R.id.tx_year_title)
    TextView tx_year_title;
    /**
     * Host for the curve chart. Every redraw calls removeAllViews before adding a new
     * CustomCurveChart, so it holds at most one chart.
     */
    @BindView(R.id.customCurveChart2)
    LinearLayout customCurveChart2;

    /**
     * Each of the three graphic methods makes exactly one of these three summary panels visible
     * and hides the other two.
     */
    @BindView(R.id.rl_year_heartrate)
    RelativeLayout rl_year_heartrate;       //心率
    @BindView(R.id.rl_year_bloodpressure)
    RelativeLayout rl_year_bloodpressure;   //血压
    @BindView(R.id.rl_year_spo)
    RelativeLayout rl_year_spo;             //血氧
    /**
     * The field name says week, but it is bound to the year layout id. Only the blood pressure
     * popup option makes it visible; the other two options hide it.
     */
    @BindView(R.id.rl_bloodpressure_year)
    RelativeLayout rl_bloodpressure_week;   //血压公用

    //========心率=========
    @BindView(R.id.tx_year_heart_max)
    TextView tx_year_heart_max;        //最大心率
    @BindView(R.id.tx_year_heart_min)
    TextView tx_year_heart_min;        //最小心率
    @BindView(R.id.tx_year_heart_num)
    TextView tx_year_heart_num;        //平均心率
    @BindView(R.id.tx_year_heart_grgion)
    TextView tx_year_heart_grgion;     //心率区间
    //========血压=========
    @BindView(R.id.tx_year_bloods_msbp)
    TextView tx_year_bloods_msbp;      //收缩压
    @BindView(R.id.tx_year_bloods_mdbp)
    TextView tx_year_bloods_mdbp;      //舒张压
    @BindView(R.id.tx_year_bloods_section)
    TextView tx_year_bloods_section;   //平均压
    //========血氧=========
    @BindView(R.id.tx_year_oxygen_meanspo)
    TextView tx_year_oxygen_meanspo;   //平均值
    @BindView(R.id.tx_year_oxygen_spo)
    TextView tx_year_oxygen_spo;       //最低值


    //============列表===========
    @BindView(R.id.rx_month_rx)
    RecyclerView rx_month_rx;
    @BindView(R.id.refreshLayout_month)
    SmartRefreshLayout refreshLayout_month;


    /**
     * Each adapter stays null until its init*List callback creates it. The DateList* callbacks and
     * the refresh calls use these fields directly, so the matching init step must have happened
     * before data or a refresh arrives for that metric.
     */
    private HeartsAdapter heartsAdapter;        //心率
    private BloodsAdapter bloodsAdapter;        //血压
    private OsygensAdapter osygensAdapter;      //血氧

    /**
     * Start and end of the selected year as returned by DateTimeUtils for the current time value.
     * Every fetch reuses them, including load-more pages.
     */
    private int FirstDay = 0;
    private int LastDay = 0;
    /**
     * Year counter passed to DateTimeUtils. It starts at 0, and the add button cannot take it
     * below 0.
     */
    private int time = 0;
    /**
     * One-based page index. It is reset to 1 on a year change, a metric change or a
     * pull-to-refresh, and raised by one on each load-more.
     */
    private int page = 1;

    /**
     * The String argument is ignored; both constructors leave every field at its declared default.
     */
    public YearFragment(String s) {

    }

    public YearFragment() {

    }

    /**
     * A new PopupWindow is built on every tap of ll_year_02. conentView holds its inflated layout.
     */
    private PopupWindow popupWindow;
    private View conentView;

    @Override
    protected YearPresenter createPresenter() {
        // Supplies the mPresenter used by every fetch and init call in this fragment.
        return new YearPresenter();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // On first load time is 0, so the range is whatever DateTimeUtils returns for 0.
        FirstDay = DateTimeUtils.getTimesYearmorning(time);    //本年开始一天
        LastDay = DateTimeUtils.getTimesYearnight(time);       //本年结束一天
        tx_year_time.setText(DateTimeUtils.times7(String.valueOf(FirstDay)) + " - " + DateTimeUtils.times7(String.valueOf(LastDay)));

        // Across this file the first argument is 2 for heart rate, 3 for blood pressure and 4 for
        // blood oxygen, and the fourth is 4 in every call. The literal 1 here matches page's
        // initial value.
        mPresenter.getheartList(2, FirstDay, LastDay, 4, BraceletAPI.getConnectMac(), 1);
        // The heart list adapter is created only by initheartList. Later heart refreshes and
        // step-button taps call heartsAdapter.refresh, so this setup must come before them.
        mPresenter.initListheart();                //初始化心率

        // Sets the title to heart rate, so every title-based branch picks heart rate until the
        // popup changes it. It also draws an all-zero curve that stays until DateListheartbean
        // supplies real data.
        HeartrateGraphic();                        //曲线图

        // Wires pull-to-refresh and load-more for the shared list.
        getRenovate();              //列表加载 刷新
        // Wires the two year-step buttons.
        getdata();                  //增加 减少 时间

        // Each tap builds a new popup and shows it under this row.
        ll_year_02.setOnClickListener(new View.OnClickListener() {     //点击更改数据
            @Override
            public void onClick(View v) {
                PopWindow(getActivity());
                showPopupWindow(ll_year_02);
            }
        });

    }

    /**
     * Both handlers follow the same sequence. They reset page, recompute the range and label, and
     * for the current metric blank its summary texts to "--". Then they fetch page 1, clear the
     * adapter, re-run the presenter's list init and draw the zero placeholder chart until the bean
     * callback replaces it.
     */
    private void getdata() {
        iv_year_add.setOnClickListener(new View.OnClickListener() {    //减少
            @Override
            public void onClick(View v) {
                page = 1;
                // page is reset even when the guard blocks. At time 0 nothing else happens; at
                // time 2 a tap moves the view to the range for 1.
                if (time > 0) {
                    time--;
                    FirstDay = DateTimeUtils.getTimesYearmorning(time);
                    LastDay = DateTimeUtils.getTimesYearnight(time);
                    tx_year_time.setText(DateTimeUtils.times7(String.valueOf(FirstDay)) + " - " + DateTimeUtils.times7(String.valueOf(LastDay)));
                    // These are three separate ifs, not else-ifs. The title holds one value at a
                    // time, so at most one branch runs, and if it matches none of the three
                    // strings only the date label changes.
                    if (tx_year_title.getText().toString().equals("心率")) {   //选中心率
                        tx_year_heart_min.setText("--");
                        tx_year_heart_num.setText("--");
                        tx_year_heart_grgion.setText("--");
                        tx_year_heart_max.setText("--");
                        mPresenter.getheartList(2, FirstDay, LastDay, 4, BraceletAPI.getConnectMac(), page);
                        // Clears the existing adapter before the list is set up again by
                        // initListheart, which relies on heartsAdapter already existing from the
                        // initial load.
                        heartsAdapter.refresh();
                        mPresenter.initListheart();
                        HeartrateGraphic();                        //曲线图
                    }
                    // Reaching this branch needs bloodsAdapter to be non-null. The title only
                    // becomes blood pressure through the popup option, which also runs
                    // initListbloods.
                    if (tx_year_title.getText().toString().equals("血压")) {
                        tx_year_bloods_msbp.setText("--");
                        tx_year_bloods_mdbp.setText("--");
                        tx_year_bloods_section.setText("--");
                        mPresenter.getbloodList(3, FirstDay, LastDay, 4, BraceletAPI.getConnectMac(), page);
                        bloodsAdapter.refresh();
                        mPresenter.initListbloods();
                        BloodpressureGraphic();
                    }
                    // Same precondition for osygensAdapter: the title only becomes blood oxygen
                    // through the popup option, which also runs initListoxygen.
                    if (tx_year_title.getText().toString().equals("血氧")) {
                        tx_year_oxygen_spo.setText("--");
                        tx_year_oxygen_meanspo.setText("--");
                        mPresenter.getoxygenList(4, FirstDay, LastDay, 4, BraceletAPI.getConnectMac(), page);
                        osygensAdapter.refresh();
                        mPresenter.initListoxygen();
                        SpoGraphic();
                    }
                }
            }
        });

        iv_year_cut.setOnClickListener(new View.OnClickListener() {   //增加
            @Override
            public void onClick(View v) {
                page = 1;
                // No bound check, so for example time goes from 0 to 1, then 2, on repeated taps.
                time++;
                FirstDay = DateTimeUtils.getTimesYearmorning(time);
                LastDay = DateTimeUtils.getTimesYearnight(time);
                tx_year_time.setText(DateTimeUtils.times7(String.valueOf(FirstDay)) + " - " + DateTimeUtils.times7(String.valueOf(LastDay)));
                // Mirrors the branch chain of the other button, with the same reliance on the
                // title text and on the adapters already existing.
                if (tx_year_title.getText().toString().equals("心率")) {
                    tx_year_heart_min.setText("--");
                    tx_year_heart_num.setText("--");
                    tx_year_heart_grgion.setText("--");
                    tx_year_heart_max.setText("--");
                    mPresenter.getheartList(2, FirstDay, LastDay, 4, BraceletAPI.getConnectMac(), page);
                    heartsAdapter.refresh();
                    mPresenter.initListheart();
                    HeartrateGraphic();                        //曲线图
                }
                if (tx_year_title.getText().toString().equals("血压")) {
                    tx_year_bloods_msbp.setText("--");
                    tx_year_bloods_mdbp.setText("--");
                    tx_year_bloods_section.setText("--");
                    mPresenter.getbloodList(3, FirstDay, LastDay, 4, BraceletAPI.getConnectMac(), page);
                    bloodsAdapter.refresh();
                    mPresenter.initListbloods();
                    BloodpressureGraphic();
                }
                if (tx_year_title.getText().toString().equals("血氧")) {
                    tx_year_oxygen_spo.setText("--");
                    tx_year_oxygen_meanspo.setText("--");
                    mPresenter.getoxygenList(4, FirstDay, LastDay, 4, BraceletAPI.getConnectMac(), page);
                    osygensAdapter.refresh();
                    mPresenter.initListoxygen();
                    SpoGraphic();
                }
            }
        });
    }

    /**
     * Both handlers end the refresh-layout animation themselves. Results are not awaited, because
     * the presenter delivers rows later through the DateList* callbacks.
     */
    private void getRenovate() {

        refreshLayout_month.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the fetch, so after the first page has loaded the next
                // request asks for page 2.
                page++;
                if (tx_year_title.getText().toString().equals("心率")) {   //选中心率
                    mPresenter.getheartList(2, FirstDay, LastDay, 4, BraceletAPI.getConnectMac(), page);
                }
                if (tx_year_title.getText().toString().equals("血压")) {
                    mPresenter.getbloodList(3, FirstDay, LastDay, 4, BraceletAPI.getConnectMac(), page);
                }
                if (tx_year_title.getText().toString().equals("血氧")) {
                    mPresenter.getoxygenList(4, FirstDay, LastDay, 4, BraceletAPI.getConnectMac(), page);
                }
                // Completion is reported right after the request is issued, not when the rows
                // arrive.
                refreshLayout.finishLoadMore(true);
            }
        });
        refreshLayout_month.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts paging. The adapter is then refreshed so the new
                // first page starts clean.
                page = 1;
                if (tx_year_title.getText().toString().equals("心率")) {          //心率
                    mPresenter.getheartList(2, FirstDay, LastDay, 4, BraceletAPI.getConnectMac(), page);
                    heartsAdapter.refresh();
                }
                if (tx_year_title.getText().toString().equals("血压")) {          //血压
                    mPresenter.getbloodList(3, FirstDay, LastDay, 4, BraceletAPI.getConnectMac(), page);
                    bloodsAdapter.refresh();
                }
                if (tx_year_title.getText().toString().equals("血氧")) {          //血氧
                    mPresenter.getoxygenList(4, FirstDay, LastDay, 4, BraceletAPI.getConnectMac(), page);
                    osygensAdapter.refresh();
                }
                // As with load-more, the refresh indicator is closed without waiting for the
                // response.
                refreshLayout.finishRefresh(true);
            }
        });
    }

    @Override
    protected boolean useEventBus() {
        // This fragment opts out of EventBus registration in BaseFragment.
        return false;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        // The layout whose ids the @BindView fields above refer to.
        return R.layout.fragment_year;
    }

    @Override
    public void showError(String msg) {

    }

    //============列表===============
    @Override
    public void DateListheart(List<HeartsBean.DataBean> heartsBeanList) {             //加载心率列表
        // Hands the rows to the existing adapter. heartsAdapter must already have been created by
        // initheartList.
        heartsAdapter.setDataResource(heartsBeanList);
    }

    @Override
    public void initheartList(List<HeartsBean.DataBean> heartsBeanList) {             //初始化心率
        // Each init builds a fresh adapter and layout manager and swaps them into the one
        // RecyclerView, which all three metrics share.
        heartsAdapter = new HeartsAdapter(heartsBeanList, getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rx_month_rx.setLayoutManager(layoutManager);
        rx_month_rx.setAdapter(heartsAdapter);
    }

    @Override
    public void DateListblood(List<BloodsBean.DataBean> bloodsBeanList) {              //血压加载
        // bloodsAdapter must already exist from initbloodList.
        bloodsAdapter.setDataResource(bloodsBeanList);
    }

    @Override
    public void initbloodList(List<BloodsBean.DataBean> bloodsBeanList) {              //血压
        // Replaces whatever adapter the shared list was showing with a new blood pressure adapter.
        bloodsAdapter = new BloodsAdapter(bloodsBeanList, getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rx_month_rx.setLayoutManager(layoutManager);
        rx_month_rx.setAdapter(bloodsAdapter);
    }

    @Override
    public void DateListoxygen(List<OxygensBean.DataBean> oxygensBeanList) {           //血氧加载
        // osygensAdapter must already exist from initoxygenList.
        osygensAdapter.setDataResource(oxygensBeanList);
    }

    @Override
    public void initoxygenList(List<OxygensBean.DataBean> oxygensBeanList) {           //初始化血氧
        // Replaces the shared list's adapter with a new blood oxygen adapter.
        osygensAdapter = new OsygensAdapter(oxygensBeanList, getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rx_month_rx.setLayoutManager(layoutManager);
        rx_month_rx.setAdapter(osygensAdapter);
    }

    //======================统计与曲线=============

    @Override
    public void DateListheartbean(HeartsBean.ListBean listBean) {             //统计数据与曲线图

        // When getValue is null, the four heart texts keep their current contents, which are "--"
        // after a year change.
        if (listBean.getValue() != null) {
            tx_year_heart_max.setText(String.valueOf(listBean.getValue().getNum5()));    //最大
            tx_year_heart_min.setText(String.valueOf(listBean.getValue().getNum6()));    //最小
            // "%.1f" rounds to one decimal, for example 72.46 becomes "72.5". The decimal
            // separator follows the device's default locale.
            String num8 = String.format("%.1f", listBean.getValue().getNum8());
            tx_year_heart_num.setText(num8);                                             //平均
            tx_year_heart_grgion.setText(listBean.getValue().getNum9());                 //区间
        }

        // When the curve is null, the zero placeholder drawn by HeartrateGraphic remains on
        // screen.
        if (listBean.getCurve() != null) {                                          //曲线图

            // lines holds one int array per curve. x_list labels the value axis from 0 to 180 in
            // steps of 30, and n_list labels the month axis with a blank first slot.
            List<int[]> lines = new ArrayList<>();
            String[] x_list = {"0", "30", "60", "90", "120", "150", "180"};
            String[] n_list = {"", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
            // Each month variable stays 0 when its reading is missing.
            int one = 0, two = 0, three = 0, four = 0, five = 0, six = 0, seven = 0, eight = 0, nine = 0, ten = 0, eleven = 0, twelve = 0;

            // Months are read by index 0 to 11 into one through twelve. Because get(11) is called,
            // getMonth must return at least 12 entries or an IndexOutOfBoundsException is thrown.
            if (listBean.getCurve().getMonth().get(0).getV().getFlag2() != null) {
                String one1 = listBean.getCurve().getMonth().get(0).getV().getFlag2();
                // Any fraction is cut off at the first ".", for example "86.7" becomes "86" and
                // then 86. A value with no "." is parsed as it is, and non-numeric text throws
                // NumberFormatException.
                one = Integer.parseInt(one1.contains(".") ? one1.substring(0, one1.indexOf(".")) : one1);
            }

            if (listBean.getCurve().getMonth().get(1).getV().getFlag2() != null) {
                String two1 = listBean.getCurve().getMonth().get(1).getV().getFlag2();
                two = Integer.parseInt(two1.contains(".") ? two1.substring(0, two1.indexOf(".")) : two1);
            }

            if (listBean.getCurve().getMonth().get(2).getV().getFlag2() != null) {
                String three1 = listBean.getCurve().getMonth().get(2).getV().getFlag2();
                three = Integer.parseInt(three1.contains(".") ? three1.substring(0, three1.indexOf(".")) : three1);
            }

            if (listBean.getCurve().getMonth().get(3).getV().getFlag2() != null) {
                String four1 = listBean.getCurve().getMonth().get(3).getV().getFlag2();
                four = Integer.parseInt(four1.contains(".") ? four1.substring(0, four1.indexOf(".")) : four1);
            }

            if (listBean.getCurve().getMonth().get(4).getV().getFlag2() != null) {
                String five1 = listBean.getCurve().getMonth().get(4).getV().getFlag2();
                five = Integer.parseInt(five1.contains(".") ? five1.substring(0, five1.indexOf(".")) : five1);
            }

            if (listBean.getCurve().getMonth().get(5).getV().getFlag2() != null) {
                String six1 = listBean.getCurve().getMonth().get(5).getV().getFlag2();
                six = Integer.parseInt(six1.contains(".") ? six1.substring(0, six1.indexOf(".")) : six1);
            }

            if (listBean.getCurve().getMonth().get(6).getV().getFlag2() != null) {
                String seven1 = listBean.getCurve().getMonth().get(6).getV().getFlag2();
                seven = Integer.parseInt(seven1.contains(".") ? seven1.substring(0, seven1.indexOf(".")) : seven1);
            }

            if (listBean.getCurve().getMonth().get(7).getV().getFlag2() != null) {
                String eight1 = listBean.getCurve().getMonth().get(7).getV().getFlag2();
                eight = Integer.parseInt(eight1.contains(".") ? eight1.substring(0, eight1.indexOf(".")) : eight1);
            }

            if (listBean.getCurve().getMonth().get(8).getV().getFlag2() != null) {
                String nine1 = listBean.getCurve().getMonth().get(8).getV().getFlag2();
                nine = Integer.parseInt(nine1.contains(".") ? nine1.substring(0, nine1.indexOf(".")) : nine1);
            }

            if (listBean.getCurve().getMonth().get(9).getV().getFlag2() != null) {
                String ten1 = listBean.getCurve().getMonth().get(9).getV().getFlag2();
                // Same truncation, done in two steps: "64.2" becomes "64" and then 64.
                ten1 = ten1.contains(".") ? ten1.substring(0, ten1.indexOf(".")) : ten1;
                ten = Integer.parseInt(ten1);
            }

            if (listBean.getCurve().getMonth().get(10).getV().getFlag2() != null) {
                String eleven1 = listBean.getCurve().getMonth().get(10).getV().getFlag2();
                eleven1 = eleven1.contains(".") ? eleven1.substring(0, eleven1.indexOf(".")) : eleven1;
                eleven = Integer.parseInt(eleven1);
            }

            if (listBean.getCurve().getMonth().get(11).getV().getFlag2() != null) {
                String twelve1 = listBean.getCurve().getMonth().get(11).getV().getFlag2();
                twelve = Integer.parseInt(twelve1.contains(".") ? twelve1.substring(0, twelve1.indexOf(".")) : twelve1);
            }

            // The leading 0 sits under n_list's blank label, so month m is at index m and the
            // array has 13 entries, matching the 13 labels.
            int[] list = new int[]{0, one, two, three, four, five, six, seven, eight, nine, ten, eleven, twelve};
            List<Integer> lines_list = new ArrayList<>();
            lines.add(list);
            // lines_list is parallel to lines: the colour at position i is used for the curve at
            // position i.
            lines_list.add(R.color.color_FFE000);
            // The old chart is removed first so the new one replaces it instead of stacking.
            customCurveChart2.removeAllViews();
            customCurveChart2.addView(new CustomCurveChart(getContext(), n_list, x_list, lines, lines_list, true));
        }
    }

    @Override
    public void DateListbloodbean(BloodsBean.ListBean listBean) {             //统计数据与曲线图

        if (listBean.getValue() != null) {
            // Shows the max and min content of each pressure joined by "/", for example a max of
            // "140" and a min of "118" display as "140/118". getNum13 and getNum14 must be
            // non-null here.
            tx_year_bloods_msbp.setText(listBean.getValue().getNum13().getMaxContent() + "/" + listBean.getValue().getNum13().getMinContent());    //收缩压
            tx_year_bloods_mdbp.setText(listBean.getValue().getNum14().getMaxContent() + "/" + listBean.getValue().getNum14().getMinContent());    //舒张压
            tx_year_bloods_section.setText(listBean.getValue().getNum19());                                                                         //平均值
        }

        if (listBean.getCurve() != null) {                                  //曲线图
            List<int[]> lines = new ArrayList<>();
            String[] x_list = {"0", "30", "60", "90", "120", "150", "180"};
            String[] n_list = {"", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
            // one through twelve collect the monthly max content and oneA through twelveA the
            // monthly min content. Any month whose flag4 is null stays 0 in both.
            int one = 0, two = 0, three = 0, four = 0, five = 0, six = 0, seven = 0, eight = 0, nine = 0, ten = 0, eleven = 0, twelve = 0;
            int oneA = 0, twoA = 0, threeA = 0, fourA = 0, fiveA = 0, sixA = 0, sevenA = 0, eightA = 0, nineA = 0, tenA = 0, elevenA = 0, twelveA = 0;

            //============高压===============
            if (listBean.getCurve().getMonth().get(0).getV().getFlag4() != null) {
                // First pass: the max content of each month, truncated at the first "." as for
                // heart rate. Only flag4 itself is null-checked, so a null max content inside a
                // non-null flag4 throws.
                String one1 = listBean.getCurve().getMonth().get(0).getV().getFlag4().getMaxContent();
                one = Integer.parseInt(one1.contains(".") ? one1.substring(0, one1.indexOf(".")) : one1);
            }

            if (listBean.getCurve().getMonth().get(1).getV().getFlag4() != null) {
                String two1 = listBean.getCurve().getMonth().get(1).getV().getFlag4().getMaxContent();
                // For example "132.5" becomes "132" and then 132.
                two1 = two1.contains(".") ? two1.substring(0, two1.indexOf(".")) : two1;
                two = Integer.parseInt(two1);
            }

            if (listBean.getCurve().getMonth().get(2).getV().getFlag4() != null) {
                String three1 = listBean.getCurve().getMonth().get(2).getV().getFlag4().getMaxContent();
                three1 = three1.contains(".") ? three1.substring(0, three1.indexOf(".")) : three1;
                three = Integer.parseInt(three1);
            }

            if (listBean.getCurve().getMonth().get(3).getV().getFlag4() != null) {
                String four1 = listBean.getCurve().getMonth().get(3).getV().getFlag4().getMaxContent();
                four1 = four1.contains(".") ? four1.substring(0, four1.indexOf(".")) : four1;
                four = Integer.parseInt(four1);
            }

            if (listBean.getCurve().getMonth().get(4).getV().getFlag4() != null) {
                String five1 = listBean.getCurve().getMonth().get(4).getV().getFlag4().getMaxContent();
                five1 = five1.contains(".") ? five1.substring(0, five1.indexOf(".")) : five1;
                five = Integer.parseInt(five1);
            }

            if (listBean.getCurve().getMonth().get(5).getV().getFlag4() != null) {
                String six1 = listBean.getCurve().getMonth().get(5).getV().getFlag4().getMaxContent();
                six1 = six1.contains(".") ? six1.substring(0, six1.indexOf(".")) : six1;
                six = Integer.parseInt(six1);
            }

            if (listBean.getCurve().getMonth().get(6).getV().getFlag4() != null) {
                String seven1 = listBean.getCurve().getMonth().get(6).getV().getFlag4().getMaxContent();
                seven1 = seven1.contains(".") ? seven1.substring(0, seven1.indexOf(".")) : seven1;
                seven = Integer.parseInt(seven1);
            }

            if (listBean.getCurve().getMonth().get(7).getV().getFlag4() != null) {
                String eight1 = listBean.getCurve().getMonth().get(7).getV().getFlag4().getMaxContent();
                eight1 = eight1.contains(".") ? eight1.substring(0, eight1.indexOf(".")) : eight1;
                eight = Integer.parseInt(eight1);
            }

            if (listBean.getCurve().getMonth().get(8).getV().getFlag4() != null) {
                String nine1 = listBean.getCurve().getMonth().get(8).getV().getFlag4().getMaxContent();
                nine1 = nine1.contains(".") ? nine1.substring(0, nine1.indexOf(".")) : nine1;
                nine = Integer.parseInt(nine1);
            }

            if (listBean.getCurve().getMonth().get(9).getV().getFlag4() != null) {
                String ten1 = listBean.getCurve().getMonth().get(9).getV().getFlag4().getMaxContent();
                ten1 = ten1.contains(".") ? ten1.substring(0, ten1.indexOf(".")) : ten1;
                ten = Integer.parseInt(ten1);
            }

            if (listBean.getCurve().getMonth().get(10).getV().getFlag4() != null) {
                String eleven1 = listBean.getCurve().getMonth().get(10).getV().getFlag4().getMaxContent();
                eleven1 = eleven1.contains(".") ? eleven1.substring(0, eleven1.indexOf(".")) : eleven1;
                eleven = Integer.parseInt(eleven1);
            }

            if (listBean.getCurve().getMonth().get(11).getV().getFlag4() != null) {
                String twelve1 = listBean.getCurve().getMonth().get(11).getV().getFlag4().getMaxContent();
                twelve = Integer.parseInt(twelve1.contains(".") ? twelve1.substring(0, twelve1.indexOf(".")) : twelve1);
            }

            //==================低压===============
            if (listBean.getCurve().getMonth().get(0).getV().getFlag4() != null) {
                // Second pass over the same twelve months, now reading min content into the A
                // variables with the same truncation and the same null rule.
                String one1_ = listBean.getCurve().getMonth().get(0).getV().getFlag4().getMinContent();
                oneA = Integer.parseInt(one1_.contains(".") ? one1_.substring(0, one1_.indexOf(".")) : one1_);
            }

            if (listBean.getCurve().getMonth().get(1).getV().getFlag4() != null) {
                String two1_1 = listBean.getCurve().getMonth().get(1).getV().getFlag4().getMinContent();
                // For example "84.9" becomes "84" and then 84.
                two1_1 = two1_1.contains(".") ? two1_1.substring(0, two1_1.indexOf(".")) : two1_1;
                twoA = Integer.parseInt(two1_1);
            }

            if (listBean.getCurve().getMonth().get(2).getV().getFlag4() != null) {
                String three1_1 = listBean.getCurve().getMonth().get(2).getV().getFlag4().getMinContent();
                three1_1 = three1_1.contains(".") ? three1_1.substring(0, three1_1.indexOf(".")) : three1_1;
                threeA = Integer.parseInt(three1_1);
            }

            if (listBean.getCurve().getMonth().get(3).getV().getFlag4() != null) {
                String four1_1 = listBean.getCurve().getMonth().get(3).getV().getFlag4().getMinContent();
                four1_1 = four1_1.contains(".") ? four1_1.substring(0, four1_1.indexOf(".")) : four1_1;
                fourA = Integer.parseInt(four1_1);
            }

            if (listBean.getCurve().getMonth().get(4).getV().getFlag4() != null) {
                String five1_1 = listBean.getCurve().getMonth().get(4).getV().getFlag4().getMinContent();
                five1_1 = five1_1.contains(".") ? five1_1.substring(0, five1_1.indexOf(".")) : five1_1;
                fiveA = Integer.parseInt(five1_1);
            }

            if (listBean.getCurve().getMonth().get(5).getV().getFlag4() != null) {
                String six1_1 = listBean.getCurve().getMonth().get(5).getV().getFlag4().getMinContent();
                six1_1 = six1_1.contains(".") ? six1_1.substring(0, six1_1.indexOf(".")) : six1_1;
                sixA = Integer.parseInt(six1_1);
            }

            if (listBean.getCurve().getMonth().get(6).getV().getFlag4() != null) {
                String seven1_1 = listBean.getCurve().getMonth().get(6).getV().getFlag4().getMinContent();
                seven1_1 = seven1_1.contains(".") ? seven1_1.substring(0, seven1_1.indexOf(".")) : seven1_1;
                sevenA = Integer.parseInt(seven1_1);
            }

            if (listBean.getCurve().getMonth().get(7).getV().getFlag4() != null) {
                String eight1_1 = listBean.getCurve().getMonth().get(7).getV().getFlag4().getMinContent();
                eight1_1 = eight1_1.contains(".") ? eight1_1.substring(0, eight1_1.indexOf(".")) : eight1_1;
                eightA = Integer.parseInt(eight1_1);
            }

            if (listBean.getCurve().getMonth().get(8).getV().getFlag4() != null) {
                String nine1_1 = listBean.getCurve().getMonth().get(8).getV().getFlag4().getMinContent();
                nine1_1 = nine1_1.contains(".") ? nine1_1.substring(0, nine1_1.indexOf(".")) : nine1_1;
                nineA = Integer.parseInt(nine1_1);
            }

            if (listBean.getCurve().getMonth().get(9).getV().getFlag4() != null) {
                String ten1_1 = listBean.getCurve().getMonth().get(9).getV().getFlag4().getMinContent();
                ten1_1 = ten1_1.contains(".") ? ten1_1.substring(0, ten1_1.indexOf(".")) : ten1_1;
                tenA = Integer.parseInt(ten1_1);
            }

            if (listBean.getCurve().getMonth().get(10).getV().getFlag4() != null) {
                String eleven1_1 = listBean.getCurve().getMonth().get(10).getV().getFlag4().getMinContent();
                eleven1_1 = eleven1_1.contains(".") ? eleven1_1.substring(0, eleven1_1.indexOf(".")) : eleven1_1;
                elevenA = Integer.parseInt(eleven1_1);
            }

            if (listBean.getCurve().getMonth().get(11).getV().getFlag4() != null) {
                String twelve1_1 = listBean.getCurve().getMonth().get(11).getV().getFlag4().getMinContent();
                twelveA = Integer.parseInt(twelve1_1.contains(".") ? twelve1_1.substring(0, twelve1_1.indexOf(".")) : twelve1_1);
            }

            // Both arrays start with 0 under the blank month label, like the heart rate curve.
            int[] list = new int[]{0, one, two, three, four, five, six, seven, eight, nine, ten, eleven, twelve};   //高压
            int[] list1 = new int[]{0, oneA, twoA, threeA, fourA, fiveA, sixA, sevenA, eightA, nineA, tenA, elevenA, twelveA};//低压
            List<Integer> lines_list = new ArrayList<>();
            // Curve and colour are added in pairs: the max curve first in color_0D639D, then the
            // min curve in color_BE8DFF. Reordering only one of the two lists would swap the
            // colours.
            lines.add(list);
            lines_list.add(R.color.color_0D639D);
            lines.add(list1);
            lines_list.add(R.color.color_BE8DFF);

            // Replaces the two-line placeholder from BloodpressureGraphic.
            customCurveChart2.removeAllViews();
            customCurveChart2.addView(new CustomCurveChart(getContext(), n_list, x_list, lines, lines_list, true));
        }
    }

    @Override
    public void DateListoxygenbean(OxygensBean.ListBean listBean) {             //统计数据与曲线图

        if (listBean.getValue() != null) {
            // doubleTrans drops a zero fraction, so 97.0 shows as "97%" while 96.5 shows as
            // "96.5%".
            String num11 = doubleTrans(listBean.getValue().getNum11());
            tx_year_oxygen_meanspo.setText(num11 + "%");                        //平均值
            // The lowest value is shown as returned, with no "%" added, unlike the average.
            tx_year_oxygen_spo.setText(listBean.getValue().getNum12());         //最低值
        }

        // When the curve is null, the SpoGraphic placeholder stays.
        if (listBean.getCurve() != null) {                          //曲线图
            List<int[]> lines = new ArrayList<>();
            String[] x_list = {"0", "30", "60", "90", "120", "150", "180"};
            String[] n_list = {"", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
            int one = 0, two = 0, three = 0, four = 0, five = 0, six = 0, seven = 0, eight = 0, nine = 0, ten = 0, eleven = 0, twelve = 0;

            // Blood oxygen reads flag3 for each month, with the same 12-entry requirement,
            // null-means-0 rule and cut-at-"." parsing as the heart rate curve.
            if (listBean.getCurve().getMonth().get(0).getV().getFlag3() != null) {
                String one1 = listBean.getCurve().getMonth().get(0).getV().getFlag3();
                one = Integer.parseInt(one1.contains(".") ? one1.substring(0, one1.indexOf(".")) : one1);
            }

            if (listBean.getCurve().getMonth().get(1).getV().getFlag3() != null) {
                String two1 = listBean.getCurve().getMonth().get(1).getV().getFlag3();
                two = Integer.parseInt(two1.contains(".") ? two1.substring(0, two1.indexOf(".")) : two1);
            }

            if (listBean.getCurve().getMonth().get(2).getV().getFlag3() != null) {
                String three1 = listBean.getCurve().getMonth().get(2).getV().getFlag3();
                three = Integer.parseInt(three1.contains(".") ? three1.substring(0, three1.indexOf(".")) : three1);
            }

            if (listBean.getCurve().getMonth().get(3).getV().getFlag3() != null) {
                String four1 = listBean.getCurve().getMonth().get(3).getV().getFlag3();
                four = Integer.parseInt(four1.contains(".") ? four1.substring(0, four1.indexOf(".")) : four1);
            }

            if (listBean.getCurve().getMonth().get(4).getV().getFlag3() != null) {
                String five1 = listBean.getCurve().getMonth().get(4).getV().getFlag3();
                five = Integer.parseInt(five1.contains(".") ? five1.substring(0, five1.indexOf(".")) : five1);
            }

            if (listBean.getCurve().getMonth().get(5).getV().getFlag3() != null) {
                String six1 = listBean.getCurve().getMonth().get(5).getV().getFlag3();
                six = Integer.parseInt(six1.contains(".") ? six1.substring(0, six1.indexOf(".")) : six1);
            }

            if (listBean.getCurve().getMonth().get(6).getV().getFlag3() != null) {
                String seven1 = listBean.getCurve().getMonth().get(6).getV().getFlag3();
                seven = Integer.parseInt(seven1.contains(".") ? seven1.substring(0, seven1.indexOf(".")) : seven1);
            }

            if (listBean.getCurve().getMonth().get(7).getV().getFlag3() != null) {
                String eight1 = listBean.getCurve().getMonth().get(7).getV().getFlag3();
                eight = Integer.parseInt(eight1.contains(".") ? eight1.substring(0, eight1.indexOf(".")) : eight1);
            }

            if (listBean.getCurve().getMonth().get(8).getV().getFlag3() != null) {
                String nine1 = listBean.getCurve().getMonth().get(8).getV().getFlag3();
                nine = Integer.parseInt(nine1.contains(".") ? nine1.substring(0, nine1.indexOf(".")) : nine1);
            }

            if (listBean.getCurve().getMonth().get(9).getV().getFlag3() != null) {
                String ten1 = listBean.getCurve().getMonth().get(9).getV().getFlag3();
                // For example "95.8" becomes "95" and then 95.
                ten1 = ten1.contains(".") ? ten1.substring(0, ten1.indexOf(".")) : ten1;
                ten = Integer.parseInt(ten1);
            }

            if (listBean.getCurve().getMonth().get(10).getV().getFlag3() != null) {
                String eleven1 = listBean.getCurve().getMonth().get(10).getV().getFlag3();
                eleven1 = eleven1.contains(".") ? eleven1.substring(0, eleven1.indexOf(".")) : eleven1;
                eleven = Integer.parseInt(eleven1);
            }

            if (listBean.getCurve().getMonth().get(11).getV().getFlag3() != null) {
                String twelve1 = listBean.getCurve().getMonth().get(11).getV().getFlag3();
                twelve = Integer.parseInt(twelve1.contains(".") ? twelve1.substring(0, twelve1.indexOf(".")) : twelve1);
            }

            // The 13 entries line up with n_list: index 0 is the blank slot and indexes 1 to 12
            // are the months.
            int[] list = new int[]{0, one, two, three, four, five, six, seven, eight, nine, ten, eleven, twelve};
            List<Integer> lines_list = new ArrayList<>();
            lines.add(list);
            lines_list.add(R.color.color_FF6565);
            // Replaces the single-line placeholder with the parsed curve.
            customCurveChart2.removeAllViews();
            customCurveChart2.addView(new CustomCurveChart(getContext(), n_list, x_list, lines, lines_list, true));
        }
    }

    //==========================pop=====================
    public void PopWindow(Activity context) {

        // Each call replaces popupWindow with a new instance, so listener state is never carried
        // over between openings.
        popupWindow = new PopupWindow();
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The inflated layout must contain the three ll_week_pop ids looked up below.
        conentView = layoutInflater.inflate(R.layout.pop_week, null);  //xml文件
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        // The popup spans the full display width, and its height wraps the inflated content.
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        popupWindow.setContentView(conentView);
        popupWindow.setWidth(w);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets a tap outside the popup close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // Alpha 0 makes the background fully transparent, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);

        LinearLayout ll_week_pop_01 = (LinearLayout) conentView.findViewById(R.id.ll_week_pop_01);    //点击更变数据
        LinearLayout ll_week_pop_02 = (LinearLayout) conentView.findViewById(R.id.ll_week_pop_02);
        LinearLayout ll_week_pop_03 = (LinearLayout) conentView.findViewById(R.id.ll_week_pop_03);

        // All three options repeat the same order: reset page, adjust the shared blood pressure
        // panel, set the title, fetch page 1, init the list, draw the placeholder chart and
        // finally dismiss. Setting the title early means later taps route to the chosen metric.
        ll_week_pop_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                page = 1;
                rl_bloodpressure_week.setVisibility(View.GONE);
                // HeartrateGraphic sets the same title again; the title is set here as well for
                // consistency with the other two options.
                tx_year_title.setText("心率");
                mPresenter.getheartList(2, FirstDay, LastDay, 4, BraceletAPI.getConnectMac(), page);
                mPresenter.initListheart();                //初始化心率
                HeartrateGraphic();                        //曲线图

                popupWindow.dismiss();
            }
        });

        ll_week_pop_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                rl_bloodpressure_week.setVisibility(View.VISIBLE);
                // The title must be set here because BloodpressureGraphic does not write the
                // title.
                tx_year_title.setText("血压");

                mPresenter.getbloodList(3, FirstDay, LastDay, 4, BraceletAPI.getConnectMac(), page);
                // This is the step that first creates bloodsAdapter. The step buttons and refresh
                // rely on it once the title reads blood pressure.
                mPresenter.initListbloods();               //初始化血压

                BloodpressureGraphic();

                popupWindow.dismiss();
            }
        });

        ll_week_pop_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                rl_bloodpressure_week.setVisibility(View.GONE);
                // SpoGraphic does not set the title either, so this line is what switches the mode
                // to blood oxygen.
                tx_year_title.setText("血氧");
                mPresenter.getoxygenList(4, FirstDay, LastDay, 4, BraceletAPI.getConnectMac(), page);
                // This is the step that first creates osygensAdapter, which later refreshes depend
                // on.
                mPresenter.initListoxygen();               // 初始化血氧

                SpoGraphic();

                popupWindow.dismiss();

            }
        });
    }

    /**
     * Shows the popup below the anchor, shifted down by 15 pixels, or dismisses it if it is
     * already showing. On the tap path PopWindow has just created a new, unshown instance, so the
     * show branch runs.
     */
    public void showPopupWindow(View view) {
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(view, 0, 15);
        } else {

            popupWindow.dismiss();
        }
    }

    /**
     * 心率曲线图
     */
    private void HeartrateGraphic() {
        // This is the only graphic method that writes the title, which is why initData's mode
        // starts as heart rate.
        tx_year_title.setText("心率");
        rl_year_heartrate.setVisibility(View.VISIBLE);
        rl_year_bloodpressure.setVisibility(View.GONE);
        rl_year_spo.setVisibility(View.GONE);

        String[] x_list = {"0", "30", "60", "90", "120", "150", "180"};     //数值刻度
        String[] n_list = {"", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};       //月份刻度

        List<int[]> lines = new ArrayList<>();
        List<Integer> lines_list = new ArrayList<>();
        // Thirteen zeros: one under the blank label and one for each month. The real values come
        // later from DateListheartbean.
        int[] list = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

        lines.add(list);
        lines_list.add(R.color.color_FFE000);
        customCurveChart2.removeAllViews();
        customCurveChart2.addView(new CustomCurveChart(getContext(), n_list, x_list, lines, lines_list, true));
    }

    /**
     * 血压曲线图
     */
    private void BloodpressureGraphic() {
        rl_year_heartrate.setVisibility(View.GONE);
        rl_year_bloodpressure.setVisibility(View.VISIBLE);
        rl_year_spo.setVisibility(View.GONE);

        String[] x_list = {"0", "30", "60", "90", "120", "150", "180"};     //数值刻度
        String[] n_list = {"", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};       //月份刻度

        List<int[]> lines = new ArrayList<>();
        List<Integer> lines_list = new ArrayList<>();
        // Two zero curves keep the colour pairing the same as the real max and min curves drawn by
        // DateListbloodbean.
        int[] list = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        int[] list1 = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};


        lines.add(list);
        lines_list.add(R.color.color_0D639D);

        lines.add(list1);
        lines_list.add(R.color.color_BE8DFF);

        customCurveChart2.removeAllViews();
        customCurveChart2.addView(new CustomCurveChart(getContext(), n_list, x_list, lines, lines_list, true));
    }

    /**
     * 血氧曲线图
     */
    private void SpoGraphic() {
        rl_year_heartrate.setVisibility(View.GONE);
        rl_year_bloodpressure.setVisibility(View.GONE);
        rl_year_spo.setVisibility(View.VISIBLE);

        String[] x_list = {"0", "30", "60", "90", "120", "150", "180"};     //数值刻度
        String[] n_list = {"", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};       //月份刻度

        List<int[]> lines = new ArrayList<>();
        List<Integer> lines_list = new ArrayList<>();
        // A single zero curve in the same colour DateListoxygenbean later uses for the real data.
        int[] list = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

        lines.add(list);
        lines_list.add(R.color.color_FF6565);
        customCurveChart2.removeAllViews();
        customCurveChart2.addView(new CustomCurveChart(getContext(), n_list, x_list, lines, lines_list, true));
    }

    //整数值去掉小数部分
    public String doubleTrans(double num) {
        // Math.round returns the nearest long. A difference of zero means there is no fraction:
        // 98.0 gives 98 - 98.0 = 0 and returns "98", while 98.4 gives 98 - 98.4, which is
        // non-zero, and returns "98.4".
        if (Math.round(num) - num == 0) {
            // Casting to long removes the ".0" that String.valueOf(double) would otherwise add.
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }

}
