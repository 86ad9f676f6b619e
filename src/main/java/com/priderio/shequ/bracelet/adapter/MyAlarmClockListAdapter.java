/*
 * Shows the device's alarm clocks as rows with an on/off switch, a zero-padded HH:MM time, and a
 * hint line built from the alarm's interval and its repeat days. For the repeat days, the week
 * bitmask is passed to DataPickUtils, and ResultDataInfo.getWeekTitle turns the integer list from
 * its callback into text. Taps on the whole row and on the switch both reach the same item-click
 * listener with the row position. The caller tells them apart by the view passed in. appendData
 * swaps in a new list reference and redraws every row.
 */
package com.priderio.shequ.bracelet.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priderio.shequ.R;
import com.priderio.shequ.adapter.BaseViewHolder;
import com.priderio.shequ.utils.DataPickUtils;
import com.priderio.shequ.utils.ResultDataInfo;
import com.priderio.shequ.widget.MyOnItemClickListener;
import com.tjdL4.tjdmain.contr.AlarmClock;

import java.util.List;

public class MyAlarmClockListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private List<AlarmClock.AlarmClockData> list;
    private MyOnItemClickListener myOnItemClickListener;
    private MySwitchCheckListener mySwitchCheckListener;
    private boolean isFirst = true;

    public MyAlarmClockListAdapter(Context context, List<AlarmClock.AlarmClockData> list) {
        this.context = context;
        this.list = list;
    }

    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    public void setMySwitchCheckListener(MySwitchCheckListener mySwitchCheckListener) {
        this.mySwitchCheckListener = mySwitchCheckListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_alarm_clock, parent, false);
        return new BaseViewHolder(v);
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        Switch overSwitch = holder.itemView.findViewById(R.id.switch_alarm_clock);
        // Only the value 1 turns the switch on. Both branches set the state because row views are
        // recycled.
        if (list.get(position).clock_switch == 1) {
            overSwitch.setChecked(true);
        } else {
            overSwitch.setChecked(false);
        }
        TextView time = holder.itemView.findViewById(R.id.tv_alarm_clock_time);
        int hours = list.get(position).hours;
        int minutes = list.get(position).minutes;
        String hoursStr;
        String minutesStr;
        // Each part below 10 gets a leading zero, so 9 hours and 45 minutes show "09:45".
        if(hours>=10){
            hoursStr=hours+":";
        }else {
            hoursStr="0" + hours+":";
        }
        if(minutes>=10){
            minutesStr = minutes + "";
        }else {
            minutesStr = "0" + minutes;
        }
        time.setText(hoursStr+minutesStr);
        TextView hint = holder.itemView.findViewById(R.id.tv_alarm_clock_hint);
        // A one-element array holds the text so the anonymous callback below can append to it,
        // because an anonymous class can only capture effectively final locals.
        String[] s = new String[1];
        // An interval of 0 shows a fixed word. Any other value shows the number followed by a unit
        // suffix, so 10 becomes "10" plus the suffix.
        if(list.get(position).interval==0){
            s[0] ="无";
        }else {
            s[0]=list.get(position).interval+"分";
        }


        int week = list.get(position).week;

        Log.e("qqzzz",week+"//"+position+"256//0");
        // Only masks from 1 to 127 are expanded into day titles. A mask of 0, or of 128 or more,
        // gets a fixed suffix instead, so interval 0 with week 0 gives the hint "无,永不".
        if(week<128 && week != 0){
            new DataPickUtils(week, new DataPickUtils.DataPickResultListener() {
                @Override
                public void onDataPickResult(List<Integer> d) {
                    s[0] +=","+ ResultDataInfo.getWeekTitle(d);
                }
            }).start();
        }else {
            s[0] +=",永不";
        }
        hint.setText(s[0]);
        RelativeLayout allLy = holder.itemView.findViewById(R.id.rl_alarm_clock_all);
        allLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myOnItemClickListener != null) {
                    myOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        // The switch sends a plain click to the item listener instead of a checked-state callback.
        // The listener receives the switch view and can read its checked state from it.
        overSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myOnItemClickListener != null) {
                    myOnItemClickListener.onItemClick(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the whole list reference rather than adding to it, then redraws every row.
     */
    public void appendData(List<AlarmClock.AlarmClockData> list){
        isFirst = false;
        this.list = list;
        notifyDataSetChanged();
    }
    /**
     * Callback shape that pairs a switch with a boolean state.
     */
    public interface MySwitchCheckListener{
        void onSwitchCheckListener(Switch aSwitch, boolean b);
    }
}
