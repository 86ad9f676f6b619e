/*
 * Drives the alarm screen: reads the alarm slots from a connected bracelet into the model, lets
 * the user edit one slot, and writes it back through L4Command.AlarmClockSet.
 * defaultalarmClockData is the selected slot and is the same object the model list holds, so every
 * setter edits the model's entry directly. initTime or setCheckState must select a slot before
 * setRepatList, setAlarmClock, setInterval, getWeek or getRemindLaterText run, because the field
 * starts out null. Device replies arrive on a callback, are handled on a new thread and reach the
 * view through handler.
 */
package com.priderio.shequ.bracelet.ui.activity.balarmclock;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.priderio.shequ.bracelet.bean.ClockRepatBean;
import com.priderio.shequ.utils.DataPickUtils;
import com.priderio.shequ.utils.DateFormatUtils;
import com.priderio.shequ.utils.ResultDataInfo;
import com.lv.baselibs.mvp.BasePresenter;
import com.tjdL4.tjdmain.L4M;
import com.tjdL4.tjdmain.contr.AlarmClock.AlarmClockData;
import com.tjdL4.tjdmain.contr.L4Command;

import java.util.ArrayList;
import java.util.List;

public class BAlarmClockPresenter extends BasePresenter<BAlarmClockContract.Model, BAlarmClockContract.View> {
    private AlarmClockData defaultalarmClockData;
    /**
     * Message code that tells handler to refresh the alarm list.
     */
    private static final int UPDATE_ALARM_LIST = 560;
    private String TAG = "BAlarmClockPresenter";
    private int check_position = 0;

    @Override
    protected BAlarmClockContract.Model createModel() {
        return new BAlarmClockModel();
    }

    public void initList() {
        // Creates the five empty slots before any device data arrives, so later replies can be
        // stored by id.
        List<AlarmClockData> list = getModel().initList();
        getView().initList(list);
    }

