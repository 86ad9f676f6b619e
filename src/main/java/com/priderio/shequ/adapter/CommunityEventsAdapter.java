/*
 * Shows community event cards in a RecyclerView with image, title, address, start time and a
 * status label. An AdapterMeasureHelper is called when each card is created and again on each bind
 * with the position and item count, so card sizing lives in that helper. A card click passes the
 * event's id to the adapter's own OnItemClickListener.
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

import com.priderio.shequ.R;
import com.priderio.shequ.bean.CommunityEventsBean;
import com.priderio.shequ.ui.activity.communityevents.coverflow.AdapterMeasureHelper;
import com.priderio.shequ.utils.ImageLoad;

import java.util.List;

public class CommunityEventsAdapter extends RecyclerView.Adapter<CommunityEventsAdapter.ViewHolder> {
    /**
     * Package-private and held by reference; the adapter never copies or replaces it.
     */
    List<CommunityEventsBean.DataBean> listData;
    private Context mContext;
    private OnItemClickListener listener;
    /**
     * One helper instance serves every holder this adapter creates and binds.
     */
    private AdapterMeasureHelper mCardAdapterHelper = new AdapterMeasureHelper();

    public CommunityEventsAdapter(Context context, List<CommunityEventsBean.DataBean> listData) {
        this.listData = listData;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_communityevents, parent, false);
        // Runs before the holder is built, so the helper sees the inflated view and its parent
        // together.
        mCardAdapterHelper.onCreateViewHolder(parent, itemView);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Called first on each bind with the current item count, so that count is read fresh every
        // time.
        mCardAdapterHelper.onBindViewHolder(holder.itemView, position, getItemCount());
        ImageLoad.loadImage(listData.get(position).getApp_trans_image(), holder.iv_community_img);
        holder.tx_community_name.setText(listData.get(position).getTitle());
        holder.tx_community_address.setText("活动地址：" + listData.get(position).getAddress());
        holder.tx_community_time.setText("活动时间：" + listData.get(position).getStart_time());
        // Status 0, 1 and 2 map to not started, in progress and ended. Any other value leaves the
        // label untouched, so a recycled holder keeps the text from its previous item.
        if (listData.get(position).getActivity_status() == 0) {
            holder.tx_community_jx.setText("未开始");

        } else if (listData.get(position).getActivity_status() == 1) {
            holder.tx_community_jx.setText("进行中");

        } else if (listData.get(position).getActivity_status() == 2) {
            holder.tx_community_jx.setText("已结束");

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the event's id, not its position in the list.
                    listener.onClick(listData.get(position).getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_community_img;
        private TextView tx_community_name;
        private TextView tx_community_address;
        private TextView tx_community_time;
        private TextView tx_community_jx;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_community_img = itemView.findViewById(R.id.iv_community_img);
            tx_community_name = itemView.findViewById(R.id.tx_community_name);
            tx_community_address = itemView.findViewById(R.id.tx_community_address);
            tx_community_time = itemView.findViewById(R.id.tx_community_time);
            tx_community_jx = itemView.findViewById(R.id.tx_community_jx);
        }
    }

    /**
     * Callback for card clicks; it receives the event id from getId.
     */
    public interface OnItemClickListener {
        void onClick(int id);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
