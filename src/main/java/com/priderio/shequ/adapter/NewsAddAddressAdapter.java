/*
 * Shows a list of houses as rows of address text and reports the chosen one through a callback.
 * Each row's text and the name passed to the listener both come from ResultDataInfo.getAddress
 * applied to the house's address. The caller therefore receives exactly the text the row shows,
 * together with the house id.
 */
package com.priderio.shequ.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priderio.shequ.R;
import com.priderio.shequ.bean.HouseInfoBean;
import com.priderio.shequ.utils.ResultDataInfo;

import java.util.List;

public class NewsAddAddressAdapter extends RecyclerView.Adapter<NewsAddAddressAdapter.ItemViewHolder> {

    private Context context;
    /**
     * Kept by reference; getItemCount and click handlers read it directly, so it must not be null.
     */
    private List<HouseInfoBean> list;
    private NewsAddAddressAdapter.OnItemClickListener listener;

    public NewsAddAddressAdapter(Context contexts, List<HouseInfoBean> list ) {
        this.context = contexts;
        this.list= list;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_address, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        final HouseInfoBean houseInfoBean = list.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while no listener is set.
                if (listener != null){
                    listener.onClick(view,list.get(position).getId(),ResultDataInfo.getAddress(houseInfoBean.getAddress()));
                }
            }
        });

        // Uses the same call as the click handler, so the displayed text matches the name the
        // listener gets.
        holder.tv_item_add_address.setText(ResultDataInfo.getAddress(houseInfoBean.getAddress()));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped view, the house id and the displayed address text.
     */
    public interface OnItemClickListener {
        void onClick(View view,int id,String name);
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_item_add_address;

        public ItemViewHolder(View view) {
            super(view);
            tv_item_add_address = (TextView) view.findViewById(R.id.tv_item_add_address);
        }
    }
}
