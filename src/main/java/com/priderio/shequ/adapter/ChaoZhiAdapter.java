/*
 * Shows at most three items from a list in a RecyclerView. Each row has a Glide-loaded image, a
 * name, the first act price, the first market price struck through, and a group-size label. The
 * constructor's list is kept by reference and read again on every bind. A row click hands the
 * item's act id to the listener set through setMyOnItemClickListener, and does nothing while no
 * listener is set.
 */
package com.priderio.shequ.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.priderio.shequ.R;
import com.priderio.shequ.bean.ChaoZhiBean;
import com.priderio.shequ.widget.MyOnItemClickListener;

import java.util.List;

public class ChaoZhiAdapter extends RecyclerView.Adapter<ChaoZhiAdapter.ItemHolder> {
    /**
     * Same list object the caller passed in; there is no setter, so changes must be made to that
     * list and then notified.
     */
    private List<ChaoZhiBean.ListBean> mItems;
    private Context contexts;
    private MyOnItemClickListener myOnItemClickListener;

    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    public ChaoZhiAdapter(List<ChaoZhiBean.ListBean> mItems, Context contexts) {
        this.mItems = mItems;
        this.contexts = contexts;
    }

    /**
     * The cap also means only positions 0 to 2 are ever bound: with 5 items this returns 3, with 2
     * items it returns 2, and with 0 items it returns 0.
     */
    @Override
    public int getItemCount() {
        // 最多显示3个
        return Math.min(3, mItems.size());
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, final int position) {
        Glide.with(contexts).load(mItems.get(position).getBigImg()).into(holder.iv_chaozhi_cz);
        holder.tx_chaozhi_name.setText(mItems.get(position).getSpuName());
        List<String> price = mItems.get(position).getActPrice();
        // Only index 0 is shown. An empty act or market price list shows no price.
        holder.tx_chaozhi_price.setText(price.isEmpty() ? "" : "￥" + price.get(0).toString());
        // setFlags replaces the paint's whole flag set with strike-through rather than adding to
        // it.
        holder.tx_chaozhi_prices.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        List<String> marketPrice = mItems.get(position).getMarketPrice();
        holder.tx_chaozhi_prices.setText(marketPrice.isEmpty() ? "" : "￥" + marketPrice.get(0).toString());
        // The group size is shown as the raw pin count followed by the label, so a count of 3
        // shows "3人团".
        holder.tx_chaozhi_pintuan.setText(mItems.get(position).getPin_count()+"人团");
        // position is captured when the row is bound, so the click reads whichever item sits at
        // that index in mItems when it is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myOnItemClickListener != null) {
                    // Passes the item's act id, not the row position, so the receiver can identify
                    // the item without this list.
                    myOnItemClickListener.onItemClick(view,
                            Integer.valueOf(mItems.get(position).getActId())
                    );

                }
            }
        });
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent
                .getContext()).inflate(R.layout.chaozhi_item, parent, false));
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        ImageView iv_chaozhi_cz;
        TextView tx_chaozhi_name;
        TextView tx_chaozhi_price;
        TextView tx_chaozhi_prices;
        TextView tx_chaozhi_pintuan;

        ItemHolder(View itemView) {
            super(itemView);
            iv_chaozhi_cz = itemView.findViewById(R.id.iv_chaozhi_cz);
            tx_chaozhi_name = itemView.findViewById(R.id.tx_chaozhi_name);
            tx_chaozhi_price = itemView.findViewById(R.id.tx_chaozhi_price);
            tx_chaozhi_prices = itemView.findViewById(R.id.tx_chaozhi_prices);
            tx_chaozhi_pintuan = itemView.findViewById(R.id.tx_chaozhi_pintuan);

        }
    }
}
