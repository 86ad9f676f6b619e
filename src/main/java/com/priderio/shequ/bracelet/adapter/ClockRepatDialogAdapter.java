/*
 * Lists the repeat options for an alarm. Each row shows a title and, when that option is selected,
 * a check mark. Tapping a row toggles its state in the shared list. The last entry works as an
 * exclusive option: checking it clears all the others, and tapping any other entry clears it. The
 * caller reads the chosen options back through getList, and addList replaces the contents in
 * place.
 */
package com.priderio.shequ.bracelet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priderio.shequ.R;
import com.priderio.shequ.adapter.BaseViewHolder;
import com.priderio.shequ.bracelet.bean.ClockRepatBean;

import java.util.List;

public class ClockRepatDialogAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private List<ClockRepatBean> list;

    public ClockRepatDialogAdapter(Context context, List<ClockRepatBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_repat_list, parent, false);
        return new BaseViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        TextView title = holder.itemView.findViewById(R.id.tv_reat_title);
        title.setText(list.get(position).getTitle());
        View ivCheck = holder.itemView.findViewById(R.id.iv_repat_check);
        // Both states are set on every bind, since a recycled row may still show the previous
        // row's mark.
        ivCheck.setVisibility(list.get(position).isCheck() ? View.VISIBLE : View.GONE);
        RelativeLayout ll_ = holder.itemView.findViewById(R.id.rl_repat_list_all);
        ll_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped entry is toggled first, and the exclusivity rule below is applied to
                // the result.
                list.get(position).setCheck(!list.get(position).isCheck());
                // With 8 entries, tapping index 7 while it is unchecked checks it and unchecks 0
                // to 6. Tapping index 2 toggles it and unchecks 7, whatever 2's new state is.
                if(position == list.size()-1){
                    if(list.get(position).isCheck()){
                        for ( int i = 0;i<list.size()-1;i++){
                            list.get(i).setCheck(false);
                        }
                    }
                }else {
                    list.get(list.size()-1).setCheck(false);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the live list, so the caller sees the check states exactly as the user left them.
     */
    public List<ClockRepatBean> getList() {
        return list;
    }

    /**
     * Copies into the existing list object instead of swapping the reference, so a list already
     * taken from getList sees the new items. A null argument leaves the contents unchanged but
     * still redraws.
     */
    public void addList(List<ClockRepatBean> list){
        if(list!=null){
            this.list.clear();
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }
}
