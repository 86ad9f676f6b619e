/*
 * Lists notices in item_notice rows, each showing the title, the name of the street it belongs to,
 * and the creation time. A row tap passes only the notice id to the listener. The adapter holds
 * the very list given to its constructor, so setDataResource, which appends, and refresh, which
 * empties, change the caller's list too. Clearing with refresh before adding a first page keeps
 * old rows from staying above the new ones.
 */
package com.priderio.shequ.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priderio.shequ.R;
import com.priderio.shequ.bean.NoticesDataBean;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ItemHolder> {

    private List<NoticesDataBean> mItems;
    private Context contexts;

    public NoticeAdapter(List<NoticesDataBean> items, Context mContexts) {
        this.mItems = items;
        this.contexts = mContexts;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        holder.tx_notice_title.setText(mItems.get(position).getTitle());
        // getBelongStreet() must return a non-null object here, or binding throws a
        // NullPointerException.
        holder.tx_notice_title2.setText(mItems.get(position).getBelongStreet().getName());
        holder.tx_notice_time.setText(mItems.get(position).getCreate_time());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(mItems.get(position).getId());

                }
            }
        });
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice, parent, false);
        return new ItemHolder(view);
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        TextView tx_notice_title;

        TextView tx_notice_title2;

        TextView tx_notice_time;

        ItemHolder(View view) {
            super(view);
            tx_notice_title = view.findViewById(R.id.tx_notice_title);
            tx_notice_title2 = view.findViewById(R.id.tx_notice_title2);
            tx_notice_time = view.findViewById(R.id.tx_notice_time);
        }
    }

    /**
     * Appends rather than replaces: loading two pages of 10 leaves 20 rows. A null list is ignored
     * and triggers no redraw.
     */
    public void setDataResource(List<NoticesDataBean> data) {
        if (data != null) {
            mItems.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void refresh() {
        // Removing every element the list contains from itself leaves it empty; the list object
        // stays the same, so the caller's reference is cleared as well.
        mItems.removeAll(mItems);
        notifyDataSetChanged();
    }

    private OnItemClickListener listener;


    public interface OnItemClickListener {
        void onClick(int id);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
