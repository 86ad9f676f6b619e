/*
 * Declares the view and model contracts for a month screen that shows heart-rate, blood and oxygen
 * readings, with MonthPresenter between them. Each of the three kinds follows the same order. An
 * init call first gives the view an empty list kept by the model. Then each successful request
 * stores the parsed bean in the model and hands the view its data list and its list bean in two
 * separate calls.
 */
package com.priderio.shequ.bracelet.ui.fragment.month;

import com.priderio.shequ.bracelet.bean.BloodsBean;
import com.priderio.shequ.bracelet.bean.HeartsBean;
import com.priderio.shequ.bracelet.bean.OxygensBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface MonthContarct
{
    /**
     * Receives, per reading kind, the initial empty list, and then the data list and list bean
     * from each successful response.
     */
    interface View extends IView
    {

        void initheartList(List<HeartsBean.DataBean> heartListbeanList);

        void DateListheart(List<HeartsBean.DataBean> heartListbeanList);
        void DateListheartbean(HeartsBean.ListBean listBean);


        void initbloodList(List<BloodsBean.DataBean> bloodListbeanList);
        void DateListblood( List<BloodsBean.DataBean> bloodListbeanList);
        void DateListbloodbean( BloodsBean.ListBean listBean);


        void initoxygenList(List<OxygensBean.DataBean> heartListbeanList);

        void DateListoxygen(List<OxygensBean.DataBean> heartListbeanList);

        void DateListoxygenbean(OxygensBean.ListBean listBean);

    }

    interface Model extends IModel
    {


        /**
         * Returns a new empty list, which the model also keeps as its current heart list.
         */
        List<HeartsBean.DataBean> initListDataheart();

        void setheartList(HeartsBean bean);

        /**
         * The six arguments are forwarded positionally: MonthModel passes them, in the order
         * given, to one shared list endpoint.
         */
        Observable<BaseHttpResult> heart(int user_id, int device_id, int page, int limit, String created_at, int type);

        List<HeartsBean.DataBean> getListDataheart();

        HeartsBean.ListBean gethtealthListData();

        List<BloodsBean.DataBean> initListDatabloods();

        void setBloodsList(BloodsBean bean);

        Observable<BaseHttpResult> blood(int user_id, int device_id, int page, int limit, String created_at, int type);

        List<BloodsBean.DataBean> getListDataBloods();

        BloodsBean.ListBean   getBloodListData();


        List<OxygensBean.DataBean> initListDataoxygens();
        void setOxygensList(OxygensBean bean);
        Observable<BaseHttpResult> oxygen(int user_id, int device_id, int page, int limit, String created_at, int type);
        List<OxygensBean.DataBean> getListDataOxygens();
        OxygensBean.ListBean getspoListData();

    }
}
