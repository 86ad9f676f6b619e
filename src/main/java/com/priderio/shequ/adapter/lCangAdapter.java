/*
 * Binds a list of ServiceLcangBean.ListBean items to RecyclerView rows. Each row shows a rounded
 * image loaded with Glide, the SPU name and the first active price, and a tap on a row reports
 * that item's activity id to a listener set from outside. The list is stored by reference, not
 * copied, so changes to it only appear after the owner notifies the adapter.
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
import com.priderio.shequ.bean.ServiceLcangBean;
import com.priderio.shequ.widget.MyOnItemClickListener;

import java.util.List;

public class lCangAdapter extends RecyclerView.Adapter<lCangAdapter.ItemHolder> {

    private List<ServiceLcangBean.ListBean> mItems;
    private Context contexts;
    private MyOnItemClickListener myOnItemClickListener;

    /**
     * This can be called at any time, because the click handler reads the field when the tap
     * happens; a listener set after binding still receives taps, and a null listener means taps
     * are ignored.
     */
    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    public lCangAdapter(List<ServiceLcangBean.ListBean> mItems, Context contexts) {
        this.mItems = mItems;
        this.contexts = contexts;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }


    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        // RoundedCorners(20) rounds the corners of the loaded bitmap with a 20-pixel radius before
        // it is placed in the image view.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(contexts)
                .load(mItems.get(position).getBigImg())
                .apply(options)
                .into(holder.image);
        holder.title.setText(mItems.get(position).getSpuName());

        List<?> actPrice = mItems.get(position).getActPrice();
        // Only the first active price is shown, with a yuan sign in front. An empty price list
        // shows no price.
        holder.text.setText(actPrice.isEmpty() ? "" : "￥" + actPrice.get(0).toString());

        // A new click listener is set on every bind and replaces the one left from the row's
        // previous item. It captures position, so it reports the activity id of the item at that
        // index when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myOnItemClickListener != null) {

                    myOnItemClickListener.onItemClick(view, Integer.valueOf(mItems.get(position).getActId()));
                }
            }
        });

    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the root keep its layout params while
        // RecyclerView attaches the row itself.
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_lcang, parent, false));
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView title;
        TextView text;

        ItemHolder(View view) {
            super(view);
            // All three ids must exist in item_service_lcang; otherwise these fields are null and
            // onBindViewHolder fails when it uses them.
            image = (ImageView) view.findViewById(R.id.iv_icang_iv);
            title = (TextView) view.findViewById(R.id.tx_icang_title);
            text = (TextView) view.findViewById(R.id.tx_icang_price);
        }
    }


}
