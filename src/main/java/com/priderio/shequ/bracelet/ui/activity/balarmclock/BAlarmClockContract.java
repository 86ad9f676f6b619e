/*
 * MVP contract for the alarm clock screen. View is what the screen shows: the alarm list, the hour
 * and minute wheels, the editor dialog and the repeat label. Model supplies the alarm list, the
 * wheel item lists and the repeat-day rows.
 */
package com.priderio.shequ.bracelet.ui.activity.balarmclock;

import android.app.Activity;

import com.priderio.shequ.bracelet.bean.ClockRepatBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.tjdL4.tjdmain.contr.AlarmClock;

import java.util.List;

public interface BAlarmClockContract {
  interface View extends IView {
    Activity getActivity();
    void initList(List<AlarmClock.AlarmClockData> list);
    void notifyDataList(List<AlarmClock.AlarmClockData> list);
    void initHour(List<String> list, int check);
    void initMinute(List<String> list, int check);
    /**
     * The third parameter is named calibration here but interval in BAlarmClockActivity, which
     * shows it as the remind-later text.
     */
    void showAlarmClockDialog(int hour, int minute, int calibration, int week);
    void hideAlarmDialog();

    void setWeek(int week);
  }

  interface Model extends IModel {
    List<AlarmClock.AlarmClockData> initList();
    List<String> getHours();
    List<String> getMinutes();
    List<AlarmClock.AlarmClockData> getList();
    void addAlarmClockData(int pos,AlarmClock.AlarmClockData data);
    List<ClockRepatBean> getRepatListData();
    /**
     * Returns repeat-day rows for a given week value; BAlarmClockActivity adds them to its repeat
     * popup list.
     */
    List<ClockRepatBean> upDateRepatList(int week);

    List<String> getRemindLaterList();
  }
}
