/*
 * Shows NewsTypeBean.WgyBean entries as RecyclerView rows inflated from item_news_type, with each
 * row's TextView holding the entry name. The row whose index equals mPosition gets yellow text on
 * yellow_divider_2, and every other row gets grey text on grey_divider_2. Tapping a row sends its
 * position, id and name to the registered listener and then rebinds all rows. A listener that
 * calls setSelection inside its callback therefore moves the highlight on that same tap.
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

public class NewsTypeGridAdapter extends RecyclerView.Adapter<NewsTypeGridAdapter.ItemHolder>{

    private List<NewsTypeBean.WgyBean> mItems;
    private Context contexts;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until
     * setSelection is called; an index outside 0..size-1 highlights no row.
     */
    private int mPosition;

    /**
     * Stores the index without notifying the adapter, so the colours change only at the next bind,
     * for example the full rebind after a tap.
     */
    public void setSelection(int position) {
        mPosition = position;
    }

    public NewsTypeGridAdapter(List<NewsTypeBean.WgyBean> items, Context mContexts) {
        this.mItems = items;
        this.contexts = mContexts;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(NewsTypeGridAdapter.ItemHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(position,mItems.get(position).getId(),mItems.get(position).getName());
                    // Runs after the listener, so a setSelection made in the callback is already
                    // stored when every row rebinds. With no listener set, the tap neither reports
                    // nor redraws.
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
    public NewsTypeGridAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_type, parent, false);
        return new NewsTypeGridAdapter.ItemHolder(view);
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        TextView tv_news_type_text;

        ItemHolder(View view) {
            super(view);
            tv_news_type_text = view.findViewById(R.id.tv_news_type_text);
        }
    }

    private NewsTypeGridAdapter.OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(int position,int id,String name);
    }

    public void setOnItemClickListener(NewsTypeGridAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
