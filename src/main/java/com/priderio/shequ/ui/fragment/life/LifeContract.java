/*
 * Defines the contract for the paged life list: the model fetches pages and holds the merged list,
 * and the view receives first the empty starting list and then each updated list.
 */
package com.priderio.shequ.ui.fragment.life;

import com.priderio.shequ.bean.LifeBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface LifeContract {
    interface Model extends IModel {
        Observable<BaseHttpResult> getLifeListData(int lifeSize, int page);
        void setLifeList(LifeBean bean);
        List<LifeBean.DataBean> initListData();
        List<LifeBean.DataBean> getListData();
    }

    interface View extends IView {
        void DateListLife(List<LifeBean.DataBean> list);
        void initLifeList(List<LifeBean.DataBean> list);
    }
}
