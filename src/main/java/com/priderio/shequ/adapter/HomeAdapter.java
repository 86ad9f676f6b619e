/*
 * Binds hot service items to RecyclerView rows inflated from item_home, each showing a title and
 * an image loaded through ImageLoad. A tap on a row goes to an optional MyItemClickListener along
 * with the tapped item's type, rotation id, subtype and login flag, so the receiver needs no
 * access to the list. The list is held by reference and can be swapped through setDataResource,
 * which redraws every row.
 */
package com.priderio.shequ.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priderio.shequ.R;
import com.priderio.shequ.bean.HotServiceBean;
import com.priderio.shequ.utils.ImageLoad;
import com.priderio.shequ.widget.MyItemClickListener;

import java.util.List;

/**
 * 热门服务
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ItemHolder>{
    private Context contexts;
    private List<HotServiceBean> mItems;
    private MyItemClickListener myOnItemClickListener;

    public void setMyOnItemClickListener(MyItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    /**
     * The list must not be null here, since getItemCount reads its size directly; setDataResource
     * never puts null back.
     */
    public HomeAdapter(List<HotServiceBean> mItems,Context contexts) {
        this.mItems = mItems;
        this.contexts = contexts;
    }
    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        holder.tx_home_title.setText(mItems.get(position).getTitle());
        ImageLoad.loadNormalImage(mItems.get(position).getImage(), holder.iv_home_image, 0);
        // The listener is read when the tap happens, not at bind time, so setting it after the
        // rows are shown still works. The captured position matches the current list because
        // swapping the list rebinds every row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myOnItemClickListener != null) {
                    myOnItemClickListener.onItemClick(view,mItems.get(position).getType(),mItems.get(position).getRotation_id(),mItems.get(position).getSubtype(),
                            mItems.get(position).getIs_login(),mItems.get(position).getType());
                }
            }
        });
    }

    @Override
    public HomeAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);
        return new HomeAdapter.ItemHolder(view);
    }

    class ItemHolder extends RecyclerView.ViewHolder {
       TextView tx_home_title;
        ImageView iv_home_image;

        ItemHolder(View view) {
            super(view);
            tx_home_title = view.findViewById(R.id.tx_home_title);
            iv_home_image = view.findViewById(R.id.iv_home_image);
        }
    }


    public void setDataResource(List<HotServiceBean> mItems){
        // A null list is ignored and the current one stays shown.
        if(null!=mItems){
            this.mItems =mItems;
            notifyDataSetChanged();
        }
    }

}
