/*
 * Lists Bluetooth devices found by a scan, one row per device with its name, its address and a
 * bind button, plus one footer row after the last device. The footer is added only when at least
 * one device is present, so an empty list shows no rows at all. Both the bind button and the
 * footer's back view report clicks, with their position, to the registered item-click listener. A
 * position equal to the device count marks the footer. Devices can be added one at a time,
 * cleared, or replaced as a whole list, and each change is followed by a full redraw.
 */
package com.priderio.shequ.bracelet.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priderio.shequ.R;
import com.priderio.shequ.adapter.BaseViewHolder;
import com.priderio.shequ.widget.MyOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BSearchDeviceAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private List<BluetoothDevice> list;
    private MyOnItemClickListener myOnItemClickListener;
    /**
     * View type returned for the footer row; device rows keep the base class's default type.
     */
    private static final int FOOT_VIEW = 1;

    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    public BSearchDeviceAdapter(Context context, List<BluetoothDevice> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both branches wrap the inflated layout in the same BaseViewHolder type and differ only
        // in the layout used.
        RecyclerView.ViewHolder holder = null;
        if(viewType == FOOT_VIEW){
            View v = LayoutInflater.from(context).inflate(R.layout.item_device_list_foot, parent, false);
            holder = new BaseViewHolder(v);
        }else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_search_device, parent, false);
            holder = new BaseViewHolder(v);
        }
        return (BaseViewHolder)holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // All four views are looked up on every row, but findViewById returns null for a view the
        // inflated layout lacks, so each branch below uses only the views of its own layout.
        TextView mac = holder.itemView.findViewById(R.id.tv_search_device_mac);
        TextView name = holder.itemView.findViewById(R.id.tv_search_device_name);
        TextView bind = holder.itemView.findViewById(R.id.tv_search_device_bind);
        TextView footBack = holder.itemView.findViewById(R.id.tv_foot_back);
        // The footer sits at the position equal to the device count: with 3 devices, positions 0
        // to 2 are devices and 3 is the footer.
        if(position == list.size()){
            footBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(myOnItemClickListener != null){
                        myOnItemClickListener.onItemClick(v,position);
                    }
                }
            });
        }else {
            name.setText(list.get(position).getName());
            // The address is shown after a fixed label prefix.
            mac.setText("匹配ID:" + list.get(position).getAddress());
            bind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(myOnItemClickListener != null){
                        myOnItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With 3 devices this returns 4, counting the footer; with 0 devices it stays 0, so the
        // footer never appears on its own.
        int size = list.size();
        if(size != 0){
            size++;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // The condition reduces to position == list.size(), the same footer test used in
        // onBindViewHolder.
        if(position+1 == list.size()+1){
            return FOOT_VIEW;
        }
        return super.getItemViewType(position);
    }

    /**
     * A null device is ignored. Otherwise the device is added to the end of the held list, which
     * is the caller's list object when it came from the constructor or notifyData.
     */
    public void appendData(BluetoothDevice data){
        if(data!=null){
            list.add(data);
            notifyDataSetChanged();
        }
    }
    public void clearData(){
        list.clear();
        notifyDataSetChanged();
    }
    /**
     * A null list is replaced by a new empty list, so later appendData and clearData calls still
     * have a list to change.
     */
    public void notifyData(List<BluetoothDevice> list){
        if(list!=null){
            this.list = list;
        }else {
            this.list = new ArrayList<BluetoothDevice>();
        }
        notifyDataSetChanged();
    }
}
