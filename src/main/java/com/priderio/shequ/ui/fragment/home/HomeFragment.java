/*
 * Builds the home screen of a community app. A presenter loads banners, service grids, notices and
 * address state, then calls back the HomeContract.View methods here to fill the banners and
 * RecyclerViews. Two shop lists skip the presenter: ChaoZhi and WaiMai fetch JSON with OkHttp on a
 * background thread, switch to the UI thread and parse it with Gson into their adapters. Most taps
 * either go through SkipNext.SkipData with the presenter's user info or check AppConfig's token
 * and send signed-out users to the login screen. QR scanning asks for camera and then storage
 * permission, opens the capture screen and passes the result URL to the presenter, and onResume
 * resends a stored scan when both login flags in Constants are set.
 */
package com.priderio.shequ.ui.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.priderio.shequ.Constants;
import com.priderio.shequ.MyApp;
import com.priderio.shequ.R;
import com.priderio.shequ.adapter.ChaoZhiAdapter;
import com.priderio.shequ.adapter.CloudOneAdapter;
import com.priderio.shequ.adapter.ConvenientServiceAdapter;
import com.priderio.shequ.adapter.HomeAdapter;
import com.priderio.shequ.adapter.WaiMaiAdapter;
import com.priderio.shequ.api.RetrafitErr;
import com.priderio.shequ.bean.BeanBean;
import com.priderio.shequ.bean.ChaoZhiBean;
import com.priderio.shequ.bean.CloudOneBean;
import com.priderio.shequ.bean.ConvenientServiceBean;
import com.priderio.shequ.bean.HotServiceBean;
import com.priderio.shequ.bean.IntelligentDoctorBean;
import com.priderio.shequ.bean.NoticeBean;
import com.priderio.shequ.bean.RotationBottomBean;
import com.priderio.shequ.bean.RotationMiddleBean;
import com.priderio.shequ.bean.RotationTopBean;
import com.priderio.shequ.bean.ScanCodeBean;
import com.priderio.shequ.bean.WaiMaiBean;
import com.priderio.shequ.ui.activity.TiShiActivity;
import com.priderio.shequ.ui.activity.barn.BarnActivity;
import com.priderio.shequ.ui.activity.h5.HtmlActivity;
import com.priderio.shequ.ui.activity.homeaddress.HomeAddressActivity;
import com.priderio.shequ.ui.activity.login.LoginSecActivity;
import com.priderio.shequ.ui.activity.message_notification.MessageNotificationActivity;
import com.priderio.shequ.ui.activity.myhouses.HousesActivity;
import com.priderio.shequ.ui.activity.notice.NoticeActivity;
import com.priderio.shequ.ui.activity.say.SayActivity;
import com.priderio.shequ.widget.MyItemClickListener;
import com.priderio.shequ.widget.MyOnItemClickListener;
import com.priderio.shequ.widget.ScrollTextView;
import com.priderio.shequ.widget.SkipNext;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.activity.CaptureActivity;
import com.lv.baselibs.app.AppConfig;
import com.lv.baselibs.base.BaseFragment;
import com.lv.baselibs.net.BaseRetrofit;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.stx.xhb.androidx.XBanner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View, View.OnClickListener {
    @BindView(R.id.home002)
    TextView home002;
    @BindView(R.id.home_08)
    RelativeLayout home_08;
    @BindView(R.id.home_11)
    RelativeLayout home_11;
    @BindView(R.id.home_12)
    RelativeLayout home_12;
    @BindView(R.id.ll_fragmeng_top)
    LinearLayout ll_fragmeng_top;
    @BindView(R.id.rl_home_add_all)
    RelativeLayout rl_home_add_all;
    @BindView(R.id.home_address_text)
    TextView home_address_text;
    @BindView(R.id.home_address_text2)
    TextView home_address_text2;
    @BindView(R.id.banner_home_top)
    XBanner xBanner;
    @BindView(R.id.banner_home_middle)
    XBanner xBannermiddle;
    @BindView(R.id.banner_home_bottom)
    XBanner xBannerbottom;
    @BindView(R.id.iv_home_sylm)
    ImageView iv_home_sylm;
    @BindView(R.id.tv_home_empty)
    TextView tv_home_empty;
    @BindView(R.id.rv_home_service)
    RecyclerView rv_home_service;
    @BindView(R.id.lv_home_bj)
    RecyclerView listView;
    @BindView(R.id.rv_home_cloudone)
    RecyclerView rv_home_cloudone;
    @BindView(R.id.tx_home_gg)
    ScrollTextView tx_home_gg;
    @BindView(R.id.home_06)
    LinearLayout home_06;

    /**
     * Horizontal layout manager for the convenience-service list, created together with
     * recycleViewAdapter.
     */
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Created only in initConvenientServiceList; DataConvenientService refreshes this instance, so
     * it must run after that setup.
     */
    private ConvenientServiceAdapter recycleViewAdapter;
    /**
     * Created in initServiceList; DateListService only swaps its data, so it depends on
     * initServiceList having run first.
     */
    private HomeAdapter homeAdapter;
    /**
     * Created in initCloudoneList and refreshed by DateListCloudone, in the same
     * setup-then-refresh order as the other adapters.
     */
    private CloudOneAdapter cloudOneAdapter;
    @BindView(R.id.tx_home_pt)
    TextView tx_home_pt;
    @BindView(R.id.tx_home_bmsh)
    TextView tx_home_bmsh;
    @BindView(R.id.tx_home_mswm)
    TextView tx_home_mswm;
    @BindView(R.id.tx_home_fw_fw)
    TextView tx_home_fw_fw;
    @BindView(R.id.tx_home_yl_yl)
    TextView tx_home_yl_yl;
    @BindView(R.id.tx_home_yygh)
    TextView tx_home_yygh;
    @BindView(R.id.tx_home_zxwz)
    TextView tx_home_zxwz;
    @BindView(R.id.tx_home_goods)
    TextView tx_home_goods;
    @BindView(R.id.tx_home_gdhd)
    TextView tx_home_gdhd;

    @BindView(R.id.rx_home_cz)
    RecyclerView rx_home_cz;
    @BindView(R.id.rx_home_wm)
    RecyclerView rx_home_wm;
    private ChaoZhiAdapter chaoZhiAdapter;
    private WaiMaiAdapter waiMaiAdapter;
    /**
     * Starts as an empty list and is replaced by the Gson result each time getJson parses a
     * response.
     */
    private List<WaiMaiBean> waimai = new ArrayList<>();

    public HomeFragment() {
    }

    public HomeFragment(String s) {

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        setTopUI(getResources().getColor(R.color.main_color), 0);
    }

    @Override
    protected void initListener() {
        mPresenter.getHome();
        mPresenter.getListInfo();
    }

    @Override
    protected void initData() {
        // Fake bold makes the paint draw a thicker stroke, so these headings look bold without
        // needing a bold typeface.
        home002.getPaint().setFakeBoldText(true);

        tx_home_pt.getPaint().setFakeBoldText(true);
        tx_home_bmsh.getPaint().setFakeBoldText(true);
        tx_home_mswm.getPaint().setFakeBoldText(true);
        tx_home_fw_fw.getPaint().setFakeBoldText(true);
        tx_home_yl_yl.getPaint().setFakeBoldText(true);
        tx_home_yygh.getPaint().setFakeBoldText(true);
        tx_home_zxwz.getPaint().setFakeBoldText(true);

        // Both shop sections are loaded by their own asynchronous HTTP calls, independent of the
        // presenter; each RecyclerView is filled only when its response arrives.
        ChaoZhi();
        WaiMai();

        // initList is the presenter call that sets up the lists; the init* callbacks below create
        // the adapters that the later Date* callbacks refresh.
        mPresenter.initList();
        home_12.setVisibility(View.GONE);
    }

    /**
     * ButterKnife binds this single handler to every listed id. The switch picks the target
     * screen, and ids with no case do nothing.
     */
    @OnClick({R.id.ll_home_top_03, R.id.ll_home_top_02, R.id.ll_home_top_04, R.id.ll_home_top_01, R.id.tx_home_goods, R.id.tx_home_gdhd, R.id.rl_home_add_all, R.id.tv_home_empty, R.id.home_search, R.id.home_08, R.id.home_11, R.id.home_03, R.id.home_message, R.id.home_05})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tx_home_goods:
                startActivity(BarnActivity.class);
                break;
            case R.id.tx_home_gdhd:
                // 更多活动
                if (!TextUtils.isEmpty(AppConfig.getToken())) {
                    Intent intent = new Intent(MyApp.getContext(), HtmlActivity.class);
                    // HtmlActivity reads the page address from the "htmlactivity" extra, and every
                    // web entry in this handler uses that key.
                    intent.putExtra("htmlactivity", "https://union.example/");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(MyApp.getContext(), LoginSecActivity.class));
                }
                break;
            case R.id.ll_home_top_01:
                //  扫码
                startQrCode();
                break;
            case R.id.ll_home_top_02:
                //  物业入口
                if (!TextUtils.isEmpty(AppConfig.getToken())) {
                    Intent intent = new Intent(MyApp.getContext(), HtmlActivity.class);
                    intent.putExtra("htmlactivity", "https://takeout.example/app/index.php?i=4&c=entry&op=family&do=member&m=xfeng_community");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(MyApp.getContext(), LoginSecActivity.class));
                }
                break;
            case R.id.ll_home_top_03:
                //  物业报修
                if (!TextUtils.isEmpty(AppConfig.getToken())) {
                    Intent intent = new Intent(MyApp.getContext(), HtmlActivity.class);
                    intent.putExtra("htmlactivity", "https://takeout.example/app/index.php?i=4&c=entry&do=repair&m=xfeng_community");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(MyApp.getContext(), LoginSecActivity.class));
                }
                break;
            case R.id.ll_home_top_04:
                if (!TextUtils.isEmpty(AppConfig.getToken())) {
                    Intent intent = new Intent(MyApp.getContext(), HtmlActivity.class);
                    intent.putExtra("htmlactivity", "https://grid.example/index/index/newcms?id=1");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(MyApp.getContext(), LoginSecActivity.class));
                }
                break;
            case R.id.tv_home_empty:
                //  添加住宅
                if (!TextUtils.isEmpty(AppConfig.getToken())) {
                    startActivity(HousesActivity.class);
                } else {
                    startActivity(LoginSecActivity.class);
                }
                break;
            case R.id.rl_home_add_all:
                //  选择地址
                startActivity(HomeAddressActivity.class);
                break;
            case R.id.home_search:
                startActivity(TiShiActivity.class);
                break;
            case R.id.home_message:
                //  消息通知
                if (AppConfig.checkIsLogin()) {
                    startActivity(MessageNotificationActivity.class);
                } else {
                    RetrafitErr.handleErrCode(Constants.LoginErrCode, "");
                }
                break;
            case R.id.home_08:
                if (!TextUtils.isEmpty(AppConfig.getToken())) {
                    startActivity(SayActivity.class);
                } else {
                    startActivity(LoginSecActivity.class);
                }
                break;
            case R.id.home_03:
                startActivity(TiShiActivity.class);
                break;
            case R.id.home_05:
                // 更多通知
                startActivity(NoticeActivity.class);
                break;
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Holds the last QR scan result. onResume can resend it to the presenter after a login, and
     * then clears it.
     */
    private String url;

    /**
     * 轮播图
     */
    @Override
    public void DateListTop(final List<RotationTopBean> listData) {
        // The banner keeps the same list that the adapter and click listener capture, so a banner
        // position indexes listData directly.
        xBanner.setData(listData, null);
        //加载数据
        xBanner.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, final Object model, View view, int position) {
                // Glide loads the image for this position into the ImageView that XBanner provides
                // for the page.
                Glide.with(getActivity()).load(listData.get(position).getImage()).into((ImageView) view);
            }
        });

        //点击
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // SkipNext decides where to go from the item's type, id, subtype and login flag,
                // together with the current user info.
                SkipNext.SkipData(listData.get(position).getType(), listData.get(position).getRotation_id(), listData.get(position).getSubtype(), listData.get(position).getIs_login(), mPresenter.getUserInfo());
            }
        });
    }

    /**
     * 热门服务
     */
    @Override
    public void DateListService(List<HotServiceBean> list) {
        // homeAdapter is assigned only in initServiceList, so this refresh relies on the presenter
        // calling that method first.
        homeAdapter.setDataResource(list);
    }

    @Override
    public void initServiceList(List<HotServiceBean> list) {
        homeAdapter = new HomeAdapter(list, getContext());
        //GridView布局实现
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_home_service.setLayoutManager(gridLayoutManager);
        rv_home_service.setAdapter(homeAdapter);
        //点击跳转
        homeAdapter.setMyOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, Integer type, String skipId, String subtype, String is_login, int position) {
                SkipNext.SkipData(type, skipId, subtype, is_login, mPresenter.getUserInfo());
            }
        });

    }

    /**
     * 便民服务
     */
    @Override
    public void DataConvenientService(List<ConvenientServiceBean> list) {
        recycleViewAdapter.setDataResource(list);
    }

    @Override
    public void initConvenientServiceList(final List<ConvenientServiceBean> list) {
        // With a null list nothing is built, and recycleViewAdapter and the list's layout stay as
        // they were.
        if (list != null) {
            recycleViewAdapter = new ConvenientServiceAdapter(list, getContext());
            mLinearLayoutManager = new LinearLayoutManager(getContext());
            mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            listView.setLayoutManager(mLinearLayoutManager);
            listView.setAdapter(recycleViewAdapter);
            recycleViewAdapter.setMyOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View view, Integer type, String skipId, String subtype, String is_login, int position) {
                    SkipNext.SkipData(type, skipId, subtype, is_login, mPresenter.getUserInfo());
                }
            });
        }
    }

    /**
     * 智能医生
     */
    @Override
    public void DateListAlliance(final List<IntelligentDoctorBean> listData) {
        if (null != listData) {
            // Every pass loads into the same ImageView and replaces its click listener, so the
            // last item's image is the one left showing. For three items, item 2's image shows,
            // and a tap uses item 2 because the listener always reads index size - 1. An empty
            // list loads nothing and sets no listener.
            for (int i = 0; i < listData.size(); i++) {
                Glide.with(getActivity()).load(listData.get(i).getImage()).into(iv_home_sylm);
                iv_home_sylm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int b = listData.size() - 1;
                        SkipNext.SkipData(listData.get(b).getType(), listData.get(b).getRotation_id(), listData.get(b).getSubtype(), listData.get(b).getIs_login(), mPresenter.getUserInfo());
                    }
                });
            }
        }
    }

    /**
     * 中间轮播图
     */
    @Override
    public void DateListMiddle(final List<RotationMiddleBean> listData) {
        // An empty list hides the whole home_06 container rather than just the banner. listData
        // must not be null, because size() is called on it directly.
        if (listData.size() == 0) {
            home_06.setVisibility(View.GONE);
        } else {
            home_06.setVisibility(View.VISIBLE);
            xBannermiddle.setData(listData, null);
            //加载数据
            xBannermiddle.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    Glide.with(getActivity()).load(listData.get(position).getImage()).into((ImageView) view);
                }
            });
            //点击
            xBannermiddle.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    SkipNext.SkipData(listData.get(position).getType(), listData.get(position).getRotation_id(), listData.get(position).getSubtype(), listData.get(position).getIs_login(), mPresenter.getUserInfo());
                }
            });
        }
    }

    @Override
    public void DateListBottom(final List<RotationBottomBean> listData) {
        // Fewer than four banners are padded to four by repeating them. For example, [A] becomes
        // [A,A,A,A], [A,B] becomes [A,B,A,B] and [A,B,C] becomes [A,B,C,A]. Four or more are used
        // as they are.
        if (listData.size() != 0) {
            xBannerbottom.setVisibility(View.VISIBLE);
            // 不足四张时重复填充到四张
            final List<BeanBean> mData = new ArrayList<>();
            if (listData.size() == 1) {
                mData.add(new BeanBean(listData.get(0).getImage()));
                mData.add(new BeanBean(listData.get(0).getImage()));
                mData.add(new BeanBean(listData.get(0).getImage()));
                mData.add(new BeanBean(listData.get(0).getImage()));
            } else if (listData.size() == 2) {
                mData.add(new BeanBean(listData.get(0).getImage()));
                mData.add(new BeanBean(listData.get(1).getImage()));
                mData.add(new BeanBean(listData.get(0).getImage()));
                mData.add(new BeanBean(listData.get(1).getImage()));
            } else if (listData.size() == 3) {
                mData.add(new BeanBean(listData.get(0).getImage()));
                mData.add(new BeanBean(listData.get(1).getImage()));
                mData.add(new BeanBean(listData.get(2).getImage()));
                mData.add(new BeanBean(listData.get(0).getImage()));
            } else {
                for (int i = 0; i < listData.size(); i++) {
                    mData.add(new BeanBean(listData.get(i).getImage()));
                }
            }

            // The banner gets the padded mData, so banner positions range over mData and not over
            // listData.
            xBannerbottom.setData(mData, null);
            //加载数据
            xBannerbottom.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // Images are read from mData because the position can go past the end of
                    // listData. With two items, position 3 exists only in mData.
                    Glide.with(getActivity()).load(mData.get(position).getImages()).into((ImageView) view);
                }
            });

            //点击
            xBannerbottom.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    // Tap positions are mapped back to the real items. With one item, every
                    // position opens item 0. With two items, positions 2 and 3 are the repeated
                    // copies and do nothing. With three items, only position 3 is a copy and does
                    // nothing. Otherwise the position is used directly, so for [A,B] a tap on
                    // position 1 opens B and a tap on position 3 is ignored.
                    if (listData.size() == 1) {
                        SkipNext.SkipData(listData.get(0).getType(), listData.get(0).getRotation_id(), listData.get(0).getSubtype(), listData.get(0).getIs_login(), mPresenter.getUserInfo());
                    } else if (listData.size() == 2) {
                        if (position == 2 || position == 3) {
                        } else {
                            SkipNext.SkipData(listData.get(position).getType(), listData.get(position).getRotation_id(), listData.get(position).getSubtype(), listData.get(position).getIs_login(), mPresenter.getUserInfo());
                        }
                    } else if (listData.size() == 3) {
                        if (position == 3) {
                        } else {
                            SkipNext.SkipData(listData.get(position).getType(), listData.get(position).getRotation_id(), listData.get(position).getSubtype(), listData.get(position).getIs_login(), mPresenter.getUserInfo());
                        }
                    } else {
                        SkipNext.SkipData(listData.get(position).getType(), listData.get(position).getRotation_id(), listData.get(position).getSubtype(), listData.get(position).getIs_login(), mPresenter.getUserInfo());
                    }
                }
            });
        } else {
            // An empty list hides only the banner view itself, unlike the middle banner, which
            // hides its whole container.
            xBannerbottom.setVisibility(View.GONE);
        }
    }


    @Override
    public void DateListCloudone(List<CloudOneBean> list) {
        cloudOneAdapter.setDataResource(list);
    }

    @Override
    public void initCloudoneList(List<CloudOneBean> list) {
        // Three-column grid; a null list leaves cloudOneAdapter unset.
        if (list != null) {
            cloudOneAdapter = new CloudOneAdapter(list, getContext());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            rv_home_cloudone.setLayoutManager(gridLayoutManager);
            rv_home_cloudone.setAdapter(cloudOneAdapter);
            cloudOneAdapter.setMyOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View view, Integer type, String skipId, String subtype, String is_login, int position) {
                    SkipNext.SkipData(type, skipId, subtype, is_login, mPresenter.getUserInfo());
                }
            });
        }
    }

    @Override
    public void DateListTitle(List<NoticeBean> list) {
        //  设置轮播数据
        List<String> list1 = new ArrayList<>();
        // Only the notice titles are passed on, in list order, to the scrolling text view. The
        // list must not be null.
        for (int i = 0; i < list.size(); i++) {
            list1.add(list.get(i).getTitle());
        }
        tx_home_gg.setList(list1);

        // Scrolling starts after the new list is set, so the view always cycles through the latest
        // titles.
        tx_home_gg.startScroll();
    }

    @Override
    public void setResidentialQuartersTitle(String title) {
        // A null or empty title leaves the previously shown text in place.
        if (!TextUtils.isEmpty(title)) {
            home_address_text.setText(title);
        }
    }

    @Override
    public void setOtherAddressInfo(String info) {
        if (!TextUtils.isEmpty(info)) {
            home_address_text2.setText(info);
        }
    }

    @Override
    public void showAddressUI() {
        // A saved address hides the empty prompt and shows the address block.
        tv_home_empty.setVisibility(View.GONE);
        rl_home_add_all.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyAddressUI() {
        tv_home_empty.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the address block's space in the layout, while the empty prompt takes
        // over its role.
        rl_home_add_all.setVisibility(View.INVISIBLE);
    }

    private boolean isShow = true;

    @Override
    public void hideUI() {
        isShow = false;
    }

    @Override
    public void showUI() {
        isShow = true;
    }

    /**
     * Each call builds a new OkHttpClient and passes the request address through
     * BaseRetrofit.shopUrl. enqueue runs the callback on a background thread, so the body is read
     * there and only the parsing and view work is posted to the UI thread.
     */
    public void ChaoZhi() {
        OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(BaseRetrofit.shopUrl("https://mall.example/wxapp.php?i=undefined&t=undefined&v=undefined&from=wxapp&c=entry&a=wxapp&do=index&m=lionfish_comshop&sign=YOUR_SIGN&controller=group.get_pintuan_list&is_index=1&head_id="))
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            //请求失败
            @Override
            public void onFailure(Request request, IOException e) {

            }

            //请求成功
            @Override
            public void onResponse(Response response) throws IOException {
                // isSuccessful means a 2xx status. For other codes the body is closed and the
                // section stays empty; failed requests are ignored in the same way.
                if (response.isSuccessful()) {
                    final String message = response.body().string();
                    // getActivity returns null once the fragment is detached. In that case the
                    // response is dropped instead of touching views that no longer exist.
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getChaoZhiJson(message);
                            }
                        });
                    }
                } else {
                    response.body().close();
                }
            }
        });
    }

    /**
     * Same request flow as ChaoZhi, but the response goes to getJson for the takeaway grid.
     */
    public void WaiMai() {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(BaseRetrofit.shopUrl("https://union.example/xshop/home/ajax.php?action=wgy_store_list")).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                if (response.isSuccessful()) {
                    final String message = response.body().string();
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getJson(message);
                            }
                        });
                    }
                } else {
                    response.body().close();
                }
            }
        });
    }

    /**
     * The JSON must be a top-level array of WaiMaiBean. Each call rebuilds the adapter and the
     * layout manager instead of updating the old ones.
     */
    private void getJson(String json) {
        Gson gson = new Gson();
        waimai = gson.fromJson(json, new TypeToken<List<WaiMaiBean>>() {
        }.getType());
        waiMaiAdapter = new WaiMaiAdapter(waimai, getContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rx_home_wm.setLayoutManager(gridLayoutManager);
        rx_home_wm.setAdapter(waiMaiAdapter);

        //点击跳转
        waiMaiAdapter.setOnItemClickListener(new WaiMaiAdapter.OnItemClickListener() {
            @Override
            public void onClick(String shopId, String adminId) {
                // Signed-in users open the shop's web page, with the shop id and admin id appended
                // as query parameters. Signed-out users are sent to the login screen.
                if (!TextUtils.isEmpty(AppConfig.getToken())) {
                    Intent intent = new Intent(MyApp.getContext(), HtmlActivity.class);
                    intent.putExtra("htmlactivity", ("https://union.example/xshop/theme2/?shopid=" + shopId + "&adminid=" + adminId));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MyApp.getContext(), LoginSecActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * The JSON must be an object whose list, read through getList, feeds the horizontal adapter. A
     * response without that list gives the adapter a null list.
     */
    private void getChaoZhiJson(String json) {
        Gson gson = new Gson();
        ChaoZhiBean currency = gson.fromJson(json, new TypeToken<ChaoZhiBean>() {
        }.getType());
        chaoZhiAdapter = new ChaoZhiAdapter(currency.getList(), getContext());
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getContext());
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rx_home_cz.setLayoutManager(gridLayoutManager);
        rx_home_cz.setAdapter(chaoZhiAdapter);
        //点击跳转
        chaoZhiAdapter.setMyOnItemClickListener(new MyOnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer id) {
                // The chosen item is passed through static fields in Constants rather than intent
                // extras. They are set before BarnActivity starts so that they are in place when
                // it opens.
                Constants.LC_GOODS = true;
                Constants.LC_ID = id;
                Intent intent = new Intent(getActivity(), BarnActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        // The house list is reloaded on every resume, so the address area shows changes made on
        // other screens.
        mPresenter.getHouseList();
        // A stored scan is resent only when both login flags are true and url holds a result. The
        // flags and url are then cleared so the resend happens once.
        if (Constants.Home_Login && Constants.Login) {
            if (url != null) {
                Constants.Login = false;
                mPresenter.getScanCode(url);
                url = null;
                Constants.Home_Login = false;
            }
        }
        super.onResume();
    }


    /**
     * Permissions are checked one gate at a time: camera first, then storage. A denied gate
     * requests its permission and returns, and a grant calls this method again so the next gate is
     * checked before the capture screen opens.
     */
    private void startQrCode() {
        // 申请相机权限
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                Toast.makeText(getContext(), "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_SHORT).show();
            }
            // Request code 11003 marks the camera request and 11004 the storage request.
            // onRequestPermissionsResult uses these codes to tell them apart.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 11003);
            return;
        }
        // 申请文件读写权限
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(getContext(), "请至权限中心打开本应用的文件读写权限", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 11004);
            return;
        }
        // 二维码扫码
        Intent intent = new Intent(getContext(), CaptureActivity.class);
        // Request code 11002 lets onActivityResult recognise the capture screen's result.
        startActivityForResult(intent, 11002);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful capture result is handled. The scanned text arrives under
        // "qr_scan_result" and is stored in url before it goes to the presenter.
        if (requestCode == 11002 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = intent.getExtras();
            url = bundle.getString("qr_scan_result");
            if (url != null) {
                mPresenter.getScanCode(url);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request asks for a single permission, so only grantResults[0] is checked. An empty
        // array, as when the request is interrupted, counts as denied.
        if (requestCode == 11003) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startQrCode();
            } else {
                // Permission Denied
                Toast.makeText(getContext(), "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 11004) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startQrCode();
            } else {
                Toast.makeText(getContext(), "请至权限中心打开本应用的文件读写权限", Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    @Override
    public void DateListScanCode(ScanCodeBean bean) {
        // A null bean is ignored. Otherwise SkipCodeData also gets the sub rotation id that the
        // ordinary SkipData calls do not pass.
        if (bean != null)
            SkipNext.SkipCodeData(bean.getType(), bean.getRotation_id(), bean.getSubtype(), bean.getIs_login(), mPresenter.getUserInfo(), bean.getSub_rotation_id());
    }
}
