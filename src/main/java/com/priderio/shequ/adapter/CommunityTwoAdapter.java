/*
 * Shows each event as a row of two images in a RecyclerView. Both images load the item's square
 * image through Glide with a rounded-corner transform. Caching is turned off, so every bind
 * fetches again. A row click reports the row position to the adapter's own OnItemClickListener.
 */
package com.priderio.shequ.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.priderio.shequ.R;
import com.priderio.shequ.bean.CommunityEventsBean;
import com.priderio.shequ.widget.CornerTransform;

import java.util.List;

public class CommunityTwoAdapter extends RecyclerView.Adapter<CommunityTwoAdapter.ViewHolder> {
    List<CommunityEventsBean.DataBean> listData;
    private Context mContext;
    private OnItemClickListener listener;

    public CommunityTwoAdapter(Context context, List<CommunityEventsBean.DataBean> listData) {
        this.listData = listData;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_communitytwo, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A new transform is built on every bind, with a radius from
        // CornerTransform.dip2px(mContext, 10).
        CornerTransform transformation = new CornerTransform(mContext, CornerTransform.dip2px(mContext, 10));
        transformation.setExceptCorner(false, false, false, false);
        // Memory and disk caching are both off, so scrolling a row back into view reloads the
        // image.
        Glide.with(mContext).load(listData.get(position).getApp_square_image()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).transform(transformation).into(holder.iv_communitytwo_01);
        // Loads the same square image URL as the first view, so both image views in a row show one
        // picture.
        Glide.with(mContext).load(listData.get(position).getApp_square_image()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).transform(transformation).into(holder.iv_communitytwo_02);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the position, not the event id, even though the listener's parameter
                    // is named id.
                    listener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_communitytwo_01;
        private ImageView iv_communitytwo_02;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_communitytwo_01 = itemView.findViewById(R.id.iv_communitytwo_01);
            iv_communitytwo_02 = itemView.findViewById(R.id.iv_communitytwo_02);
        }
    }

    /**
     * Click callback; in this adapter its int argument is the row position.
     */
    public interface OnItemClickListener {
        void onClick(int id);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
