/*
 * Minimal RecyclerView view holder that only passes its item view to the superclass.
 */
package com.priderio.shequ.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder{
    public BaseViewHolder(View view) {
        super(view);
    }
}
