/*
 * Sends the bracelet requests to the HTTP service and keeps the last non-null heart, blood and
 * oxygen parts of a BraceletBean for the presenter to read back.
 */
package com.priderio.shequ.bracelet.ui.fragment.healet_bracelet;

import com.priderio.shequ.api.RetrofitUtils;
import com.priderio.shequ.bracelet.bean.BraceletBean;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class BraceletModel extends BaseModel implements BraceletContarct.Model {
    /**
     * Cached parts: each getter returns null until sethtealthList has seen a non-null part of that
     * kind.
     */
    BraceletBean.HeartBean heartBeans;
    BraceletBean.BloodBean bloodBean;
    BraceletBean.OxygenBean oxygenBean;


    @Override
    public Observable<BaseHttpResult> braceletCountGetLast(String token, String id) {
        // Passes the token and id straight to the service and returns its Observable; the result
        // is not parsed here.
        return RetrofitUtils.getHttpService()
                .getbraceletCountGetLast(token, id);
    }

    @Override
    public Observable<BaseHttpResult> braceletShare(String id, int sum) {
        return RetrofitUtils.getHttpService().getbraceletShare(id, sum);
    }

    @Override
    public Observable<BaseHttpResult> upLoadBraceletsData(String health, String type, String date) {
        return RetrofitUtils.getHttpService().upLoadBraceletsData(health, type, date);
    }

    @Override
    public void sethtealthList(BraceletBean braceletBean) {
        if (braceletBean != null) {
            if(null!=braceletBean.getHeart()){
                heartBeans = braceletBean.getHeart();
            }
            if(null!=braceletBean.getBlood()){
                bloodBean = braceletBean.getBlood();
            }
            if(null!=braceletBean.getOxygen()){
                oxygenBean = braceletBean.getOxygen();
            }
        }
    }

    @Override
    public BraceletBean.HeartBean gethtealthListData() {
        return heartBeans;
    }

    @Override
    public BraceletBean.BloodBean getBloodListData() {
        return bloodBean;
    }

    @Override
    public BraceletBean.OxygenBean getspoListData() {
        return oxygenBean;
    }
}
