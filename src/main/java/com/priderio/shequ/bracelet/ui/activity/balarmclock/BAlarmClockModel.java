/*
 * Keeps the five alarm slots edited on the alarm screen and builds the picker lists for that
 * screen: zero-padded hours, minutes and snooze values, plus the eight repeat options. initList
 * must run first, because it creates the slot list that addAlarmClockData overwrites and getList
 * hands out. The presenter then changes those same slot objects in place. upDateRepatList turns a
 * stored week value into a freshly built repeat list with the matching options checked.
 */
package com.priderio.shequ.bracelet.ui.activity.balarmclock;

import com.priderio.shequ.bracelet.bean.ClockRepatBean;
import com.priderio.shequ.utils.DataPickUtils;
import com.lv.baselibs.mvp.BaseModel;
import com.tjdL4.tjdmain.contr.AlarmClock.AlarmClockData;

import java.util.ArrayList;
import java.util.List;

public class BAlarmClockModel extends BaseModel implements BAlarmClockContract.Model {
    private List<AlarmClockData> list;
    /**
     * Seven weekday titles followed by a final option at index 7. upDateRepatList and the
     * presenter rely on this order and on there being eight entries.
     */
    private String[] clockRepatTitle = new String[]{"每周日", "每周一", "每周二", "每周三", "每周四", "每周五", "每周六", "永不"};

    @Override
    public List<AlarmClockData> initList() {

        list = new ArrayList<>();
        // One object per slot, each with its own slot id, so an edit changes that slot alone.
        for (int i = 0; i < 5; i++) {
            AlarmClockData alarmClockData = new AlarmClockData();
            alarmClockData.clockId_int = i;
            list.add(alarmClockData);
        }

        return list;
    }

    @Override
    public void addAlarmClockData(int position, AlarmClockData alarmClockData) {
        // Replaces a slot only after initList has built all five. Position is not range-checked
        // here, so callers must pass 0 to 4; the presenter ensures this through clockId_int.
        if (list != null && list.size() == 5) {
            list.set(position, alarmClockData);
        }
    }

    @Override
    public List<AlarmClockData> getList() {
        // Before initList runs, this returns a new empty list, so callers never get null, but
        // anything written to that list is not kept.
        if (list != null) {
            return list;
        }
        return new ArrayList<>();
    }


    @Override
    public List<String> getHours() {
        List<String> hour = new ArrayList<>();
        // Pads single digits so every entry has two characters, e.g. 7 becomes "07" and 23 stays
        // "23". Each entry's index equals its number.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hour.add("0" + i);
            } else {
                hour.add(i + "");
            }
        }
        return hour;
    }

    @Override
    public List<String> getMinutes() {
        List<String> minute = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minute.add("0" + i);
            } else {
                minute.add(i + "");
            }
        }
        return minute;
    }

    @Override
    public List<ClockRepatBean> getRepatListData() {
        List<ClockRepatBean> list = new ArrayList<>();
        for (int i = 0; i < clockRepatTitle.length; i++) {
            ClockRepatBean clockRepatBean = new ClockRepatBean();
            clockRepatBean.setTitle(clockRepatTitle[i]);
            list.add(clockRepatBean);
        }
        return list;
    }

    @Override
    public List<String> getRemindLaterList() {
        // The same "00" to "59" strings as getMinutes, used for the snooze picker; index 5 is
        // "05".
        List<String> remindTime = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                remindTime.add("0" + i);
            } else {
                remindTime.add(i + "");
            }
        }
        return remindTime;
    }

    @Override
    public List<ClockRepatBean> upDateRepatList(int week) {
        List<ClockRepatBean> repatListData = getRepatListData();
        if (repatListData != null) {
            // Always eight, because the list is rebuilt from clockRepatTitle, so every index from
            // 0 to 7 that the week decoding can yield exists.
            if (repatListData.size() == 8) {
                // Values below 128 go to DataPickUtils, whose callback returns the option indices
                // to check. Any value of 128 or more checks only the final option, e.g. week 200
                // marks index 7.
                if (week < 0b1000_0000) {
                    DataPickUtils dataPickUtils = new DataPickUtils(week, new DataPickUtils.DataPickResultListener() {
                        @Override
                        public void onDataPickResult(List<Integer> resultDataList) {
                            if (resultDataList != null) {
                                for (int i = 0; i < resultDataList.size(); i++) {
                                    repatListData.get(resultDataList.get(i)).setCheck(true);
                                }
                            }
                        }
                    });
                    dataPickUtils.start();
                } else {
                    repatListData.get(7).setCheck(true);
                }
            }
        }
        return repatListData;
    }
}
