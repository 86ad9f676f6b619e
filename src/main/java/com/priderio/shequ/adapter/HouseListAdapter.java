/*
 * Address list screen: each HouseInfoBean becomes an item_house_list row showing the address,
 * residence type and a verification tag. The default house is marked by a yellow icon and a
 * checked default toggle. Views are found again on every bind through the BaseViewHolder's item
 * view. The info, set-default and delete areas of a row share one click listener that reports the
 * tapped view and row index to an optional MyOnItemClickListener. The receiver tells the three
 * actions apart only by the view. setDataResource swaps the list and redraws.
 */
package com.priderio.shequ.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priderio.shequ.R;
import com.priderio.shequ.bean.HouseInfoBean;
import com.priderio.shequ.utils.ResultDataInfo;
import com.priderio.shequ.widget.MyOnItemClickListener;

import java.util.List;

/**
 * 地址列表
 */

public class HouseListAdapter extends RecyclerView.Adapter<BaseViewHolder>{
    private Context context;
    private List<HouseInfoBean> list;
    private MyOnItemClickListener myOnItemClickListener;

    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    public HouseListAdapter(Context context, List<HouseInfoBean> list) {
        this.context = context;
        this.list = list;

    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_house_list,viewGroup,false);

        return new BaseViewHolder(view);

    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, final int index) {
        View itemVie=viewHolder.itemView;
        RelativeLayout rl_it_house_list_info=(RelativeLayout)itemVie.findViewById(R.id.rl_it_house_list_info);//底部区域
        ImageView iv_add_icon=(ImageView)itemVie.findViewById(R.id.iv_add_icon);//地址颜色图标
        TextView tv_add=(TextView)itemVie.findViewById(R.id.tv_add);//地址
        RelativeLayout rl_setdefault_add=(RelativeLayout)itemVie.findViewById(R.id.rl_setdefault_add);//设置默认地址区域
        LinearLayout ll_check_add=(LinearLayout)itemVie.findViewById(R.id.ll_check_add);//是默认地址
        LinearLayout ll_uncheck_add=(LinearLayout)itemVie.findViewById(R.id.ll_uncheck_add);//非默认地址
        //居住状态,默认房屋,认证状态
        TextView tv_house_identity=(TextView)itemVie.findViewById(R.id.tv_house_identity);//居住属性
        RelativeLayout rl_house_del =(RelativeLayout)itemVie.findViewById(R.id.rl_house_del);//删除布局区域
        TextView tv_add_tag=(TextView)itemVie.findViewById(R.id.tv_add_tag);//认证状态标签
        HouseInfoBean houseInfoBean=list.get(index);
        // Null entries are skipped, so nothing below runs for them.
        if(houseInfoBean!=null){
            //设置是否是默认地址
            if(list.get(index).getIs_default()==1){
                // An is_default of 1 shows the checked toggle and hides the unchecked one; any
                // other value does the reverse, so exactly one of the pair is visible. Each branch
                // sets both the icon and the toggles because rows are recycled.
                iv_add_icon.setImageResource(R.mipmap.address_yellow_icon);//标注图标黄色
                ll_check_add.setVisibility(View.VISIBLE);//设置为默认地址
                ll_uncheck_add.setVisibility(View.GONE);//取消默认设置消失
            }else{
                iv_add_icon.setImageResource(R.mipmap.address_black_icon);//标注图标暗色
                ll_uncheck_add.setVisibility(View.VISIBLE);//取消默认设置显示
                ll_check_add.setVisibility(View.GONE);
            }
            //设置地址
            tv_add.setText(ResultDataInfo.getAddress(houseInfoBean.getAddress()));
            //设置居住属性
            Integer houseIdentity=houseInfoBean.getIdentity_type();
            // identity_type must not be null, since comparing it with 1 unboxes it. For type 1 the
            // tag text comes from getHouseStatus unless the status is 2, which shows 认证通过. Every
            // other type shows 认证通过.
            if(houseIdentity==1){
                int is_authentication = houseInfoBean.getStatus();//认证通过的为2
                tv_add_tag.setText(ResultDataInfo.getHouseStatus(is_authentication));
                if(is_authentication==2){
                    tv_add_tag.setText("认证通过");
                }
            }else{
                tv_add_tag.setText("认证通过");
            }
            tv_house_identity.setText(ResultDataInfo.getHouseIdentity(houseIdentity));
            //点击事件
            View.OnClickListener clickListener= new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(myOnItemClickListener!=null){
                        myOnItemClickListener.onItemClick(v,index);
                    }
                }
            };
            rl_it_house_list_info.setOnClickListener(clickListener);
            rl_setdefault_add.setOnClickListener(clickListener);
            rl_house_del.setOnClickListener(clickListener);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * 数据源改变
     *
     * @param mItems
     */

    public void setDataResource(List<HouseInfoBean> mItems){
        // A null list is ignored and the current one stays shown.
        if(null!=mItems){
            this.list=mItems;
            notifyDataSetChanged();
        }
    }
}
