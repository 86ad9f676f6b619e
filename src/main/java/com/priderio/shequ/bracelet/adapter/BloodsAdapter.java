/*
 * Shows blood pressure readings as rows, each with a fixed icon loaded through Glide, a time
 * formatted from the reading's timestamp, and the value as "max/min". Rows are read straight from
 * mItems. setDataResource adds items to it and refresh empties it, and each is followed by a full
 * redraw. It uses the same item_hearts row layout as the heart rate and oxygen adapters.
 */
package com.priderio.shequ.bracelet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.priderio.shequ.R;
import com.priderio.shequ.bracelet.bean.BloodsBean;
import com.priderio.shequ.bracelet.widget.DateTimeUtils;

import java.util.List;

public class BloodsAdapter extends RecyclerView.Adapter<BloodsAdapter.ItemHolder> {
    private List<BloodsBean.DataBean> mItems;//数据对象
    private Context contexts;

    public BloodsAdapter(List<BloodsBean.DataBean> mItems, Context contexts) {
        this.mItems = mItems;
        this.contexts = contexts;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        Glide.with(contexts).load(R.mipmap.icon_blood_pressure).into(holder.iv_item_hearts_iv);
        // The timestamp is a boxed number narrowed with intValue before DateTimeUtils.times3
        // formats it, so each item needs a non-null timestamp.
        holder.tx_item_hearts_time.setText(DateTimeUtils.times3(mItems.get(position).getTimestamp().intValue()));
        // A reading with max 120 and min 80 shows "120/80".
        holder.tx_item_hearts_bho.setText(mItems.get(position).getMaxContent() + "/" + mItems.get(position).getMinContent());
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hearts, parent, false));
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        TextView tx_item_hearts_time;
        TextView tx_item_hearts_bho;
        TextView tx_item_hearts_num;
        ImageView iv_item_hearts_iv;

        ItemHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder, so binding a recycled row does not search
            // the layout again.
            tx_item_hearts_time = (TextView) itemView.findViewById(R.id.tx_item_hearts_time);
            tx_item_hearts_bho = (TextView) itemView.findViewById(R.id.tx_item_hearts_bho);
            tx_item_hearts_num = (TextView) itemView.findViewById(R.id.tx_item_hearts_num);
            iv_item_hearts_iv = (ImageView) itemView.findViewById(R.id.iv_item_hearts_iv);

        }
    }

    /**
     * 添加数据
     *
     * @param list 添加的数据
     */
    public void setDataResource(List<BloodsBean.DataBean> list) {
        // A null list is ignored with no redraw. Otherwise the new items go after the existing
        // ones rather than replacing them.
        if (list != null) {
            mItems.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the list in place by removing every element of mItems from itself, so the same list
     * object is kept.
     */
    public void refresh() {
        ((List) mItems).removeAll(mItems);
        notifyDataSetChanged();
    }
}
