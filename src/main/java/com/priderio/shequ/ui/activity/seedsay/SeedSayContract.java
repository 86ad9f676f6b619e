/*
 * Pairs the article screen's callbacks with the data source its presenter uses: the view receives
 * the article, the share bean, or a share failure, and the model exposes two request observables
 * keyed by article id plus a stored copy of each parsed result.
 */
package com.priderio.shequ.ui.activity.seedsay;

import com.priderio.shequ.bean.SeedSayBean;
import com.priderio.shequ.bean.ShareBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface SeedSayContract {

    interface View extends IView {
        //展示文章内容
        void DateListSeedSay(SeedSayBean listData);
        void DateListShare(ShareBean bean);
        void setImageShareflase();

    }

    interface Model extends IModel {
        Observable<BaseHttpResult> getSeedSayList(int articleId);
        Observable<BaseHttpResult> getCloudArticleShare(int articleId);
        void setSeedSayList(SeedSayBean e);
        SeedSayBean getSeedSayData();
        void setShare(ShareBean shareBean);
        ShareBean getShare();
    }

}
