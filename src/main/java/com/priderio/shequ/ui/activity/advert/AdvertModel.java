/*
 * The model for the advert screen. Its three request methods return observables from the shared
 * Retrofit service, and the last parsed advert is held in a field for the presenter to read back.
 */
package com.priderio.shequ.ui.activity.advert;

import com.priderio.shequ.api.RetrofitUtils;
import com.priderio.shequ.bean.AdvertBean;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class AdvertModel extends BaseModel implements AdvertContract.Model {
    /**
     * Null until setadvertList is given a non-null advert.
     */
    AdvertBean advertBeans ;
    @Override
    public Observable<BaseHttpResult> getAdvertList() {
        return RetrofitUtils.getHttpService().getAdvertData();
    }

    @Override
    public void setadvertList(AdvertBean listBeans) {
        // A null argument is ignored, so the previously stored advert stays.
        if (listBeans != null) {
            if (listBeans != null) {
                this.advertBeans = listBeans;
            }
        }
    }

    @Override
    public AdvertBean getadvertListData() {
        return advertBeans;
    }

    @Override
    public Observable<BaseHttpResult> getIMUserSign() {
        return RetrofitUtils.getHttpService().getIMUserSign();
    }

    @Override
    public Observable<BaseHttpResult> getUserInfo() {return RetrofitUtils.getHttpService().getuser();
    }
}
