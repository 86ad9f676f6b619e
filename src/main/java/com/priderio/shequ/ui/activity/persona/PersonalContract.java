/*
 * Defines the contract for the category list. The view builds the list and receives updated data,
 * while the model fetches a page for a category id and search key and holds the latest list.
 */
package com.priderio.shequ.ui.activity.persona;

import com.priderio.shequ.bean.PersonalBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface PersonalContract {
    interface View extends IView {
        void initPersonalList(List<PersonalBean.DataBean> list);

        void DateListPersonal(List<PersonalBean.DataBean> listData);
    }

    interface Model extends IModel {
        Observable<BaseHttpResult> getPersonalList(int typeId, String key, int page);

        void setPersonalList(PersonalBean datas);

        List<PersonalBean.DataBean> initListData();

        /**
         * Returns whichever list was stored last by initListData or setPersonalList.
         */
        List<PersonalBean.DataBean> getListData();
    }
}
