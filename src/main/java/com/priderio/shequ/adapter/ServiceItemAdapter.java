/*
 * Shows hot-service items in the horizontal strip that ServiceAdapter creates on each bind: every
 * row loads the item's image with rounded corners. A tap hands the item's type, rotation id,
 * subtype and login flag to the registered MyItemClickListener.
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
import com.priderio.shequ.bean.ServiceListBean;
import com.priderio.shequ.widget.MyItemClickListener;

import java.util.List;

public class ServiceItemAdapter extends RecyclerView.Adapter<ServiceItemAdapter.ItemHolder> {
    private List<ServiceListBean.SectionBean.HotServiceBean.DataBean> mItems;
    /**
     * Optional callback; while it is null, taps on items do nothing.
     */
    private MyItemClickListener myOnItemClickListener;

    public void setMyOnItemClickListener(MyItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }


    private Context contexts;

    public ServiceItemAdapter(List<ServiceListBean.SectionBean.HotServiceBean.DataBean> mItems, Context context) {
        this.mItems = mItems;
        this.contexts = context;
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // RoundedCorners takes its radius in pixels, here 20, so the visible rounding varies with
        // screen density. Only the image is bound; the two text views found by the holder are not
        // set here.
        Glide.with(contexts).load(mItems.get(position).getImage()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.image);
        // The click handler captures the position from bind time and reads that item's fields only
        // when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myOnItemClickListener != null) {
                    myOnItemClickListener.onItemClick(v, mItems.get(position).getType(), mItems.get(position).getRotation_id(), mItems.get(position).getSubtype(), mItems.get(position).getIs_login(), mItems.get(position).getType());
                }
            }
        });
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored one, so the item picks up the
        // parent's theme.
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_rmfw, parent, false));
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