    public void getAlarmClockList() {
        // Asks the bracelet only when the connect flag reads 2, the same check the device screen
        // makes before opening this screen. Otherwise nothing is requested.
        if (L4M.Get_Connect_flag() == 2) {
            L4Command.AlarmClockGet(new L4M.BTResultListenr() {
                @Override
                public void On_Result(String tTypeInfo, String TempStr, Object TempObj) {
                    Log.e(TAG, "inTempStr:" + TempStr + "//" + tTypeInfo);

                    // Timeouts are dropped. Every other reply is handled on a new thread.
                    if (tTypeInfo.equals("ERROR") && TempStr.equals("TIMEOUT")) {

                    } else {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // A confirmed write triggers a fresh read, passing no listener.
                                if (tTypeInfo.equals("SetAlarmClock") && TempStr.equals("OK")) {
                                    L4Command.AlarmClockGet(null);
                                } else {
                                    if (tTypeInfo.equals("GetAlarmClock") && TempStr.equals("Data")) {
                                        AlarmClockData alarmClockData = (AlarmClockData) TempObj;
                                        // Only ids 0 to 4 are accepted, matching the five slots,
                                        // so addAlarmClockData never gets a position outside the
                                        // list.
                                        if (alarmClockData.clockId_int >= 0 && alarmClockData.clockId_int <= 4) {
                                            Log.e(TAG, alarmClockData.clockId_int + "//" + alarmClockData.clock_switch + "//" + alarmClockData.week + "//" + alarmClockData.hours
                                                    + "//" + alarmClockData.minutes
                                                    + "//" + alarmClockData.interval);
                                            getModel().addAlarmClockData(alarmClockData.clockId_int, alarmClockData);
                                            if (handler != null) {
                                                // The model is updated on the worker thread, but the
                                                // view refresh is posted to handler so it runs on
                                                // handler's thread.
                                                Message message = new Message();
                                                message.what = UPDATE_ALARM_LIST;
                                                message.obj = alarmClockData;
                                                handler.sendMessage(message);

                                            }
                                        }
                                    }
                                }
                            }
                        }).start();
                    }
                }
            });
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the presenter, so
     * handleMessage runs there and not on the worker thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_ALARM_LIST) {
                getView().notifyDataList(getModel().getList());
                AlarmClockData alarmClockData = (AlarmClockData) msg.obj;
            }
        }
    };


    public void initTime(Integer position) {
        List<AlarmClockData> list = new ArrayList<>();
        // addAll copies references, so the element taken below is the model's own slot object, not
        // a copy.
        list.addAll(getModel().getList());
        check_position = position;

        defaultalarmClockData = new AlarmClockData();
        defaultalarmClockData = list.get(position);
        // Opens the dialog with the slot's stored hours, minutes, snooze interval and week value.
        if (defaultalarmClockData != null)
            getView().showAlarmClockDialog(defaultalarmClockData.hours, defaultalarmClockData.minutes, defaultalarmClockData.interval, defaultalarmClockData.week);
    }

    public void setRepatList(List<ClockRepatBean> repatList) {
        if (repatList != null) {
            List<Integer> resultList = new ArrayList<>();
            // Accumulates ResultDataInfo.getWeekCount(i) for each checked weekday into the week
            // value that is stored on the slot and shown by the view.
            int w = 0;
            for (int i = 0; i < repatList.size(); i++) {
                if (repatList.get(i).isCheck()) {
                    if (i != 7) {
                        w += ResultDataInfo.getWeekCount(i);
                        resultList.add(i);
                    } else {
                        // Checking the final option replaces the whole sum. For example, if
                        // DateFormatUtils.getWeekCount() returns 3, then 2 << 3 is 16 and w
                        // becomes 129 + 16 = 145. That value is 128 or more, so upDateRepatList
                        // shows it as the final option.
                        w = 0b1000_0001 + (2 << DateFormatUtils.getWeekCount());
                    }
                }
            }
            defaultalarmClockData.week = w;
            getView().setWeek(w);

            // Holds one flag per repeat entry, in the same order as the eight options. Index 7
            // never enters resultList.
            byte[] weeks = {0, 0, 0, 0, 0, 0, 0, 0};
            if (resultList.size() != 0) {
                for (int i = 0; i < resultList.size(); i++) {
                    weeks[resultList.get(i)] = (byte) 1;
                }
            } else {
                weeks[7] = (byte) 1;
                weeks[DateFormatUtils.getWeekCount()] = (byte) 1;
            }
            defaultalarmClockData.weeks = weeks;
        }
    }


    public void setAlarmClock(int hour, int minute) {
        defaultalarmClockData.hours = hour;
        defaultalarmClockData.minutes = minute;
        byte[] weeks = {0, 0, 0, 0, 0, 0, 0, 0};
        // A week value of 0 also falls to the else branch here, so an alarm with no repeat days is
        // sent with index 7 and the getWeekCount() index flagged.
        if (defaultalarmClockData.week < 0b1000_0000 && defaultalarmClockData.week != 0) {
            DataPickUtils dataPickUtils = new DataPickUtils(defaultalarmClockData.week, new DataPickUtils.DataPickResultListener() {
                @Override
                public void onDataPickResult(List<Integer> resultDataList) {
                    if (resultDataList != null && resultDataList.size() != 0) {
                        for (int i = 0; i < resultDataList.size(); i++) {
                            weeks[resultDataList.get(i)] = (byte) 1;
                        }
                    }
                }
            });
            dataPickUtils.start();
        } else {
            weeks[7] = (byte) 1;
            weeks[DateFormatUtils.getWeekCount()] = (byte) 1;
        }
        defaultalarmClockData.weeks = weeks;
        // Sends the edited slot to the bracelet. A SetAlarmClock OK reply seen by the
        // getAlarmClockList listener starts another read.
        L4Command.AlarmClockSet(defaultalarmClockData);
        getView().hideAlarmDialog();
    }

    public void setInterval(int index) {
        // Stores the picker index as the interval; because getRemindLaterList entries equal their
        // index, index and value match.
        defaultalarmClockData.interval = index;
    }

    public int getWeek() {
        // getList never returns null, so this always reads defaultalarmClockData and needs a slot
        // selected first. The same holds for getRemindLaterText.
        if (getModel().getList() != null) {
            return defaultalarmClockData.week;
        }
        return 0;
    }

    public int getRemindLaterText() {
        if (getModel().getList() != null) {
            return defaultalarmClockData.interval;
        }

        return 0;
    }


    public void setCheckState(boolean isCheck, Integer position) {
        // Toggling a switch also selects that slot, replacing whatever slot the dialog was
        // editing.
        List<AlarmClockData> list = getModel().getList();
        if (list != null) {
            check_position = position;
            defaultalarmClockData = list.get(position);
            byte[] weeks = {0, 0, 0, 0, 0, 0, 0, 0};
            // Unlike setAlarmClock, a week value of 0 goes to DataPickUtils here instead of to the
            // fallback flags.
            if (defaultalarmClockData.week < 0b1000_0000) {
                DataPickUtils dataPickUtils = new DataPickUtils(defaultalarmClockData.week, new DataPickUtils.DataPickResultListener() {
                    @Override
                    public void onDataPickResult(List<Integer> resultDataList) {
                        if (resultDataList != null) {
                            if (resultDataList.size() != 0) {
                                for (int i = 0; i < resultDataList.size(); i++) {
                                    weeks[resultDataList.get(i)] = (byte) 1;
                                }
                            }
                        }
                    }
                });
                dataPickUtils.start();

            } else {
                weeks[7] = (byte) 1;
                weeks[DateFormatUtils.getWeekCount()] = (byte) 1;
            }
            // isCheck becomes clock_switch 1, otherwise 0. The rest of the slot is sent with its
            // weeks flags rebuilt.
            if (isCheck) {
                defaultalarmClockData.clock_switch = 1;
            } else {
                defaultalarmClockData.clock_switch = 0;
            }

            defaultalarmClockData.weeks = weeks;
            L4Command.AlarmClockSet(defaultalarmClockData);
        }
    }
}
