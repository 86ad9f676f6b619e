/*
 * Links the category list view to its model. initList hands the view a new empty list to build its
 * adapter from. getPersonal runs a page request, stores a successful response in the model and
 * pushes the model's list to the view.
 */
package com.priderio.shequ.ui.activity.persona;

import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.bean.PersonalBean;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;

public class PersonalPresenter extends BasePresenter<PersonalContract.Model, PersonalContract.View> {
    @Override
    protected PersonalContract.Model createModel() {
        return new PersonalModel();
    }

    public void initList() {
        getView().initPersonalList(getModel().initListData());
    }

    //请求PersonalBean
    public void getPersonal(int typeId, String key, int page) {
        // Threading and lifetime of the request come from RxSchedulers, given the presenter's
        // lifecycle provider.
        getModel().getPersonalList(typeId, key, page).
                compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult baseHttpResult) {
                        // A success without data leaves both model and view unchanged. onFailure
                        // is empty, so a failed request also changes nothing.
                        if (baseHttpResult.getData() != null) {
                            PersonalBean personalInfo = GsonDataInfo.getPersonalInfo(baseHttpResult.getData());
                            getModel().setPersonalList(personalInfo);
                            getView().DateListPersonal(getModel().getListData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkError) {

                    }
                });
    }
}
