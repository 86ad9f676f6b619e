/*
 * Keeps the notice list shown to the presenter and fetches pages over HTTP.
 */
package com.priderio.shequ.ui.activity.notice;

import com.priderio.shequ.api.RetrofitUtils;
import com.priderio.shequ.bean.NoticesBean;
import com.priderio.shequ.bean.NoticesDataBean;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class NoticeModel extends BaseModel implements NoticeContract.Model {

    List<NoticesDataBean> list;

    @Override
    public List<NoticesDataBean> initListData() {
        //初始化空列表
        list = new ArrayList<>();
        // The same list object becomes the adapter's initial data in NoticePresenter.initList.
        return list;
    }

    @Override
    public Observable<BaseHttpResult> getNoticeList(int page) {
        return RetrofitUtils.getHttpService().getnotices(page);
    }

    @Override
    public void setnoticeList(NoticesBean bean) {
        if (bean != null){
            if (bean.getData() != null){
                // Swaps the reference only for non-null data. A null bean or null data leaves
                // getListData returning the previous list, which is the empty starting list until
                // a page has been stored.
                list = bean.getData();
            }

        }
    }

    @Override
    public List<NoticesDataBean> getListData() {
        return list;
    }
}
