/*
 * Supplies the rows of a pop-up menu list from a list of MyPopDatas. Each row is a plain centred
 * TextView built in code and reused when the list recycles it, and getItemId returns each entry's
 * own id.
 */
package com.priderio.shequ.utils.popupwindow;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priderio.shequ.bean.MyPopDatas;

import java.util.ArrayList;

/**
 * Rows of a pop-up menu list: one line of text (MyPopDatas.getTv()) per entry.
 */
public class ItemAdapter extends BaseAdapter {
    private final ArrayList<MyPopDatas> list;

    public ItemAdapter(ArrayList<MyPopDatas> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem and getView are then never called.
        return list == null ? 0 : list.size();
    }

    @Override
    public MyPopDatas getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return list.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because every row this adapter creates is a TextView.
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(parent.getContext());
            // Converts 12dp to pixels for the current screen, e.g. 36px at density 3.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
            row.setPadding(padding, padding, padding, padding);
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setTextColor(0xFF333333);
        }
        row.setText(list.get(position).getTv());
        return row;
    }
}
