/*
 * Right column of the expected visit time picker. Each item_hope_time_rigth row shows a
 * HopeTimeRightBean time range as start and end joined by a dash. The row at mPosition (0 until
 * setSelection is called) is drawn in bold #FFBE00 and the others in normal #434649. A tap gives
 * the listener the position with the start and end strings, then redraws all rows, so a selection
 * set by the listener shows at once.
 */
package com.priderio.shequ.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priderio.shequ.R;
import com.priderio.shequ.bean.HopeTimeRightBean;

import java.util.List;

/**
 * 期望上门时间右边时间段
 */
public class HopeTimeRigthAdapter extends RecyclerView.Adapter<HopeTimeRigthAdapter.ItemHolder>{
    private Context contexts;
    private List<HopeTimeRightBean> mItems;
    private int mPosition;

    public HopeTimeRigthAdapter(List<HopeTimeRightBean> mItems, Context contexts) {
        this.mItems = mItems;
        this.contexts = contexts;
    }
    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap with no listener set does nothing, not even a redraw.
                if (listener != null) {
                    listener.onClick(position,mItems.get(position).getStart(),mItems.get(position).getEnd());
                    notifyDataSetChanged();
                }
            }
        });
        // For example, start 09:00 and end 10:00 display as 09:00-10:00.
        holder.tv_hope_rigth.setText(mItems.get(position).getStart()+"-"+mItems.get(position).getEnd());

        //        被选择的设置颜色
        if (mPosition == position) {
            // Color and typeface are both set in each branch, so a recycled row never keeps
            // another row's bold highlight.
            holder.tv_hope_rigth.setTextColor(Color.parseColor("#FFBE00"));
            holder.tv_hope_rigth.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            holder.tv_hope_rigth.setTextColor(Color.parseColor("#434649"));
            holder.tv_hope_rigth.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    public HopeTimeRigthAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hope_time_rigth, parent, false);
        return new HopeTimeRigthAdapter.ItemHolder(view);
    }

    class ItemHolder extends RecyclerView.ViewHolder {
       TextView tv_hope_rigth;
        ItemHolder(View view) {
            super(view);
            tv_hope_rigth = view.findViewById(R.id.tv_hope_rigth);
        }
    }
    private OnItemClickListener listener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    public interface OnItemClickListener {
        void onClick(int position,String start, String end);
    }
    /**
     * 设置选中项
     *
     * @param position
     */
    public void setSelection(int position) {
        // Takes effect on the next bind; nothing here triggers a redraw.
        this.mPosition = position;

    }

}
