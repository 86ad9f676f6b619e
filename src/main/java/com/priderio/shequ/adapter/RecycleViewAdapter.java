/*
 * Shows a list of ListBean rows in a RecyclerView by inflating list_view for each row and filling
 * its image, title and text from the bean. The bean's id decides what a tap does, so each bind has
 * to reset the click listener of the recycled holder it is given. The list is kept by reference
 * and never copied, so getItemCount reflects whatever the caller's list holds.
 */
package com.priderio.shequ.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priderio.shequ.R;
import com.priderio.shequ.bean.ListBean;
import com.priderio.shequ.ui.activity.TiShiActivity;
import com.priderio.shequ.widget.SmallRoutine;

import java.util.List;

public class RecycleViewAdapter extends RecyclerView.Adapter<RecycleViewAdapter.ItemHolder> {

    /**
     * Context from the constructor, used only to start TiShiActivity when an id-2 row is tapped.
     */
    private Context contexts;
    private List<ListBean> mItems;

    public RecycleViewAdapter(List<ListBean> items, Context context) {
        this.mItems = items;
        this.contexts = context;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.image.setImageResource(mItems.get(position).getImages());
        holder.title.setText(mItems.get(position).getText());
        holder.text.setText(mItems.get(position).getTextx());
        // The row id picks the tap action: 1 starts a payment through SmallRoutine, 2 opens
        // TiShiActivity. Any other id is left with no listener.
        int id = mItems.get(position).getId();
        // Clears any listener left by an earlier bind of this recycled holder; without this, a
        // holder reused for a row whose id is neither 1 nor 2 would keep running the earlier row's
        // action.
        holder.itemView.setOnClickListener(null);


        if (id == 1) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SmallRoutine.PayMoney();
                }
            });
        }
        if (id == 2) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(contexts, TiShiActivity.class);
                    contexts.startActivity(intent);
                }
            });
        }
    }


    class ItemHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView text;

        ItemHolder(View view) {
            super(view);

            // These ids come from list_view; if one is absent, findViewById returns null and the
            // first bind fails on it.
            image = (ImageView) view.findViewById(R.id.iv_home_jd);
            title = (TextView) view.findViewById(R.id.tx_home_jf);
            text = (TextView) view.findViewById(R.id.tx_home_wy);

        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
