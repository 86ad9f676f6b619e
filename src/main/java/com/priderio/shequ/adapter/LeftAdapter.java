/*
 * Binds LifeBean.DataBean entries to item_life rows showing a title, a creation time and an image
 * loaded through ImageLoad. A tap on a row sends the view and the row position to an optional
 * MyOnItemClickListener. setDataResource replaces the list and redraws every row, ignoring null.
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
import com.priderio.shequ.bean.LifeBean;
import com.priderio.shequ.utils.ImageLoad;
import com.priderio.shequ.widget.MyOnItemClickListener;

import java.util.List;

public class LeftAdapter extends RecyclerView.Adapter<LeftAdapter.ItemHolder>{
    private Context contexts;
    private List<LifeBean.DataBean> mItems;
    private MyOnItemClickListener myOnItemClickListener;

    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    /**
     * The list must not be null, as getItemCount calls size on it. It is kept by reference, so
     * changes made to it elsewhere appear only after a notify call.
     */
    public LeftAdapter(List<LifeBean.DataBean> mItems, Context contexts) {
        this.mItems = mItems;
        this.contexts = contexts;
    }
    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {

        holder.tx_life_title.setText(mItems.get(position).getTitle());
        holder.tx_life_time.setText(mItems.get(position).getCreate_time());
        ImageLoad.loadNormalImage(mItems.get(position).getImage(), holder.iv_life_iv, 0);
        // The listener is looked up at tap time, so it may be set after rows are bound. The
        // position is the one from this bind, which stays current because swapping the list
        // rebinds every row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myOnItemClickListener != null) {
                    myOnItemClickListener.onItemClick(view,position);
                }
            }
        });
    }

    @Override
    public LeftAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_life, parent, false);
        return new LeftAdapter.ItemHolder(view);
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        TextView tx_life_title;
        TextView tx_life_time;
        ImageView iv_life_iv;

        ItemHolder(View view) {
            super(view);
            tx_life_title = view.findViewById(R.id.tx_life_title);
            tx_life_time = view.findViewById(R.id.tx_life_time);
            iv_life_iv = view.findViewById(R.id.iv_life_iv);
        }
    }


    public void setDataResource(List<LifeBean.DataBean> mItems){
        // A null list is ignored and the current one stays shown.
        if(null!=mItems){
            this.mItems =mItems;
            notifyDataSetChanged();
        }
    }
}
