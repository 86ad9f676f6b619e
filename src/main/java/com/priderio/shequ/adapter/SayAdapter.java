/*
 * Shows SayBean entries as item_say rows labelled with each name. A tap hands the entry's category
 * and name to the listener. Unlike the appending adapters, setDataResource swaps in the new list
 * object and redraws, so the adapter then reads only that list. There is no clear method; passing
 * an empty list yields zero rows.
 */
package com.priderio.shequ.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priderio.shequ.R;
import com.priderio.shequ.bean.SayBean;

import java.util.List;

public class SayAdapter extends RecyclerView.Adapter<SayAdapter.ItemHolder> {

    private List<SayBean> mItems;
    private Context contexts;

    public SayAdapter(List<SayBean> items, Context mContexts) {
        this.mItems = items;
        this.contexts = mContexts;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        holder.tx_say.setText(mItems.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Category and name are read from the list that is current when the tap
                    // happens, at the index bound for this row.
                    listener.onClick(mItems.get(position).getCategory(),mItems.get(position).getName());

                }
            }
        });
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_say, parent, false);
        return new ItemHolder(view);
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        TextView tx_say;

        ItemHolder(View view) {
            super(view);
            tx_say = view.findViewById(R.id.tx_say);
        }
    }

    public void setDataResource(List<SayBean> data) {
        if (data != null) {
            // Replaces the reference instead of copying, so later edits to the list passed in show
            // up at the next bind, while edits to the list given earlier no longer do. Null keeps
            // the previous list.
            mItems=data;
            notifyDataSetChanged();
        }
    }

    private OnItemClickListener listener;


    public interface OnItemClickListener {
        void onClick(int category,String name);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
