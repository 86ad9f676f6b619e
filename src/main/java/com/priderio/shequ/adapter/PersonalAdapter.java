/*
 * Renders PersonalBean.DataBean entries as item_personal rows showing each title, and reports the
 * tapped entry's id to the listener. The list passed to the constructor is kept and mutated in
 * place. setDataResource appends a batch and redraws, and refresh empties the list and redraws, so
 * a reload calls refresh first and then setDataResource.
 */
package com.priderio.shequ.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priderio.shequ.R;
import com.priderio.shequ.bean.PersonalBean;

import java.util.List;

public class PersonalAdapter extends RecyclerView.Adapter<PersonalAdapter.ItemHolder> {

    private List<PersonalBean.DataBean> mItems;
    private Context contexts;

    public PersonalAdapter(List<PersonalBean.DataBean> items, Context mContexts) {
        this.mItems = items;
        this.contexts = mContexts;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        holder.tx_personal.setText(mItems.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Reads the entry at the index captured when the row was bound, which stays
                    // correct because every data change here rebinds all rows.
                    listener.onClick(mItems.get(position).getId());

                }
            }
        });
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personal, parent, false);
        return new ItemHolder(view);
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        TextView tx_personal;

        ItemHolder(View view) {
            super(view);
            tx_personal = view.findViewById(R.id.tx_personal);
        }
    }
    /**
     * Adds the batch after the existing rows; for example, 5 rows plus a batch of 3 gives 8.
     * Passing null leaves the rows unchanged and does no redraw.
     */
    public void setDataResource(List<PersonalBean.DataBean> data) {
        if (data != null) {
            mItems.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void refresh() {
        // Empties the shared list in place, so the caller's own reference sees no items
        // afterwards.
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
