/*
 * Drives AdvertModel and the advert screen's view. getAdvert fetches the advert, stores it in the
 * model and hands it to the view; if the request fails, it opens MainActivity from the application
 * context. getTXToken fetches the IM user signature and saves the account and signature through
 * AppConfig when the body parses. In every outcome it then calls toClass, which maps the state to
 * one of the view's two exits.
 */
package com.priderio.shequ.ui.activity.advert;

import android.content.Intent;

import com.priderio.shequ.MyApp;
import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.bean.AdvertBean;
import com.priderio.shequ.bean.IMUserSignBean;
import com.priderio.shequ.ui.activity.main_activity.MainActivity;
import com.lv.baselibs.app.AppConfig;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;

// 广告Presenter
public class AdvertPresenter extends BasePresenter<AdvertContract.Model, AdvertContract.View> {

    @Override
    protected AdvertContract.Model createModel() {
        return new AdvertModel();
    }

    //广告图请求
    public void getAdvert() {
        getModel().getAdvertList()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult baseHttpResult) {
                        // A body that does not parse yields no view call, so the image stays empty
                        // while the countdown continues.
                        AdvertBean listBeans = GsonDataInfo.getAdver(baseHttpResult.getData());
                        if(listBeans != null) {
                            getModel().setadvertList(listBeans);
                            // The view receives the model's stored copy, which is the advert that
                            // was just set.
                            getView().DateListbean(getModel().getadvertListData());
                        }
                    }

                    @Override
                    public void onFailure(String msg,int code, boolean netError) {
                        // Only MainActivity is started here; this path does not finish the advert
                        // activity.
                        Intent intent = new Intent(MyApp.getContext(), MainActivity.class);
                        // 如果要通过Application类来启动Activity
                        // 必须设置FLAG_ACTIVITY_NEW_TASK
                        intent.setFlags(268435456);
                        // 打开Activity
                        MyApp.getContext().startActivity(intent);

                    }
                });
    }

    //注册Token
    public void getTXToken(int state) {
        getModel().getIMUserSign()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult baseHttpResult) {
                        // The signature is stored only if the body parses into one. Navigation
                        // happens either way, as on failure.
                        if (baseHttpResult != null) {
                            IMUserSignBean iMUserSignBean = GsonDataInfo.getIMUserSign(baseHttpResult.getData());
                            if (iMUserSignBean != null) {
                                AppConfig.setIMUserID(iMUserSignBean.getAccount());
                                AppConfig.setIMUserSign(iMUserSignBean.getUserSig());

                            }
                        }
                        toClass(state);
                    }
                    @Override
                    public void onFailure(String msg,int code, boolean netError) {
                        // Navigation does not wait for, or depend on, the signature arriving.
                        toClass(state);
                    }
                });


    }



    /**
     * State 1 leads to toMainActivity, state 2 to toLCView, and any other value does nothing.
     * Example: getTXtoken(2), called for a subtype 1 advert, ends in toLCView.
     */
    public void toClass(int state){
        if(state==1){
            getView().toMainActivity();
        }else if(state==2){
            getView().toLCView();
        }
    }
}
