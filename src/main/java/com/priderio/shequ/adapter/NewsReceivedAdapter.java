/*
 * Shows reported-issue tickets as rows with category, reason, report time, order number, and a
 * status label with an icon. setDataResource appends to the list given to the constructor, and
 * refresh empties that same list. Replacing the contents therefore means calling refresh and then
 * setDataResource. Row taps send the ticket id to an optional OnItemClickListener.
 */
package com.priderio.shequ.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.priderio.shequ.R;
import com.priderio.shequ.bean.ReportListBean;

import java.util.List;

public class NewsReceivedAdapter extends RecyclerView.Adapter<NewsReceivedAdapter.ViewHolder> {

    private Context context;
    /**
     * Both refresh and setDataResource change this list in place, so the caller's list passed to
     * the constructor changes along with them.
     */
    private List<ReportListBean.DataBean> list;
    private OnItemClickListener listener;

    public NewsReceivedAdapter(List<ReportListBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_news_received, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Passes the ticket id, not the row position.
                    listener.onClick(view, list.get(position).getId());
                }
            }
        });

        holder.tv_item_news_received_title.setText(list.get(position).getCategory_name());
        holder.tv_item_news_received_content.setText(list.get(position).getReason());
        // The time and order number get fixed Chinese prefixes placed before the server values.
        holder.tv_item_news_received_time.setText("报事时间: " + list.get(position).getCreate_time());
        holder.tv_item_news_received_howl.setText("工单号: " + list.get(position).getOrder_no());

//        Status: 状态, 0:待处理, 1:已处理, 2:已取消
        int status = list.get(position).getStatus();
        // Each status sets text, colour and icon together: 0 is pending in red with
        // report_status_2, 1 is handled in green with report_status_3, and 2 is cancelled in grey
        // with report_status_1.
        if (status == 0) {
            holder.tv_item_news_received_status.setText("待处理");
            holder.tv_item_news_received_status.setTextColor(Color.parseColor("#FF0000"));
            Glide.with(context).load(R.mipmap.report_status_2).into(holder.iv_item_news_received_status);
        } else if (status == 1) {
            holder.tv_item_news_received_status.setText("已处理");
            holder.tv_item_news_received_status.setTextColor(Color.parseColor("#43D80A"));
            Glide.with(context).load(R.mipmap.report_status_3).into(holder.iv_item_news_received_status);
        } else if (status == 2) {
            holder.tv_item_news_received_status.setText("已取消");
            holder.tv_item_news_received_status.setTextColor(Color.parseColor("#B1B3B6"));
            Glide.with(context).load(R.mipmap.report_status_1).into(holder.iv_item_news_received_status);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void refresh() {
        // Removing the list from itself empties it while keeping the same instance for later
        // appends.
        list.removeAll(list);
        notifyDataSetChanged();
    }

    public void setDataResource(List<ReportListBean.DataBean> data) {
        if (data != null) {
            // Appends rather than replaces: two calls with 10 items each leave 20 rows.
            this.list.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped row view and its ticket id.
     */
    public interface OnItemClickListener {
        void onClick(View view, int id);
    }

    /**
     * Looks up the item_news_received views once per row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_item_news_received_status;
        private final TextView tv_item_news_received_title;
        private final TextView tv_item_news_received_content;
        private final TextView tv_item_news_received_time;
        private final TextView tv_item_news_received_howl;
        private final TextView tv_item_news_received_status;

        public ViewHolder(View view) {
            super(view);
            iv_item_news_received_status = (ImageView) view.findViewById(R.id.iv_item_news_received_status);
            tv_item_news_received_title = (TextView) view.findViewById(R.id.tv_item_news_received_title);
            tv_item_news_received_content = (TextView) view.findViewById(R.id.tv_item_news_received_content);
            tv_item_news_received_time = (TextView) view.findViewById(R.id.tv_item_news_received_time);
            tv_item_news_received_howl = (TextView) view.findViewById(R.id.tv_item_news_received_howl);
            tv_item_news_received_status = (TextView) view.findViewById(R.id.tv_item_news_received_status);
        }
    }
}
