/*
 * Declares the contract for the weekly health screen. The Model fetches heart-rate, blood-pressure
 * and oxygen records and caches the parsed result. The View receives the cached rows and a summary
 * object for each of the three kinds. The presenter calls a Model fetch, stores the parsed bean
 * with the matching set method, then reads it back through the getters to feed the View.
 */
package com.priderio.shequ.bracelet.ui.fragment.week;

import com.priderio.shequ.bracelet.bean.BloodsBean;
import com.priderio.shequ.bracelet.bean.HeartsBean;
import com.priderio.shequ.bracelet.bean.OxygensBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface WeekContarct {

    /**
     * For each kind, the init call hands over an empty list first. The DateList call then delivers
     * fetched rows, and the bean call delivers the summary, which may be null.
     */
    interface View extends IView {

        void initheartList(List<HeartsBean.DataBean> mlist);

        /**
         * 数据显示
         */
        void DateListheart(List<HeartsBean.DataBean> mlist);

        /**
         * 最大值最小值
         */
        void DateListheartbean(HeartsBean.ListBean bean);

        void initbloodList(List<BloodsBean.DataBean> mlist);

        /**
         * 数据显示
         */
        void DateListblood(List<BloodsBean.DataBean> mlist);

        /**
         * 最大值最小值
         */
        void DateListbloodbean(BloodsBean.ListBean bean);

        void initoxygenList(List<OxygensBean.DataBean> mlist);

        /**
         * 数据显示
         */
        void DateListoxygen(List<OxygensBean.DataBean> mlist);

        /**
         * 最大值最小值
         */
        void DateListoxygenbean(OxygensBean.ListBean bean);

    }


    interface Model extends IModel {

        /**
         * All three fetches take the same six arguments and emit the raw response, which the
         * caller parses.
         */
        Observable<BaseHttpResult> heart(int mode, int offset, int current, int size, String startTime, int round);

        Observable<BaseHttpResult> blood(int mode, int offset, int current, int size, String startTime, int round);

        Observable<BaseHttpResult> oxygen(int mode, int offset, int current, int size, String startTime, int round);


        /**
         * The set methods cache a parsed bean; the init, get and summary getters read that cache
         * back, so a set must precede the reads that feed the View.
         */
        void setheartList(HeartsBean mhealth);

        List<HeartsBean.DataBean> initListDataheart();

        List<HeartsBean.DataBean> getListDataheart();

        HeartsBean.ListBean gethtealthListData();

        void setBloodsList(BloodsBean bloodsBean);

        List<BloodsBean.DataBean> initListDatabloods();

        List<BloodsBean.DataBean> getListDataBloods();

        BloodsBean.ListBean getBloodListData();


        void setOxygensList(OxygensBean oxygensBean);

        List<OxygensBean.DataBean> initListDataoxygens();

        List<OxygensBean.DataBean> getListDataOxygens();

        OxygensBean.ListBean getspoListData();

    }


}
