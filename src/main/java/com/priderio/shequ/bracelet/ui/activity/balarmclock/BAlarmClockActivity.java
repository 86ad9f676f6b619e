/*
 * Screen that lists bracelet alarm clocks and edits one in an inline dialog overlay. Data arrives
 * through the contract's View methods: initList creates the list adapter, notifyDataList appends
 * to it, and showAlarmClockDialog opens the editor. Hour and minute wheels store their selected
 * indices in checkHour and checkMinute, and the finish button sends these to the presenter. Repeat
 * days and the remind-later interval are picked in bottom popups. Each popup dims the window and
 * reports back through the presenter's setRepatList or setInterval.
 */
package com.priderio.shequ.bracelet.ui.activity.balarmclock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priderio.shequ.R;
import com.priderio.shequ.bracelet.adapter.ClockRepatDialogAdapter;
import com.priderio.shequ.bracelet.adapter.MyAlarmClockListAdapter;
import com.priderio.shequ.utils.DataPickUtils;
import com.priderio.shequ.utils.ResultDataInfo;
import com.priderio.shequ.widget.MyOnItemClickListener;
import com.priderio.shequ.widget.wheelview.LoopView;
import com.priderio.shequ.widget.wheelview.OnItemSelectedListener;
import com.lv.baselibs.base.BaseMvpActivity;
import com.tjdL4.tjdmain.contr.AlarmClock;

import java.util.List;

