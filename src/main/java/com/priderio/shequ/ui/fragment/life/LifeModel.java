/*
 * Holds one list of life items shared with the presenter and fetches pages through the app's
 * Retrofit service. initListData must run first, because getListData returns null until list has
 * been set.
 */
package com.priderio.shequ.ui.fragment.life;

import com.priderio.shequ.api.RetrofitUtils;
import com.priderio.shequ.bean.LifeBean;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class LifeModel extends BaseModel implements LifeContract.Model {
    List<LifeBean.DataBean> list;
    @Override
    public Observable<BaseHttpResult> getLifeListData(int lifeSize,int page) {
        return RetrofitUtils.getHttpService().getLifeData(lifeSize,page);
    }

    @Override
    public void setLifeList(LifeBean bean) {
        // A null bean or null data keeps the previous list instead of clearing it.
        if(bean!=null&&bean.getData()!=null){
            list = bean.getData();
        }
    }

    @Override
    public List<LifeBean.DataBean> initListData() {
        list = new ArrayList<LifeBean.DataBean>();
        return list;
    }

    @Override
    public List<LifeBean.DataBean> getListData() {
        return list;
    }
}
