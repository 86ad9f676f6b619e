/*
 * Shows DataBean entries as item_yunduan rows, with Glide loading each image and a TextView
 * showing the title; rows have no tap handling. setDataResource swaps in a new list and redraws
 * every row.
 */
package com.priderio.shequ.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.priderio.shequ.R;
import com.priderio.shequ.bean.DataBean;

import java.util.List;

public class YunDuanAdapter extends RecyclerView.Adapter<YunDuanAdapter.ItemHolder> {
    private Context contexts;
    private List<DataBean> mItems;

    public YunDuanAdapter(List<DataBean> items, Context contexts) {
        this.mItems = items;
        this.contexts = contexts;


    }

    @Override
    public YunDuanAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yunduan, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {

        // The image loads through the constructor's context, not the parent view's.
        Glide.with(contexts).load(mItems.get(position).getImage()).into(holder.im_yd_im);
        holder.tx_yd_tx.setText(mItems.get(position).getTitle());

    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }


    class ItemHolder extends RecyclerView.ViewHolder {

        ImageView im_yd_im;
        TextView tx_yd_tx;

        ItemHolder(View view) {
            super(view);
            im_yd_im = view.findViewById(R.id.im_yd_im);
            tx_yd_tx = view.findViewById(R.id.tx_yd_tx);
        }

    }


    /**
     * A null list is ignored and the old rows stay; otherwise the reference is replaced, not
     * copied, and notifyDataSetChanged rebinds every visible row because no finer change is
     * reported.
     */
    public void setDataResource(List<DataBean> data) {
        if (null != data) {
            this.mItems = data;
            notifyDataSetChanged();
        }
    }
}
