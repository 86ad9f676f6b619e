/*
 * Defines the notice list roles. The model creates the initial empty list, fetches a page and
 * keeps the latest data list; the view builds the list, receives each page and reports a page
 * number.
 */
package com.priderio.shequ.ui.activity.notice;

import com.priderio.shequ.bean.NoticesBean;
import com.priderio.shequ.bean.NoticesDataBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface NoticeContract {
    interface Model extends IModel {
        List<NoticesDataBean> initListData();
        Observable<BaseHttpResult> getNoticeList(int page);
        void setnoticeList(NoticesBean bean);
        List<NoticesDataBean> getListData();
    }
    interface View extends IView {
        void DateListNotice(List<NoticesDataBean> list);
        void initNoticeList(List<NoticesDataBean> list);
        int page();
    }
}
