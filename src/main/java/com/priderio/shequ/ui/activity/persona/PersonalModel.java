/*
 * Fetches a category page through the app's HTTP service and keeps one list reference.
 * initListData replaces that reference with a new empty list, and setPersonalList replaces it with
 * the response's list.
 */
package com.priderio.shequ.ui.activity.persona;

import com.priderio.shequ.api.RetrofitUtils;
import com.priderio.shequ.bean.PersonalBean;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class PersonalModel extends BaseModel implements PersonalContract.Model {
    /**
     * Null until initListData or setPersonalList runs.
     */
    List<PersonalBean.DataBean> list;

    //数据请求
    @Override
    public Observable<BaseHttpResult> getPersonalList(int typeId, String key, int page) {
        return RetrofitUtils.getHttpService().getPersonal(typeId, key, page);
    }

    @Override
    public void setPersonalList(PersonalBean datas) {
        // A null response, or one without data, keeps the previous list, so getListData then
        // returns the old items.
        if (datas != null && datas.getData() != null) {
            list = datas.getData();
        }
    }

    //创建一个List对象
    @Override
    public List<PersonalBean.DataBean> initListData() {
        // Replaces any stored list. A later setPersonalList swaps this reference out rather than
        // filling this list.
        list = new ArrayList<>();
        return list;
    }

    @Override
    public List<PersonalBean.DataBean> getListData() {
        return list;
    }
}
