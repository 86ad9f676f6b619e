/*
 * Renders the service page as a fixed set of section rows: a banner carousel, a horizontal
 * hot-service strip, a three-column community grid, a three-column lcang grid and, when id is not
 * "0", a three-column miaodaojia grid. The id field decides both the row count and how view types
 * map to holders, and getItemViewType returns the position modulo that count, so each position
 * gets its own type. onBindViewHolder picks the branch by holder class and builds a new nested
 * adapter from the matching list field each time. Taps go to SkipNext.SkipData, HtmlActivity,
 * LoginSecActivity or BarnActivity. setDataResource swaps in only the non-null replacements and
 * then rebinds every row.
 */
package com.priderio.shequ.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.priderio.shequ.Constants;
import com.priderio.shequ.R;
import com.priderio.shequ.bean.CustomViewsInfo;
import com.priderio.shequ.bean.MyMyBean;
import com.priderio.shequ.bean.ServiceLcangBean;
import com.priderio.shequ.bean.ServiceListBean;
import com.priderio.shequ.ui.activity.barn.BarnActivity;
import com.priderio.shequ.ui.activity.h5.HtmlActivity;
import com.priderio.shequ.ui.activity.login.LoginSecActivity;
import com.priderio.shequ.widget.CornerTransform;
import com.priderio.shequ.widget.MyItemClickListener;
import com.priderio.shequ.widget.MyOnItemClickListener;
import com.priderio.shequ.widget.MyOnServiceClickListener;
import com.priderio.shequ.widget.SkipNext;
import com.lv.baselibs.app.AppConfig;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The section lists are stored as passed in and read only at bind time, so the nested adapters
     * see whatever each list holds when its row is bound.
     */
    List<ServiceListBean.SectionBean.BannerBean.DataBean> bannerBean;
    List<ServiceListBean.SectionBean.HotServiceBean.DataBean> hotServiceBean;
    List<ServiceListBean.SectionBean.MiaodaojiaBean.DataBean> miaodaojiaBean;
    List<ServiceListBean.SectionBean.ListBean.DataBean> listBean;
    List<ServiceLcangBean.ListBean> lcanglist;
    /**
     * Passed unchanged to every SkipNext.SkipData call, from banner, hot-service and family taps
     * alike.
     */
    MyMyBean myMyBean;
    // "0" shows four sections, anything else adds the family section
    String id="";
    private Context contexts;

    /**
     * View types 0 to 3 line up with positions 0 to 3, banner first. Type 4 has no constant and
     * occurs only in five-row mode, where onCreateViewHolder sends it to the family holder.
     */
    private final int TYPE1 = 0;
    private final int TYPE2 = 1;
    private final int TYPE3 = 2;
    private final int TYPE4 = 3;
    /**
     * The id must not be null, because getItemCount, getItemViewType and onCreateViewHolder all
     * call id.equals without a null check.
     */
    public ServiceAdapter(List<ServiceListBean.SectionBean.BannerBean.DataBean> bannerBean, List<ServiceListBean.SectionBean.HotServiceBean.DataBean> hotServiceBean, List<ServiceListBean.SectionBean.MiaodaojiaBean.DataBean> miaodaojiaBean, List<ServiceListBean.SectionBean.ListBean.DataBean> listBean, List<ServiceLcangBean.ListBean> lcanglist, MyMyBean myMyBean,String id,Context contexts) {
        this.bannerBean = bannerBean;
        this.hotServiceBean = hotServiceBean;
        this.listBean = listBean;
        this.lcanglist=lcanglist;
        this.miaodaojiaBean=miaodaojiaBean;
        this.id=id;
        this.myMyBean = myMyBean;
        this.contexts=contexts;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ServiceBannerHolder) {
            // With no banners the carousel is given an empty list and the loop below does not run,
            // so no image loader is attached.
            if (bannerBean.isEmpty()) {
                ((ServiceBannerHolder) holder).banner_service_bottom.setBannerData(new ArrayList<>());
            }
            for (int i = 0; i < bannerBean.size(); i++) {
                CustomViewsInfo customViewsInfo = new CustomViewsInfo(bannerBean.get(i).getImage());
                List banner = new ArrayList<>();
                for (int j = 0; j < bannerBean.size(); j++) {
                    banner.add(customViewsInfo.getXBannerUrl());
                    ((ServiceBannerHolder) holder).banner_service_bottom.setBannerData(banner);
                    ((ServiceBannerHolder) holder).banner_service_bottom.loadImage(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            float radio = CornerTransform.dip2px(contexts, 30);
                            // The corner radius is 10 dp, converted to pixels for the current
                            // screen density.
                            final CornerTransform transform = new CornerTransform(contexts, CornerTransform.dip2px(contexts, 10));
                            // 全都圆角
                            transform.setExceptCorner(false, false, false, false);
                            // The image is read from bannerBean at the page position, not from the
                            // model argument. Skipping the memory cache and using
                            // DiskCacheStrategy.NONE makes Glide fetch the image again on every
                            // page load.
                            Glide.with(contexts).load(bannerBean.get(position).getImage()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).
                                    transform(transform).into((ImageView) view);
                        }
                    });
                }
            }

            ((ServiceBannerHolder) holder).banner_service_bottom.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    SkipNext.SkipData(bannerBean.get(position).getType(), bannerBean.get(position).getRotation_id(), bannerBean.get(position).getSubtype(), bannerBean.get(position).getIs_login(), myMyBean);
                }

            });
        }

        if (holder instanceof ServiceItemHolder) {
            // Hot services scroll sideways in a single row rather than in a grid.
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(contexts);
            linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((ServiceItemHolder) holder).recyclerView.setLayoutManager(linearLayoutManager2);
            ((ServiceItemHolder) holder).recyclerView.setItemAnimator(new DefaultItemAnimator());
            // ServiceItemAdapter reports the tapped item's routing fields, and this listener
            // passes them straight to SkipNext with the page's MyMyBean.
            ServiceItemAdapter serviceItemAdapter = new ServiceItemAdapter(hotServiceBean, contexts);
            ((ServiceItemHolder) holder).recyclerView.setAdapter(serviceItemAdapter);
            serviceItemAdapter.setMyOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View view, Integer type, String rotation_id, String subtype, String is_login, int position) {
                    SkipNext.SkipData(type, rotation_id, subtype, is_login, myMyBean);
                }
            });
        }

        if (holder instanceof ServiceCommutniyHolder) {
            // Three columns, the same grid shape as the lcang and family sections.
            GridLayoutManager manager = new GridLayoutManager(contexts, 3);
            ((ServiceCommutniyHolder) holder).recyclerView.setLayoutManager(manager);
            ((ServiceCommutniyHolder) holder).recyclerView.setItemAnimator(new DefaultItemAnimator());
            CommunityAdapter communityAdapter = new CommunityAdapter(listBean, contexts);
            ((ServiceCommutniyHolder) holder).recyclerView.setAdapter(communityAdapter);
            ((ServiceCommutniyHolder) holder).textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The "more" text is gated on a stored token. With a token it opens
                    // HtmlActivity with a fixed address in the "htmlactivity" extra, and without
                    // one it sends the user to the login screen instead.
                    if (!TextUtils.isEmpty(AppConfig.getToken())) {
                        Intent intent3 = new Intent(contexts, HtmlActivity.class);
                        intent3.putExtra("htmlactivity", "https://takeout.portal.example/app/index.php?i=4&c=entry&do=home&m=xfeng_community");
                        contexts.startActivity(intent3);
                    } else {
                        Intent intent = new Intent(contexts, LoginSecActivity.class);
                        contexts.startActivity(intent);
                    }
                }
            });
            // Community items carry their own url, and the same token check decides whether that
            // url opens in HtmlActivity or the login screen comes up.
            communityAdapter.setMyOnItemClickListener(new MyOnServiceClickListener() {
                @Override
                public void onItemClick(View view, String url) {
                    if (!TextUtils.isEmpty(AppConfig.getToken())) {
                        Log.i("Aaaaaaa",url);
                        Intent intent3 = new Intent(contexts, HtmlActivity.class);
                        intent3.putExtra("htmlactivity", url);
                        contexts.startActivity(intent3);
                    } else {
                        Intent intent = new Intent(contexts, LoginSecActivity.class);
                        contexts.startActivity(intent);
                    }
                }
            });
        }
        if (holder instanceof ServiceLcangHolder) {
            GridLayoutManager manager = new GridLayoutManager(contexts, 3);
            ((ServiceLcangHolder) holder).recyclerView.setLayoutManager(manager);
            ((ServiceLcangHolder) holder).recyclerView.setItemAnimator(new DefaultItemAnimator());
            lCangAdapter lcang = new lCangAdapter(lcanglist, contexts);
            ((ServiceLcangHolder) holder).recyclerView.setAdapter(lcang);
            // An item tap writes two static fields in Constants before starting BarnActivity, so
            // they hold the tapped item's id when that screen opens.
            lcang.setMyOnItemClickListener(new MyOnItemClickListener() {
                @Override
                public void onItemClick(View view, Integer id) {
                    Constants.LC_DANGOODS=true;
                    Constants.LC_DANID=id;
                    Intent intent = new Intent(contexts, BarnActivity.class);
                    contexts.startActivity(intent);
                }
            });
            ((ServiceLcangHolder) holder).textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(contexts, BarnActivity.class);
                    contexts.startActivity(intent);
                }
            });
        }
        // Only created when id is not "0", because in four-row mode no position yields view type
        // 4.
        if (holder instanceof ServiceFamilyHolder) {
            GridLayoutManager manager = new GridLayoutManager(contexts, 3);
            ((ServiceFamilyHolder) holder).recyclerView.setLayoutManager(manager);
            ((ServiceFamilyHolder) holder).recyclerView.setItemAnimator(new DefaultItemAnimator());
            // Family items use the same SkipNext routing as hot services, through the same
            // MyItemClickListener callback.
            FamilyAdapter lcang = new FamilyAdapter(miaodaojiaBean, contexts);
            ((ServiceFamilyHolder) holder).recyclerView.setAdapter(lcang);
            lcang.setMyOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View view, Integer type, String rotation_id, String subtype, String is_login, int position) {
                    SkipNext.SkipData(type, rotation_id, subtype, is_login, myMyBean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // "0" gives four rows and any other non-null id gives five. The comparison is exact, so an
        // id such as " 0" gives five.
        if (id.equals("0")) {
            return 4;
        }else {
            return 5;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (id.equals("0")) {
            // Example: in five-row mode position 4 gives 4 % 5 = 4, which becomes the family row.
            // In four-row mode positions 0 to 3 map to themselves.
            return position % 4;
        }else{
            return position % 5;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // In four-row mode the final else takes TYPE4 and any higher type, so it always yields an
        // lcang holder.
        if (id.equals("0")) {
            if (viewType == TYPE1) {
                return new ServiceBannerHolder(LayoutInflater.from(contexts).inflate(R.layout.item_service_banner, parent, false));
            } else if (viewType == TYPE2) {
                return new ServiceItemHolder(LayoutInflater.from(contexts).inflate(R.layout.item_service_service, parent, false));
            } else if (viewType == TYPE3) {
                return new ServiceCommutniyHolder(LayoutInflater.from(contexts).inflate(R.layout.item_commutniy, parent, false));
            } else {
                return new ServiceLcangHolder(LayoutInflater.from(contexts).inflate(R.layout.item_lcang, parent, false));
            }
        }else{
            // In five-row mode types 0 to 3 match the four-row layouts, and anything else, in
            // practice 4, becomes the family section.
            if (viewType == TYPE1) {
                return new ServiceBannerHolder(LayoutInflater.from(contexts).inflate(R.layout.item_service_banner, parent, false));
            } else if (viewType == TYPE2) {
                return new ServiceItemHolder(LayoutInflater.from(contexts).inflate(R.layout.item_service_service, parent, false));
            } else if (viewType == TYPE3) {
                return new ServiceCommutniyHolder(LayoutInflater.from(contexts).inflate(R.layout.item_commutniy, parent, false));
            } else if (viewType == TYPE4) {
                return new ServiceLcangHolder(LayoutInflater.from(contexts).inflate(R.layout.item_lcang, parent, false));
            }else{
                return new ServiceFamilyHolder(LayoutInflater.from(contexts).inflate(R.layout.item_family, parent, false));
            }
        }

    }

    /**
     * Holds the carousel that onBindViewHolder fills with data, image loading and click handling.
     */
    class ServiceBannerHolder extends RecyclerView.ViewHolder {
        XBanner banner_service_bottom;

        ServiceBannerHolder(@NonNull View itemView) {
            super(itemView);
            banner_service_bottom = (XBanner) itemView.findViewById(R.id.banner_service_bottom);
        }
    }

    /**
     * Holds the inner list that onBindViewHolder gives a horizontal layout and a
     * ServiceItemAdapter.
     */
    class ServiceItemHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        ServiceItemHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rx_service_rmfw);
        }
    }

    /**
     * The textView here is the community "more" entry that gets the token-gated click.
     */
    class ServiceCommutniyHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView textView;
        RelativeLayout relativeLayout;

        ServiceCommutniyHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_service_community);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.item_commutniy);
            textView = (TextView) itemView.findViewById(R.id.tx_srvice_gdfw);
        }
    }

    /**
     * The textView is the lcang "more" entry, which opens BarnActivity directly.
     */
    class ServiceLcangHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView textView;

        ServiceLcangHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_service_lc);
            textView = (TextView) itemView.findViewById(R.id.tx_srvice_gdhh);
        }
    }
    class ServiceFamilyHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        RelativeLayout relativeLayout;

        ServiceFamilyHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_service_family);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.item_family);
        }
    }

    /**
     * A null argument keeps the current value, so a caller can refresh some sections and pass null
     * for the rest. A changed id switches between four and five rows. notifyDataSetChanged then
     * rebinds every row, which rebuilds all nested adapters.
     */
    public void setDataResource(List<ServiceListBean.SectionBean.BannerBean.DataBean> bannerBean, List<ServiceListBean.SectionBean.HotServiceBean.DataBean> hotServiceBean, List<ServiceListBean.SectionBean.MiaodaojiaBean.DataBean> miaodaojiaBean, List<ServiceListBean.SectionBean.ListBean.DataBean> listBean, List<ServiceLcangBean.ListBean> lcanglist, MyMyBean myMyBean, String id) {
        if (bannerBean != null) {
            this.bannerBean = bannerBean;
        }
        if (hotServiceBean != null) {
            this.hotServiceBean = hotServiceBean;
        }
        if (miaodaojiaBean != null) {
            this.miaodaojiaBean = miaodaojiaBean;
        }
        if (listBean != null) {
            this.listBean = listBean;
        }
        if (lcanglist != null) {
            this.lcanglist = lcanglist;
        }
        if (myMyBean != null) {
            this.myMyBean = myMyBean;
        }
        if (id != null) {
            this.id=id;
        }
        notifyDataSetChanged();
    }
}
