/*
 * Supplies the profile screen's network calls and keeps the last user record handed over by
 * MyPresenter. Both request methods return the service's Observable as is, leaving scheduling and
 * subscription to the presenter.
 */
package com.priderio.shequ.ui.fragment.my;

import com.priderio.shequ.api.RetrofitUtils;
import com.priderio.shequ.bean.MyMyBean;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class MyModel extends BaseModel implements MyContract.Model {
    /**
     * Null until the presenter stores a parsed, non-null record.
     */
    private MyMyBean myBean;


    @Override
    public Observable<BaseHttpResult> getMyMy() {
        return RetrofitUtils.getHttpService().getuser();
    }

    @Override
    public Observable<BaseHttpResult> getMyHouseAddress(String access_token) {
        return RetrofitUtils.getHttpService().getmyHouseAddress(access_token);
    }



    @Override
    public void setMyMyBean(MyMyBean myBean) {
        this.myBean=myBean;
    }

    @Override
    public String getFaceImg() {
        // Gives "" when no record is stored, so callers get an empty photo string rather than
        // null.
        if(myBean!=null) return myBean.getFace_photo();
        return "";
    }
}
