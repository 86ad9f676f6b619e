/*
 * Issues the article and share-image requests through the RetrofitUtils HTTP service and holds the
 * latest parsed result of each, so the presenter can store a bean and read it back.
 */
package com.priderio.shequ.ui.activity.seedsay;

import com.priderio.shequ.api.RetrofitUtils;
import com.priderio.shequ.bean.SeedSayBean;
import com.priderio.shequ.bean.ShareBean;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class SeedSayModel extends BaseModel  implements SeedSayContract.Model {

    /**
     * Last stored article and share bean; each stays null until the first non-null set.
     */
    SeedSayBean list;
    ShareBean shareBean;


    @Override
    public Observable<BaseHttpResult> getSeedSayList(int articleId) {

        return RetrofitUtils.getHttpService().getSeedsay(articleId);
    }
    @Override
    public Observable<BaseHttpResult> getCloudArticleShare(int articleId) {
        return RetrofitUtils.getHttpService().getShareImage(articleId);
    }

    @Override
    public void setSeedSayList(SeedSayBean list){
        // A null argument is ignored, so the getter keeps returning the previous bean; setShare
        // below works the same way.
        if(list!=null&&list!=null){
            this.list = list;
        }
    }
    @Override
    public SeedSayBean getSeedSayData(){
        return list;
    }
    @Override
    public void setShare(ShareBean shareBean){
        if(shareBean!=null&&shareBean!=null){
            this.shareBean = shareBean;
        }
    }
    @Override
    public ShareBean getShare(){
        return shareBean;
    }


}
