/*
 * Shows the images attached to a report detail as rounded thumbnails. On a tap it hands the
 * listener the tapped position, that image's URL and a list of every image URL in order. Binding
 * loads each image with Glide, bypassing the memory and disk caches. It also rebuilds the shared
 * listData from list, so listData mirrors list as it stood at that bind. onCreateViewHolder
 * creates a single row type.
 */
package com.priderio.shequ.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.priderio.shequ.R;
import com.priderio.shequ.bean.NewsReceivedDetailsBean;
import com.priderio.shequ.widget.CornerTransform;

import java.util.ArrayList;
import java.util.List;

public class NewsReceivedManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<NewsReceivedDetailsBean.ImagesBean> list;
    private OnItemClickListener listener;
    /**
     * Shared by all rows and handed out on clicks; each bind clears and refills it.
     */
    private List<String> listData = new ArrayList<>();

    public NewsReceivedManageAdapter(Context contexts, List<NewsReceivedDetailsBean.ImagesBean> list) {
        this.context = contexts;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate
                (R.layout.item_news_received_manage, parent, false);
        return new NewsReceivedViewManageHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // onCreateViewHolder builds only this holder type, so the check passes for every row.
        if (holder instanceof NewsReceivedViewManageHolder) {
            // The corner radius is CornerTransform.dip2px of 10 for this context.
            CornerTransform transformation = new CornerTransform(context, CornerTransform.dip2px(context, 10));
            transformation.setExceptCorner(false, false, false, false);
            // With both caches skipped, Glide loads the image from its source on every bind,
            // including when the user scrolls back to a row.
            RequestBuilder builder = Glide.with(context)
                    .load(list.get(position).getImage())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(transformation);
            builder.into(((NewsReceivedViewManageHolder) holder).iv_news_received_manage);

            // Each bind rebuilds listData from list, so its size and order follow list positions.
            listData.clear();
            for (NewsReceivedDetailsBean.ImagesBean bean : list) {
                listData.add(bean.getImage());
            }

            ((NewsReceivedViewManageHolder) holder).iv_news_received_manage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The listener receives the position, this item's URL, and the shared
                        // listData instance, which later binds rebuild.
                        listener.onClick(view, position, list.get(position).getImage(), listData);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped view, its position in list (named id here), that image's URL and the
     * full URL list.
     */
    public interface OnItemClickListener {
        void onClick(View view, int id, String url, List<String> listData);
    }

    public class NewsReceivedViewManageHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_news_received_manage;

        public NewsReceivedViewManageHolder(View view) {
            super(view);
            iv_news_received_manage = (ImageView) view.findViewById(R.id.iv_news_received_manage);
        }
    }
}
