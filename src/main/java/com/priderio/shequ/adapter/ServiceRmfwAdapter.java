/*
 * Binds ServiceDataBean.SectionBean.DataBean entries to item_service_rmfw rows. Glide loads each
 * image with rounded corners, two TextViews take the title and subtitle, and a tap forwards the
 * entry's type, rotation id and subtype to a MyItemClickListener. The listener is read at click
 * time, so it can be set before or after the list is shown; until it is set, taps do nothing.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.priderio.shequ.R;
import com.priderio.shequ.widget.MyItemClickListener;

import java.util.List;

public class ServiceRmfwAdapter extends RecyclerView.Adapter<ServiceRmfwAdapter.ItemHolder> {
    private Context contexts;
    /**
     * Kept by reference, so binds and getItemCount read the caller's list directly.
     */
    private List<ServiceDataBean.SectionBean.DataBean> mItems;
    private MyItemClickListener myOnItemClickListener;


    public void setMyOnItemClickListener(MyItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }


    public ServiceRmfwAdapter(List<ServiceDataBean.SectionBean.DataBean> items, Context context) {
        this.mItems = items;
        this.contexts = context;
    }


    @Override
    public ServiceRmfwAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServiceRmfwAdapter.ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_rmfw, parent, false));
    }


    @Override
    public void onBindViewHolder(ServiceRmfwAdapter.ItemHolder holder, int position) {
        // Glide is tied to the constructor's context, and RoundedCorners(20) crops the loaded
        // bitmap to a 20-pixel corner radius.
        Glide.with(contexts)
                .load(mItems.get(position).getImage())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .into(holder.image);

        holder.title.setText(mItems.get(position).getTitle());
        holder.text.setText(mItems.get(position).getSubtitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (myOnItemClickListener != null) {

                    // The callback gets routing values rather than the bean: the type, rotation_id
                    // and subtype of the entry at the position bound here, so the receiver decides
                    // where to go.
                    myOnItemClickListener.onItemClick(v, mItems.get(position).getType(), mItems.get(position).getRotation_id(), mItems.get(position).getSubtype());
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        return mItems.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView text;

        ItemHolder(View view) {
            super(view);

            image = (ImageView) view.findViewById(R.id.iv_service_rm_iv);
            title = (TextView) view.findViewById(R.id.tx_service_rm_text);
            text = (TextView) view.findViewById(R.id.tx_service_rm_text2);

        }


    }

}
