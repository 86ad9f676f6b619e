/*
 * Left column of the expected visit time picker. Each item_hope_time_left row shows a
 * HopeTimeLeftBean name, with the selected row on a white background and the rest on grey. The
 * selected index lives in mPosition and starts at 0, so the first row is highlighted before any
 * choice. A tap hands position, id and name to the listener and then redraws all rows. The
 * highlight moves only if the listener has called setSelection before returning.
 */
package com.priderio.shequ.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priderio.shequ.R;
import com.priderio.shequ.bean.HopeTimeLeftBean;

import java.util.List;

/**
 * 期望上门时间左边类目
 */
public class HopeTimeLeftAdapter extends RecyclerView.Adapter<HopeTimeLeftAdapter.ItemHolder>{
    private Context contexts;
    private List<HopeTimeLeftBean> mItems;
    private int mPosition;

    public HopeTimeLeftAdapter(List<HopeTimeLeftBean> mItems, Context contexts) {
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
                // Without a listener, a tap neither notifies anyone nor redraws.
                if (listener != null) {
                    listener.onClick(position,mItems.get(position).getId(),mItems.get(position).getName());
                    notifyDataSetChanged();
                }
            }
        });
        holder.tv_hope_left.setText(mItems.get(position).getName());

        //        被选择的设置背景
        if (mPosition == position) {
            holder.tv_hope_left.setBackgroundResource(R.color.whilte);
        }else {
            holder.tv_hope_left.setBackgroundResource(R.color.F4F5F6);
        }
    }

    @Override
    public HopeTimeLeftAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hope_time_left, parent, false);
        return new HopeTimeLeftAdapter.ItemHolder(view);
    }

    class ItemHolder extends RecyclerView.ViewHolder {
       TextView tv_hope_left;
        ItemHolder(View view) {
            super(view);
            tv_hope_left = view.findViewById(R.id.tv_hope_left);
        }
    }

    private OnItemClickListener listener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    public interface OnItemClickListener {
        void onClick(int position,int id,String day_time);
    }
    /**
     * 设置选中项
     *
     * @param position
     */
    public void setSelection(int position) {
        // Only stores the index. Rows pick it up on their next bind, such as the redraw after a
        // tap.
        this.mPosition = position;

    }
}
