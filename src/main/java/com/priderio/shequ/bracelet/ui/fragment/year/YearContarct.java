/*
 * Defines the contract between the yearly health view and its model for three measurements: heart
 * rate, blood pressure and blood oxygen. For each measurement the presenter first hands the view
 * an empty list. After a request returns, it hands the view the stored data list and then its
 * summary bean. Every measurement therefore has three matching View callbacks and four Model
 * methods.
 */
package com.priderio.shequ.bracelet.ui.fragment.year;

import com.priderio.shequ.bracelet.bean.BloodsBean;
import com.priderio.shequ.bracelet.bean.HeartsBean;
import com.priderio.shequ.bracelet.bean.OxygensBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface YearContarct {
    /**
     * view层
     */
    interface View extends IView {
        /**
         * Receives the empty list the model creates on initialization; the later data callback may
         * pass a different list instance.
         */
        void initheartList(List<HeartsBean.DataBean> dataBeans);
        void DateListheart(List<HeartsBean.DataBean> dataBeans);
        void DateListheartbean(HeartsBean.ListBean listBean);
        void initbloodList(List<BloodsBean.DataBean> dataBeans);
        void DateListblood(List<BloodsBean.DataBean> dataBeans);
        void DateListbloodbean(BloodsBean.ListBean listBean);

        void initoxygenList(List<OxygensBean.DataBean> dataBeans);
        void DateListoxygen(List<OxygensBean.DataBean> dataBeans);
        void DateListoxygenbean(OxygensBean.ListBean listBean);
    }

    /**
     * 数据层
     */
    interface Model extends IModel {
        /**
         * Each fetch takes the same six arguments and emits a raw result that the presenter parses
         * into the matching bean.
         */
        Observable<BaseHttpResult> heart(int type, int year, int month, int day, String deviceCode, int userId);
        Observable<BaseHttpResult> blood(int type, int year, int month, int day, String deviceCode, int userId);
        Observable<BaseHttpResult> oxygen(int type, int year, int month, int day, String deviceCode, int userId);
        //初始化空的心率列表
        List<HeartsBean.DataBean> initListDataheart();
        //心率数据列表
        List<HeartsBean.DataBean> getListDataheart();
        //心率 list
        HeartsBean.ListBean gethtealthListData();
        //保存心率数据
        void setheartList(HeartsBean heartsBean);

        //初始化空的血压列表
        List<BloodsBean.DataBean> initListDatabloods();
        //血压数据列表
        List<BloodsBean.DataBean> getListDataBloods();
        //血压 list
        BloodsBean.ListBean getBloodListData();
        //保存血压数据
        void setBloodsList(BloodsBean newsArtBean);

        //初始化空的血氧列表
        List<OxygensBean.DataBean> initListDataoxygens();
        //血氧数据列表
        List<OxygensBean.DataBean> getListDataOxygens();
        //血氧 list
        OxygensBean.ListBean getspoListData();
        //保存血氧数据
        void setOxygensList(OxygensBean oxygensBean);
    }
}
