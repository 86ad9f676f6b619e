/*
 * Lists the user's activity sign-ups as rows of image, title, address and time range, with each
 * entry's getBelongActivity() supplying those fields. onBindViewHolder picks the row's state from
 * getStatus() and getReceive_status(). Status 1 shows a pay button and the rl_house_del area; any
 * other status shows a registered label and a receive button whose look follows receive_status.
 * Tapping the row or the pay button opens ProfileActivity with the entry id as the "sign_id"
 * extra. Receive taps go to the MyOnItemClickListener and rl_house_del taps go to the
 * NoticeAdapter.OnItemClickListener, and each is checked for null on every click.
 */
package com.priderio.shequ.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priderio.shequ.R;
import com.priderio.shequ.bean.MyExerciseBean;
import com.priderio.shequ.ui.activity.profile.ProfileActivity;
import com.priderio.shequ.utils.ImageLoad;
import com.priderio.shequ.widget.MyOnItemClickListener;

import java.util.List;

public class MyExerciseAdapter extends RecyclerView.Adapter<MyExerciseAdapter.ItemHolder> {

    /**
     * Held by reference as given, and getItemCount calls size() on it, so it must not be null when
     * the list is shown.
     */
    private List<MyExerciseBean.DataBean> mItems;
    /**
     * Receives the entry id when rl_house_del is tapped; it is set through setOnItemClickListener.
     */
    private NoticeAdapter.OnItemClickListener listener;

    /**
     * Context used to start ProfileActivity from the row and pay-button click handlers.
     */
    private Context contexts;

    /**
     * Handles receive taps; when it is null, tapping the receive button does nothing, not even the
     * grey restyle.
     */
    private MyOnItemClickListener myOnItemClickListener;

    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    public MyExerciseAdapter(List<MyExerciseBean.DataBean> items, Context contexts) {
        this.mItems = items;
        this.contexts = contexts;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        int status = 0;
        ImageLoad.loadNormalImage(mItems.get(position).getBelongActivity().getImage(), holder.iv_myexercise_img, status);
        holder.tx_myexercise_title.setText(mItems.get(position).getBelongActivity().getTitle());
        holder.tx_myexercise_address.setText(mItems.get(position).getBelongActivity().getAddress());
        // Joins the two times with a hyphen, e.g. start "09:00" and end "11:00" show as
        // "09:00-11:00".
        holder.tx_myexercise_time.setText(mItems.get(position).getBelongActivity().getStart_time() + "-" + mItems.get(position).getBelongActivity().getEnd_time());
        // A recycled row may hold a button greyed for a received item: its own colour comes back.
        holder.bt_myexercise_bt.setBackgroundColor(Color.parseColor("#FFE000"));
        // Status 1 means payment is pending: the button reads "go to pay", the delete area shows,
        // and tapping the button opens the profile screen just as a row tap does.
        if (mItems.get(position).getStatus() == 1){
            holder.bt_myexercise_bt.setText("去支付");
            holder.bt_myexercise_bt.setVisibility(View.VISIBLE);
            holder.rl_house_del.setVisibility(View.VISIBLE);
            holder.bt_myexercise_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The id is passed as a String, e.g. id 42 becomes "42".
                    intent.putExtra("sign_id",""+ mItems.get(position).getId());
                    intent.setClass(contexts, ProfileActivity.class);
                    contexts.startActivity(intent);
                }
            });
            holder.tx_myexercise_zt.setText("待支付");
        }else {
            holder.rl_house_del.setVisibility(View.GONE);
            holder.bt_myexercise_bt.setVisibility(View.VISIBLE);
            holder.tx_myexercise_zt.setText("已报名");
            if (mItems.get(position).getReceive_status() == 1){
                holder.bt_myexercise_bt.setText("收货");
                holder.bt_myexercise_bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                            public void onClick(View v) {
                                // The button turns grey and reads "received" only after the
                                // listener has been told, and only this view changes; a later bind
                                // redraws it from getReceive_status().
                                if (myOnItemClickListener != null) {
                                    myOnItemClickListener.onItemClick(v, mItems.get(position).getId());
                                    holder.bt_myexercise_bt.setText("已收货");
                                    holder.bt_myexercise_bt.setBackgroundColor(Color.parseColor("#B1B3B6"));
                                }
                            }
                });
            }
            if (mItems.get(position).getReceive_status() == 0){
                holder.bt_myexercise_bt.setVisibility(View.GONE);
            }

            if (mItems.get(position).getReceive_status() == 2){
                // Clears any handler a recycled row kept from a receive_status 1 item, so a
                // received button does nothing when tapped.
                holder.bt_myexercise_bt.setOnClickListener(null);
                holder.bt_myexercise_bt.setText("已收货");
                holder.bt_myexercise_bt.setBackgroundColor(Color.parseColor("#B1B3B6"));
            }

        }
        //根据receive_status判断按钮是否显示，如果是0则不显示
        //如果是1显示，且按钮颜色正常，未收货
        //如果是2，显示，按钮颜色置灰，已收货

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("sign_id",""+ mItems.get(position).getId());
                intent.setClass(contexts, ProfileActivity.class);
                contexts.startActivity(intent);
            }
        });

        // The delete area is visible only for status 1, but its handler is set on every row.
        holder.rl_house_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(mItems.get(position).getId());
                }
            }
        });
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myexercise, parent, false));
    }

    //设置数据
    public void setDataResource(List<MyExerciseBean.DataBean> data) {
        if (data != null) {
            this.mItems = data;
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(NoticeAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int sign_id);
    }


    /**
     * Looks up the item_myexercise views once per row, so binding does not search for them again.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_house_del;
        ImageView iv_myexercise_img;
        TextView tx_myexercise_title;
        TextView tx_myexercise_address;
        TextView tx_myexercise_time;
        Button bt_myexercise_bt;
        TextView tx_myexercise_zt;

        ItemHolder(View itemView) {
            super(itemView);
            rl_house_del = itemView.findViewById(R.id.rl_house_del);
            iv_myexercise_img = itemView.findViewById(R.id.iv_myexercise_img);
            tx_myexercise_title = itemView.findViewById(R.id.tx_myexercise_title);
            tx_myexercise_address = itemView.findViewById(R.id.tx_myexercise_address);
            tx_myexercise_time = itemView.findViewById(R.id.tx_myexercise_time);
            bt_myexercise_bt = itemView.findViewById(R.id.bt_myexercise_bt);
            tx_myexercise_zt = itemView.findViewById(R.id.tx_myexercise_zt);
        }
    }
}
