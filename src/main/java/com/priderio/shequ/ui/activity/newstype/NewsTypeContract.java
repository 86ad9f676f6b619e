/*
 * Defines the two roles of the type picker: the model fetches the classification and caches its
 * Wgy and Wy lists, and the view receives each list to fill its grid.
 */
package com.priderio.shequ.ui.activity.newstype;

import com.priderio.shequ.bean.NewsTypeBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface NewsTypeContract {
    interface Model extends IModel {
        Observable<BaseHttpResult> getTypeList();
        void setnewsTypeList(NewsTypeBean bean);
        List<NewsTypeBean.WgyBean> getListWgyData();
        List<NewsTypeBean.WyBean> getListWyData();
    }
    interface View extends IView {
        void DateListWgy(List<NewsTypeBean.WgyBean> list);
        void DateListWy(List<NewsTypeBean.WyBean> list);

    }
}
