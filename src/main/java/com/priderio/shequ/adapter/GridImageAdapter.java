/*
 * RecyclerView adapter for a grid of picked images. list holds the picked media, and a trailing
 * add cell sits at index list.size() only while fewer than selectMax are picked. Cells are built
 * in code, each 100dp tall with a margin of one twentieth of that. setList keeps the caller's list
 * object and does not notify, so the caller must call a notify method after changing it.
 */
package com.priderio.shequ.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Thumbnails of the picked images, followed by an "add" cell while fewer than the maximum are
 * picked. Tapping a thumbnail reports its position; tapping the add cell asks for more images.
 */
public class GridImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_IMAGE = 2;

    private final Context context;
    private final onAddPicClickListener addListener;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private OnItemClickListener itemListener;

    public GridImageAdapter(Context context, onAddPicClickListener addListener) {
        this.context = context;
        this.addListener = addListener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three images give 4 cells and nine give 9 cells, so a full grid has no
        // add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Index list.size() exists only when getItemCount added the extra cell, so TYPE_ADD cannot
        // appear in a full grid.
        return position == list.size() ? TYPE_ADD : TYPE_IMAGE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 100dp converted to pixels; at density 3 this is 300px, which makes the margin 15px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, context.getResources().getDisplayMetrics());
        int margin = size / 20;
        View cell;
        if (viewType == TYPE_ADD) {
            TextView add = new TextView(context);
            add.setText("+");
            add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
            add.setTextColor(0xFF999999);
            add.setGravity(Gravity.CENTER);
            add.setBackgroundColor(0xFFF0F0F0);
            cell = add;
        } else {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell = image;
        }
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size);
        params.setMargins(margin, margin, margin, margin);
        cell.setLayoutParams(params);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // The listener is set on every bind; a null addListener makes the add cell do nothing.
            holder.itemView.setOnClickListener(v -> {
                if (addListener != null) {
                    addListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // The compressed file is shown when one exists; otherwise the original path is used.
        String path = !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getPath();
        Glide.with(context).load(path).centerCrop().into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(v -> {
            if (itemListener != null) {
                // The position is read at click time, so it reflects moves since binding and can
                // be RecyclerView.NO_POSITION (-1) during a layout change.
                itemListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
