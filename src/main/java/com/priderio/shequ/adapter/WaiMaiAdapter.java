/*
 * Lists shops from WaiMaiBean items: each row shows the shop picture, name, sold-item text and at
 * most one promotion label. A tap reports the shop's id and user id through the nested
 * OnItemClickListener.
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
import com.priderio.shequ.bean.WaiMaiBean;
import com.priderio.shequ.widget.MyOnItemClickListener;

import java.util.List;

public class WaiMaiAdapter extends RecyclerView.Adapter<WaiMaiAdapter.ItemHolder> {
    private List<WaiMaiBean> mItems;
    /**
     * Set through setOnItemClickListener; while it is null, row taps are ignored.
     */
    private OnItemClickListener listener;
    private Context contexts;
    private MyOnItemClickListener myOnItemClickListener;

    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }


    public WaiMaiAdapter(List<WaiMaiBean> mItems, Context contexts) {
        this.mItems = mItems;

        this.contexts = contexts;
    }


    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        Glide.with(contexts).load(mItems.get(position).getPic()).into(holder.iv_waimai_wm);
        holder.tx_waimai_name.setText(mItems.get(position).getShopname());
        holder.tx_waimai_fjhd.setText(mItems.get(position).getSoldItem());
        // Visibility is reset first because a recycled holder may still be hidden from an earlier
        // shop that had no label.
        holder.tx_waimai_01.setVisibility(View.VISIBLE);
        // Only one label is shown, chosen in the order manjian, gift, dazhe, and the first one
        // that is non-null and non-empty wins. For example, an empty manjian and a gift of "x"
        // shows "x". getLabels must not return null.
        if (mItems.get(position).getLabels().getManjian()!=null&&mItems.get(position).getLabels().getManjian().length()>0){
            holder.tx_waimai_01.setText(mItems.get(position).getLabels().getManjian());
        }else if (mItems.get(position).getLabels().getGift()!=null&&mItems.get(position).getLabels().getGift().length()>0){
            holder.tx_waimai_01.setText(mItems.get(position).getLabels().getGift());
        }else if (mItems.get(position).getLabels().getDazhe()!=null&&mItems.get(position).getLabels().getDazhe().length()>0){
            holder.tx_waimai_01.setText(mItems.get(position).getLabels().getDazhe());
        }else {
            // With no usable label the view is removed from layout, not just left blank.
            holder.tx_waimai_01.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Position is final and captured at bind time, so the tap reports that shop's
                    // id and user id.
                    listener.onClick(mItems.get(position).getId(), mItems.get(position).getUser_id());
                }
            }
        });
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.waimai_item, parent, false));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback that receives the shop id and the owning user id as strings.
     */
    public interface OnItemClickListener {
        void onClick(String storeId, String userId);
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        ImageView iv_waimai_wm;
        TextView tx_waimai_name;
        TextView tx_waimai_01;
        TextView tx_waimai_fjhd;
        TextView tx_waimai_02;

        ItemHolder(View view) {
            super(view);
            iv_waimai_wm = (ImageView) view.findViewById(R.id.iv_waimai_wm);
            tx_waimai_name = (TextView) view.findViewById(R.id.tx_waimai_name);
            tx_waimai_01 = (TextView) view.findViewById(R.id.tx_waimai_01);
            tx_waimai_fjhd = (TextView) view.findViewById(R.id.tx_waimai_fjhd);
        }
    }
}
