/*
 * Shows service entries with an image, a title and a subtitle in a RecyclerView. Images come from
 * Glide with the adapter's context. A row click passes only the item's rotation id to a
 * MyOnServiceClickListener, if one is set. The list given to the constructor is the only data
 * source, and this class offers no method to replace it.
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
import com.priderio.shequ.R;
import com.priderio.shequ.bean.ServiceListBean;
import com.priderio.shequ.widget.MyOnServiceClickListener;

import java.util.List;

public class CommunityAdapter extends RecyclerView.Adapter<CommunityAdapter.ItemHolder> {
    private List<ServiceListBean.SectionBean.ListBean.DataBean>mItems;
    private MyOnServiceClickListener  myOnItemClickListener;
    private Context contexts;

    public void setMyOnItemClickListener(MyOnServiceClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    /**
     * The list is stored by reference, so the caller must mutate it and call a notify method for
     * rows to change.
     */
    public CommunityAdapter(List<ServiceListBean.SectionBean.ListBean.DataBean> mItems, Context contexts) {
        this.mItems = mItems;
        this.contexts = contexts;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, final int position) {
        // Glide is tied to the stored context rather than the holder's view, so the load follows
        // that context's lifecycle.
        Glide.with(contexts).load(mItems.get(position).getImage()).into(holder.image);
        holder.title.setText(mItems.get(position).getTitle());
        holder.text.setText(mItems.get(position).getSubtitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myOnItemClickListener != null) {
                    // Only the rotation id goes to the listener; the title, subtitle and position
                    // are not passed.
                    myOnItemClickListener.onItemClick(view,mItems.get(position).getRotation_id());
                }
            }
        });
    }
    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ItemHolder(LayoutInflater.from(parent
                .getContext()).inflate(R.layout.item_service_community, parent,false));

    }



    class ItemHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView text;

        ItemHolder(View itemView) {
            super(itemView);
            image =  itemView.findViewById(R.id.iv_service_comm_iv);
            title =  itemView.findViewById(R.id.tx_service_comm_title);
            text =  itemView.findViewById(R.id.tx_service_comm_name);

        }
    }
}
