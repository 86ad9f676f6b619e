/*
 * Shows convenience service entries with an image, title and subtitle, inflated from
 * R.layout.list_view, in a RecyclerView. Images go through ImageLoad. A row click forwards the
 * item's type, rotation id, subtype and login flag to a MyItemClickListener, if one is set.
 * setDataResource replaces the list and redraws every row.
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
import com.priderio.shequ.bean.ConvenientServiceBean;
import com.priderio.shequ.utils.ImageLoad;
import com.priderio.shequ.widget.MyItemClickListener;

import java.util.List;

public class ConvenientServiceAdapter extends RecyclerView.Adapter<ConvenientServiceAdapter.ItemHolder> {
    private List<ConvenientServiceBean>mItems;
    private Context contexts;
    private MyItemClickListener myOnItemClickListener;
    public void setMyOnItemClickListener(MyItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }
    /**
     * Keeps the caller's list by reference until setDataResource swaps it.
     */
    public ConvenientServiceAdapter(List<ConvenientServiceBean> mItems, Context contexts) {
        this.mItems = mItems;
        this.contexts = contexts;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, final int position) {

        ImageLoad.loadNormalImage(mItems.get(position).getImage(),holder.image,0);
        holder.title.setText(mItems.get(position).getTitle());
        holder.text.setText(mItems.get(position).getSubtitle());
        // position is fixed at bind time, so the click reads the item at that index when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myOnItemClickListener != null) {
                    // The argument order is type, rotation id, subtype, login flag, then type
                    // again, so getType fills the first and the last slots.
                    myOnItemClickListener.onItemClick(view,
                            mItems.get(position).getType(),
                            mItems.get(position).getRotation_id(),
                            mItems.get(position).getSubtype(),
                            mItems.get(position).getIs_login(),
                            mItems.get(position).getType()
                    );
                }
            }
        });
    }
    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ItemHolder(LayoutInflater.from(parent
                .getContext()).inflate(R.layout.list_view, parent,false));


    }



    class ItemHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView text;

        ItemHolder(View itemView) {
            super(itemView);
            image =  itemView.findViewById(R.id.iv_home_jd);
            title =  itemView.findViewById(R.id.tx_home_jf);
            text =  itemView.findViewById(R.id.tx_home_wy);

        }
    }
    /**
     * A null argument is ignored and the old list stays. Any other list, even an empty one,
     * replaces it, and notifyDataSetChanged rebinds all rows.
     */
    public void setDataResource(List<ConvenientServiceBean>  resource) {
        if (resource != null) {
            mItems=resource;
            notifyDataSetChanged();
        }
    }
}
