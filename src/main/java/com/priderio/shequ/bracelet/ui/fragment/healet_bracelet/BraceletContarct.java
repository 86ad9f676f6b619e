/*
 * Declares the MVP contract for the health bracelet page. The view receives blood pressure, blood
 * oxygen and heart values as strings, along with a result text, a check signal, a share path or
 * share failure, and one list bean per measure. The model offers share, upload and latest-count
 * requests as Observables, plus a setter for a BraceletBean and getters for its heart, oxygen and
 * blood list beans.
 */
package com.priderio.shequ.bracelet.ui.fragment.healet_bracelet;

import com.priderio.shequ.bracelet.bean.BraceletBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface BraceletContarct {

    interface View extends IView {
        void setBloodPressure(String value);

        void setBloodOxygen(String value);

        void setHearDate(String heart);

        void setResult(String result);

        void setCheck();

        void setImageShare(String path);

        void setImageShareflase();

        void DateListhealth(BraceletBean.HeartBean bean);

        void DateListspo(BraceletBean.OxygenBean bean);

        void DateListBlood(BraceletBean.BloodBean bean);

    }

    interface Model extends IModel {

        Observable<BaseHttpResult> braceletShare(String mac, int type);

        Observable<BaseHttpResult> upLoadBraceletsData(String mac, String token, String datas);

        Observable<BaseHttpResult> braceletCountGetLast(String mac, String type);

        void sethtealthList(BraceletBean bean);

        BraceletBean.HeartBean gethtealthListData();

        BraceletBean.OxygenBean getspoListData();

        BraceletBean.BloodBean getBloodListData();

    }

}
