/*
 * Fetches the classification over HTTP and caches the Wgy and Wy lists for the presenter to read
 * back.
 */
package com.priderio.shequ.ui.activity.newstype;

import com.priderio.shequ.api.RetrofitUtils;
import com.priderio.shequ.bean.NewsTypeBean;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public class NewsTypeModel extends BaseModel implements NewsTypeContract.Model {

    List<NewsTypeBean.WgyBean> wgy;
    List<NewsTypeBean.WyBean> wy;

    @Override
    public Observable<BaseHttpResult> getTypeList() {
        return RetrofitUtils.getHttpService().getClassify();
    }

    @Override
    public void setnewsTypeList(NewsTypeBean bean) {
        // A null bean or a null list keeps the previously stored list, so the getters can return
        // an older list, or null if nothing was ever set.
        if (bean != null){
            if (bean.getWgy() != null){
                wgy = bean.getWgy();
            }

            if (bean.getWy() != null){
                wy = bean.getWy();
            }
        }
    }

    @Override
    public List<NewsTypeBean.WgyBean> getListWgyData() {
        return wgy;
    }

    @Override
    public List<NewsTypeBean.WyBean> getListWyData() {
        return wy;
    }
}
