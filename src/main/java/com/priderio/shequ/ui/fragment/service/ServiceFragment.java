/*
 * Shows the service screen as one vertical RecyclerView driven by a single ServiceAdapter. The
 * adapter gets five section lists, the presenter's user info and the ids string. initListener
 * starts the presenter's user and service requests and a goods request made here with OkHttp. The
 * adapter is built in initbanner; after that, each Date callback or the goods response swaps in
 * one list and passes all five again through setDataResource. The fields keep the latest version
 * of each section, so updating one section resends the others unchanged.
 */
package com.priderio.shequ.ui.fragment.service;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priderio.shequ.R;
import com.priderio.shequ.adapter.ServiceAdapter;
import com.priderio.shequ.bean.ServiceLcangBean;
import com.priderio.shequ.bean.ServiceListBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lv.baselibs.base.BaseFragment;
import com.lv.baselibs.net.BaseRetrofit;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ServiceFragment extends BaseFragment<ServicePresenter> implements ServiceContract.View {

    /**
     * Each list starts empty and is replaced, not filled, by its matching callback, so the next
     * setDataResource call sends the current references.
     */
    List<ServiceListBean.SectionBean.BannerBean.DataBean> Banner = new ArrayList<>();
    List<ServiceListBean.SectionBean.HotServiceBean.DataBean> hotservice = new ArrayList<>();
    List<ServiceListBean.SectionBean.ListBean.DataBean> list = new ArrayList<>();
    List<ServiceListBean.SectionBean.MiaodaojiaBean.DataBean> miaodaojia = new ArrayList<>();
    List<ServiceLcangBean.ListBean> lcanglist = new ArrayList<>();
    @BindView(R.id.recycler_service)
    RecyclerView recycler_service;
    @BindView(R.id.text_service_01)
    TextView text_service_01;
    /**
     * Holds the show_notopen_service value. It stays empty until the service response arrives and
     * is passed to the adapter on every refresh.
     */
    String ids = "";
    private ServiceAdapter adapter;
    public ServiceFragment() {
    }

    public ServiceFragment(String str) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    protected ServicePresenter createPresenter() {
        return new ServicePresenter();
    }

    @Override
    protected void initView() {
        setTopUI(getResources().getColor(R.color.main_color),0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Order matters here. The presenter's initbanner builds the adapter synchronously, and that
     * adapter is what the Date callbacks and getLCangJson refresh. getListInfo loads the user info
     * that every refresh reads from the presenter.
     */
    @Override
    protected void initListener() {
        mPresenter.getListInfo();
        mPresenter.initbanner();
        mPresenter.initHotService();
        mPresenter.initMiaoDaoJia();
        mPresenter.initList();
        mPresenter.getService();
        LCang();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void initbanner(List<ServiceListBean.SectionBean.BannerBean.DataBean> list) {
        adapter = new ServiceAdapter(list,hotservice,miaodaojia,this.list,lcanglist,mPresenter.getUserInfo(),ids,getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_service.setLayoutManager(linearLayoutManager);
        recycler_service.setAdapter(adapter);
    }

    @Override
    public void Datebanner(List<ServiceListBean.SectionBean.BannerBean.DataBean> list) {
        Banner = list;
        adapter.setDataResource(list,hotservice,miaodaojia,this.list,lcanglist,mPresenter.getUserInfo(),ids);
    }

    /**
     * The model's empty list is not needed, because initbanner already gave the adapter the
     * fragment's own empty hotservice list.
     */
    @Override
    public void initHotService(List<ServiceListBean.SectionBean.HotServiceBean.DataBean> list) {

    }

    @Override
    public void DateHotService(List<ServiceListBean.SectionBean.HotServiceBean.DataBean> list) {
        hotservice = list;
        adapter.setDataResource(Banner,list,miaodaojia,this.list,lcanglist,mPresenter.getUserInfo(),ids);
    }

    @Override
    public void initMiaoDaoJia(List<ServiceListBean.SectionBean.MiaodaojiaBean.DataBean> list) {

    }

    @Override
    public void DateMiaoDaoJia(List<ServiceListBean.SectionBean.MiaodaojiaBean.DataBean> list) {
        miaodaojia = list;
        adapter.setDataResource(Banner,hotservice,list,this.list,lcanglist,mPresenter.getUserInfo(),ids);
    }

    @Override
    public void initListr(List<ServiceListBean.SectionBean.ListBean.DataBean> list) {

    }

    @Override
    public void DateList(List<ServiceListBean.SectionBean.ListBean.DataBean> list) {
        this.list = list;
        adapter.setDataResource(Banner,hotservice,miaodaojia,this.list,lcanglist,mPresenter.getUserInfo(),ids);
    }

    @Override
    public void show_notopen_service(String is_Service) {
        ids = is_Service;
    }

    /**
     * If the request fails, onFailure does nothing and lcanglist stays empty.
     */
    private void LCang(){
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(BaseRetrofit.shopUrl("https://goods.example/wxapp.php?controller=index.load_gps_goodslist&pageNum=1&gid=0&per_page=3&type=normal"))
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is read on OkHttp's background thread. Parsing and the adapter
                    // update are posted to the UI thread, because views may only be changed there.
                    String s = response.body().string();
                    Activity activity = getActivity();
                    // If the fragment is no longer attached, there is no activity to post to, so
                    // the result is dropped.
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getLCangJson(s);
                        }
                    });
                } else {
                    // Closes the body of an unsuccessful response so its connection is released.
                    response.body().close();
                }
            }
        });
    }

    /**
     * Parses the JSON with Gson, keeps the list for later refreshes and resends all five sections
     * with it.
     */
    private void getLCangJson(String s){
        Gson gson = new Gson();
        ServiceLcangBean bean = gson.fromJson(s, new TypeToken<ServiceLcangBean>() { }.getType());
        lcanglist = bean.getList();
        adapter.setDataResource(Banner,hotservice,miaodaojia,list,bean.getList(),mPresenter.getUserInfo(),ids);
    }
}
