/*
 * Shows family service entries, each a rounded image and a title, from a nested list of
 * ServiceListBean data in a RecyclerView. Glide loads each image with a fixed corner radius. A row
 * click forwards type, rotation id, subtype and login flag to a MyItemClickListener, if one is
 * set. The list passed to the constructor is the only data source and can't be replaced here.
 */
package com.priderio.shequ.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.priderio.shequ.R;
import com.priderio.shequ.bean.ServiceListBean;
import com.priderio.shequ.widget.MyItemClickListener;

import java.util.List;

public class FamilyAdapter extends RecyclerView.Adapter<FamilyAdapter.ItemHolder> {
    private List<ServiceListBean.SectionBean.MiaodaojiaBean.DataBean> mItems;
    private MyItemClickListener myOnItemClickListener;
    private Context contexts;

    public void setMyOnItemClickListener(MyItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    /**
     * The list is stored by reference, so the caller must change it and notify the adapter for
     * rows to update.
     */
    public FamilyAdapter(List<ServiceListBean.SectionBean.MiaodaojiaBean.DataBean> mItems, Context contexts) {
        this.mItems = mItems;
        this.contexts = contexts;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, final int position) {
        // RoundedCorners takes its radius in pixels, so the 20 does not scale with screen density.
        Glide.with(contexts).load(mItems.get(position).getImage()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.image);
        holder.title.setText(mItems.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myOnItemClickListener != null) {
                    // As in the other MyItemClickListener adapters, getType is passed as both the
                    // first and the last argument.
                    myOnItemClickListener.onItemClick(view,
                            mItems.get(position).getType(),
                            mItems.get(position).getRotation_id(),
                            mItems.get(position).getSubtype(),
                            mItems.get(position).getIs_login(),
                            mItems.get(position).getType());
                }
            }
        });
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent
                .getContext()).inflate(R.layout.item_service_family, parent, false));
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;

        ItemHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_family_iv);
            // The title view id comes from the item_service_family layout as it stands.
            title = itemView.findViewById(R.id.tx_waimai_name);
        }
    }
}