public class BAlarmClockActivity extends BaseMvpActivity<BAlarmClockPresenter>
implements BAlarmClockContract.View, MyOnItemClickListener {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.top_status_bar_rl)
    RelativeLayout top_status_bar_rl;

    @BindView(R.id.rv_alarm_clock_list)
    RecyclerView rv_alarm_clock_list;

    @BindView(R.id.rl_hours)
    RelativeLayout rl_hours;
    @BindView(R.id.rl_minutes)
    RelativeLayout rl_minutes;
    @BindView(R.id.rl_alarm_clock_dialog_all)
    RelativeLayout rl_alarm_clock_dialog_all;
    @BindView(R.id.ll_repeat_all)
    LinearLayout ll_repeat_all;
    @BindView(R.id.tv_remind_later_text)
    TextView tv_remind_later_text;
    @BindView(R.id.tv_repeat_title)
    TextView tv_repeat_title;

    /**
     * Remind-later value confirmed in the popup. It is a wheel index and is also pushed to the
     * presenter and shown in tv_remind_later_text.
     */
    private int interval;
    /**
     * Working wheel index while the remind-later popup is open. It is seeded from the presenter
     * and copied to interval only when the user saves.
     */
    private int defaultinterval;

    private MyAlarmClockListAdapter adapter;
    /**
     * Index into the hour wheel's item list, not necessarily the hour itself. It is reset to 0 by
     * hideAlarmDialog.
     */
    private int checkHour = 0;
    private int checkMinute = 0;

    @Override
    protected BAlarmClockPresenter createPresenter() {
        return new BAlarmClockPresenter();
    }

    @Override
    protected void initView() {
        // Resource id 0 removes the background, so the title bar and the status bar area show what
        // lies behind them.
        titlebar.setBackgroundResource(0);
        setTitle(getResources().getString(R.string.b_alarm_clock));
        top_status_bar_rl.setBackgroundResource(0);
    }

    @Override
    protected void initData() {

    }

    /**
     * notifyDataList appends to the adapter that initList creates, so the list must be set up
     * before alarms are fetched.
     */
    @Override
    protected void initListener() {
        mPresenter.initList();
        mPresenter.getAlarmClockList();

    }

    @Override
    public void initList(List<AlarmClock.AlarmClockData> list) {
        adapter = new MyAlarmClockListAdapter(this, list);
        adapter.setMyOnItemClickListener(this);
        rv_alarm_clock_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_alarm_clock_list.setAdapter(adapter);
    }

    @Override
    public void notifyDataList(List<AlarmClock.AlarmClockData> list) {
        // Depends on adapter already being built by initList; before that it is null.
        adapter.appendData(list);
    }

    /**
     * Rebuilds the hour wheel from scratch each time. check is stored immediately so that
     * finishing without scrolling still sends the initial position.
     */
    @Override
    public void initHour(List<String> list, int check) {
        checkHour = check;
        // Clears any wheel left from an earlier dialog so that two wheels never stack.
        rl_hours.removeAllViews();
        LoopView loopView = new LoopView(this);
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                Log.d("debug", "Item " + index);
                checkHour = index;
            }
        });
        loopView.setItems(list);
        loopView.setInitPosition(check);
        loopView.setTextSize(20);
        loopView.setNotLoop();
        loopView.setViewPadding(10, 0, 10, 0);
        rl_hours.addView(loopView);
    }

    @Override
    public void initMinute(List<String> list, int check) {

        // Same pattern as the hour wheel. The initial index is stored first, and scrolling
        // overwrites checkMinute.
        checkMinute = check;
        rl_minutes.removeAllViews();
        LoopView loopView = new LoopView(this);
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                Log.d("debug", "Item " + index);
                checkMinute = index;
            }
        });
        loopView.setItems(list);
        loopView.setInitPosition(check);
        loopView.setTextSize(20);
        loopView.setNotLoop();
        loopView.setViewPadding(10, 0, 10, 0);
        rl_minutes.addView(loopView);
    }

    /**
     * Opens the overlay and fills both wheels at the given indices from the presenter's model
     * lists. The label shows interval as plain text. The repeat label starts as "永不" and is
     * replaced only if DataPickUtils reports a day list. A week of 128 or more keeps "永不", while
     * week 0 is still handed to DataPickUtils here.
     */
    @Override
    public void showAlarmClockDialog(int hour, int minute, int interval, int week) {
        rl_alarm_clock_dialog_all.setVisibility(View.VISIBLE);
        initHour(mPresenter.getModel().getHours(), hour);
        initMinute(mPresenter.getModel().getMinutes(), minute);
        tv_remind_later_text.setText(interval+"");
        tv_repeat_title.setText("永不");
        if(week<128){
            DataPickUtils dataPickUtils = new DataPickUtils(week, new DataPickUtils.DataPickResultListener() {
                @Override
                public void onDataPickResult(List<Integer> intList) {
                    tv_repeat_title.setText(ResultDataInfo.getWeekTitle(intList));
                }
            });
            dataPickUtils.start();
        }else tv_repeat_title.setText("永不");

    }

    /**
     * The dialog body (ll_alarm_clock_info) gets a click handler that does nothing. This makes it
     * consume taps, so a tap inside the dialog does not reach the overlay behind it, which closes
     * the dialog.
     */
    @OnClick({R.id.rl_alarm_clock_dialog_all, R.id.ll_alarm_clock_info, R.id.tv_dialog_finish,
        R.id.tv_dialog_cancle, R.id.ll_repeat_all, R.id.ll_remind_later_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_alarm_clock_dialog_all:
                hideAlarmDialog();
                break;
            case R.id.ll_alarm_clock_info:
                break;
            case R.id.tv_dialog_cancle:
                hideAlarmDialog();
                break;
            case R.id.tv_dialog_finish:
                // Sends the wheel indices to the presenter. The dialog is not hidden here.
                mPresenter.setAlarmClock((checkHour), checkMinute);
                break;
            case R.id.ll_repeat_all:
                showRepatView(mPresenter.getWeek());
                break;
            case R.id.ll_remind_later_all:
                showRemindLaterView(mPresenter.getRemindLaterText());
                break;
        }
    }

    /**
     * Builds a bottom popup, 1000 px tall, with a wheel over the presenter's remind-later list.
     * remindInterval is used as the wheel's starting index. Save copies the wheel index into
     * interval, the presenter and the label, so choosing the third item shows "2". Cancel or an
     * outside tap discards the choice.
     */
    private void showRemindLaterView(int remindInterval) {
        defaultinterval = remindInterval;
        View dialogView = null;
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogView = layoutInflater.inflate(R.layout.pop_remind_later, null);
        PopupWindow popupWindow = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, 1000);

        RelativeLayout rl_minute_list = (RelativeLayout) dialogView.findViewById(R.id.rl_minute_list);
        rl_minute_list.removeAllViews();
        LoopView loopView = new LoopView(this);
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                defaultinterval = index;
            }
        });
        loopView.setItems(mPresenter.getModel().getRemindLaterList());
        loopView.setTextSize(20);
        // Set after setItems so the position refers to the loaded list.
        loopView.setInitPosition(defaultinterval);
        loopView.setNotLoop();
        loopView.setViewPadding(10, 0, 10, 0);
        rl_minute_list.addView(loopView);

        //确定
        dialogView.findViewById(R.id.tv_dialog_repat_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    interval = defaultinterval;
                    mPresenter.setInterval(interval);
                    tv_remind_later_text.setText(""+interval);
                    if (popupWindow != null) popupWindow.dismiss();
                }
            }
        });

        //取消
        dialogView.findViewById(R.id.tv_dialog_repat_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) popupWindow.dismiss();
            }
        });
        popupWindow.setFocusable(true);
        // Together with the transparent background drawable set next, these let an outside tap or
        // the back key dismiss the popup.
        popupWindow.setOutsideTouchable(true);
        //设置边距透明度
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity while the popup is shown. Every dismissal path restores the dim
        // through the listener below.
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
        // Restoring alpha here, rather than in the button handlers, also covers outside-tap and
        // back-key dismissal.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = BAlarmClockActivity.this.getWindow().getAttributes();
                attributes.alpha = 1.0f;
                BAlarmClockActivity.this.getWindow().setAttributes(attributes);
            }
        });
        // 设置动画
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        // 相对父布局的x/y位置偏移
        popupWindow.showAtLocation(ll_repeat_all, Gravity.BOTTOM, 0, 50);
    }

    /**
     * Clears the editing state so the next dialog starts from the positions the presenter passes,
     * not from stale indices.
     */
    @Override
    public void hideAlarmDialog() {
        rl_alarm_clock_dialog_all.setVisibility(View.GONE);
        checkHour = 0;
        checkMinute = 0;
        rl_hours.removeAllViews();
        rl_minutes.removeAllViews();
    }


    /**
     * A week of 0 or of 128 and above shows "永不". Any other value is turned into a day list by
     * DataPickUtils and shown via ResultDataInfo.getWeekTitle.
     */
    @Override
    public void setWeek(int week) {
        Log.e("week", week+"//");
        if (week < 128 && week != 0) {
            DataPickUtils dataPickUtils = new DataPickUtils(week, new DataPickUtils.DataPickResultListener() {
                @Override
                public void onDataPickResult(List<Integer> intList) {
                    tv_repeat_title.setText(ResultDataInfo.getWeekTitle(intList));
                }
            });
            dataPickUtils.start();
        } else tv_repeat_title.setText("永不");
    }
    /**
     * Bottom popup, 1500 px tall, listing repeat-day rows. It is seeded from getRepatListData and
     * then from upDateRepatList(week). Save hands the adapter's current list to the presenter;
     * cancel discards it. Dimming and alpha restore work as in the remind-later popup.
     */
    public void showRepatView(int week) {

        View dialogView = null;
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogView = layoutInflater.inflate(R.layout.pop_alarm_clock_repat, null);
        PopupWindow popupWindow = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, 1500);
        RecyclerView rv_repat_list = (RecyclerView) dialogView.findViewById(R.id.rv_repat_list);
        // This local adapter shadows the alarm-list field, so the main list's adapter is
        // untouched.
        ClockRepatDialogAdapter adapter = new ClockRepatDialogAdapter(this,  mPresenter.getModel().getRepatListData());
        rv_repat_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_repat_list.setAdapter(adapter);
        adapter.addList(mPresenter.getModel().upDateRepatList(week));

        //确定
        dialogView.findViewById(R.id.tv_dialog_repat_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.setRepatList( adapter.getList());
                if (popupWindow != null) popupWindow.dismiss();
            }
        });
        //取消
        dialogView.findViewById(R.id.tv_dialog_repat_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) popupWindow.dismiss();
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //设置边距透明度
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = BAlarmClockActivity.this.getWindow().getAttributes();
                attributes.alpha = 1.0f;
                BAlarmClockActivity.this.getWindow().setAttributes(attributes);
            }
        });
        // 设置动画
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        // 相对父布局的x/y位置偏移
        popupWindow.showAtLocation(ll_repeat_all, Gravity.BOTTOM, 0, 50);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_b_alarm_clock;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    /**
     * Row callbacks from MyAlarmClockListAdapter. The switch id passes the toggled state and the
     * position; a tap on the row itself asks the presenter to load that alarm's time.
     */
    @Override
    public void onItemClick(View view, Integer pos) {
        switch (view.getId()) {
            case R.id.switch_alarm_clock:
                // The cast relies on the view with id switch_alarm_clock being a Switch.
                Switch s = (Switch) view;
                mPresenter.setCheckState(s.isChecked(), pos);

                break;
            case R.id.rl_alarm_clock_all:
                mPresenter.initTime(pos);
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * While the editor overlay is visible, back closes it instead of leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (rl_alarm_clock_dialog_all.getVisibility() == View.VISIBLE) {
            hideAlarmDialog();
        } else {
            finish();
        }
    }
}
