/*
 * getTypes requests the classification, parses the response data into a NewsTypeBean, stores it in
 * the model and then pushes each non-null list to the view. Storing must come first, since the
 * view is given the model's cached lists, not the bean's.
 */
package com.priderio.shequ.ui.activity.newstype;

import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.bean.NewsTypeBean;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;

public class NewsTypePresenter extends BasePresenter<NewsTypeContract.Model, NewsTypeContract.View>  {
    @Override
    protected NewsTypeContract.Model createModel() {
        return new NewsTypeModel();
    }

    public void getTypes() {
        getModel().getTypeList()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        // A null data field or a failed parse skips every view update. Failures
                        // are also ignored in onFailure, so the grids stay empty.
                        if (result.getData() != null){
                            NewsTypeBean newsType = GsonDataInfo.getNewsType(result.getData());
                            if (newsType != null){
                                getModel().setnewsTypeList(newsType);

                                if (newsType.getWgy() != null){
                                    getView().DateListWgy(getModel().getListWgyData());
                                }

                                if (newsType.getWy() != null){
                                    getView().DateListWy(getModel().getListWyData());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, int code, boolean isNetWorkError) {
                    }
                });
    }
}
