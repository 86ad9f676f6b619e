/*
 * Shows the device's alarm clocks in a RecyclerView, one row per AlarmClockData, with an on/off
 * switch and a zero-padded HH:MM time. The adapter keeps the list reference it is given.
 * appendData swaps in a new list and redraws every row. Taps on a whole row go, with the row
 * position, to the listener set through setMyOnItemClickListener; until one is set, taps are
 * ignored.
 */
package com.priderio.shequ.bracelet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priderio.shequ.R;
import com.priderio.shequ.adapter.BaseViewHolder;
import com.priderio.shequ.widget.MyOnItemClickListener;
import com.tjdL4.tjdmain.contr.AlarmClock;

import java.util.List;

public class AlarmClockListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private List<AlarmClock.AlarmClockData> list;
    private MyOnItemClickListener myOnItemClickListener;

    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    public AlarmClockListAdapter(Context context, List<AlarmClock.AlarmClockData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context and attachToRoot false, so the RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_alarm_clock, parent, false);
        return new BaseViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        Switch aSwitch = holder.itemView.findViewById(R.id.switch_alarm_clock);
        // Only the value 1 turns the switch on; 0 or any other value shows it off. Both branches
        // set the state because row views are recycled and may still hold a previous row's state.
        if (list.get(position).clock_switch == 1) {
            aSwitch.setChecked(true);
        } else {
            aSwitch.setChecked(false);
        }
        TextView time = holder.itemView.findViewById(R.id.tv_alarm_clock_time);
        int hours = list.get(position).hours;
        int minutes = list.get(position).minutes;
        String hoursStr;
        String minutesStr;
        // Each part below 10 gets a leading zero, so 7 hours and 5 minutes show "07:05", while 12
        // and 30 show "12:30".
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
        if(list.get(position).interval==0){
            int interval = list.get(position).interval;
        }
        RelativeLayout allLy = holder.itemView.findViewById(R.id.rl_alarm_clock_all);
        // The listener captures the position from the last bind, and that index is what a click
        // reports.
        allLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(myOnItemClickListener != null){
                    myOnItemClickListener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces rather than appends: the passed list becomes the adapter's data and a full redraw
     * follows.
     */
    public void appendData(List<AlarmClock.AlarmClockData> list){
        this.list = list;
        notifyDataSetChanged();
    }
}
