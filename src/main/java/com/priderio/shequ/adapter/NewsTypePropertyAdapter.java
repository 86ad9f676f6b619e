/*
 * Binds NewsTypeBean.WyBean entries into item_news_type rows, with the name of each entry shown in
 * one TextView. Selection is a single stored index, mPosition: that row is painted yellow with
 * yellow_divider_2 and the rest grey with grey_divider_2. On a tap the listener first receives
 * position, id and name, and only then is notifyDataSetChanged called. Calling setSelection from
 * that callback is what makes the highlight follow the tapped row.
 */
package com.priderio.shequ.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priderio.shequ.R;
import com.priderio.shequ.bean.NewsTypeBean;

import java.util.List;

public class NewsTypePropertyAdapter extends RecyclerView.Adapter<NewsTypePropertyAdapter.ItemHolder>{

    private List<NewsTypeBean.WyBean> mItems;
    private Context contexts;
    /**
     * Highlighted row index, 0 by default, so row 0 shows as selected first. A value such as -1 or
     * size leaves every row grey.
     */
    private int mPosition;

    /**
     * Only records the index; the caller must trigger a redraw, or wait for the one that follows a
     * listener callback, before the colours update.
     */
    public void setSelection(int position) {
        mPosition = position;
    }

    public NewsTypePropertyAdapter(List<NewsTypeBean.WyBean> items, Context mContexts) {
        this.mItems = items;
        this.contexts = mContexts;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(NewsTypePropertyAdapter.ItemHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(position,mItems.get(position).getId(),mItems.get(position).getName());
                    // Placed after the callback so that any selection change made there is picked
                    // up when all rows rebind. If no listener is registered, nothing is redrawn.
                    notifyDataSetChanged();
                }

            }
        });
        holder.tv_news_type_text.setText(mItems.get(position).getName());
        if (mPosition==position) {
            holder.tv_news_type_text.setTextColor(Color.parseColor("#FFBE00"));
            holder.tv_news_type_text.setBackgroundResource(R.drawable.yellow_divider_2);
        }else {
            holder.tv_news_type_text.setTextColor(Color.parseColor("#434649"));
            holder.tv_news_type_text.setBackgroundResource(R.drawable.grey_divider_2);
        }
    }

    @Override
    public NewsTypePropertyAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_type, parent, false);
        return new NewsTypePropertyAdapter.ItemHolder(view);
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        TextView tv_news_type_text;

        ItemHolder(View view) {
            super(view);
            tv_news_type_text = view.findViewById(R.id.tv_news_type_text);
        }
    }

    private NewsTypePropertyAdapter.OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(int position,int id,String name);
    }

    public void setOnItemClickListener(NewsTypePropertyAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
