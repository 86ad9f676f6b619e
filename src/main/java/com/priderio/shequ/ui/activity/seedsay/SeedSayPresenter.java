/*
 * Runs the two requests for the article screen: each response's data is parsed through
 * GsonDataInfo, stored in the model, then read back from the model and handed to the view. Both
 * streams are composed with the schedulers transformer bound to the lifecycle provider before
 * subscribing.
 */
package com.priderio.shequ.ui.activity.seedsay;

import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.bean.SeedSayBean;
import com.priderio.shequ.bean.ShareBean;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;

public class SeedSayPresenter extends BasePresenter<SeedSayContract.Model,SeedSayContract.View> {
    @Override
    protected SeedSayContract.Model createModel() {
        return new SeedSayModel();
    }


    public void getseedsay(int articleId) {
        getModel().getSeedSayList(articleId).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver(getView()){
            @Override
            public void onSuccess(BaseHttpResult result) {
                // A success with null data runs no view callback, so the screen stays empty.
                if (result.getData() != null) {
                    SeedSayBean seedSayInfo = GsonDataInfo.getSeedSayInfo(result.getData());
                    getModel().setSeedSayList(seedSayInfo);
                    getView().DateListSeedSay(getModel().getSeedSayData());
                }
            }

            // Load failures are ignored; the view gets no callback.
            @Override
            public void onFailure(String errorMsg, int errorCode, boolean isNetWorkError) {

            }
        });
    }

    public void getShareImage(int articleId) {
        getModel().getCloudArticleShare(articleId).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver(getView()){
            @Override
            public void onSuccess(BaseHttpResult result) {
                // With null data no view callback runs, so the wait dialog stays open until the
                // user presses back.
                if (result.getData() != null) {
                    ShareBean shareInfo = GsonDataInfo.getShareInfo(result.getData());
                    getModel().setShare(shareInfo);
                    getView().DateListShare(getModel().getShare());
                }
            }

            @Override
            public void onFailure(String errorMsg, int errorCode, boolean isNetWorkError) {
                // The only failure path that reaches the view; it closes the wait dialog.
                getView().setImageShareflase();
            }
        });
    }
}
