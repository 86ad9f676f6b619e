/*
 * Supplies the weekly screen's data. Three fetch methods wrap one HTTP service call, and three
 * groups of set, init and get methods hold the last parsed heart-rate, blood-pressure and oxygen
 * results for the presenter to read back. Each kind keeps a row list and a summary bean; the set
 * method replaces either one, and the init method replaces only the list.
 */
package com.priderio.shequ.bracelet.ui.fragment.week;

import com.priderio.shequ.api.RetrofitUtils;
import com.priderio.shequ.bracelet.bean.BloodsBean;
import com.priderio.shequ.bracelet.bean.HeartsBean;
import com.priderio.shequ.bracelet.bean.OxygensBean;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class WeekModel extends BaseModel implements WeekContarct.Model {

    /**
     * Each list stays null until its init or set method runs, and each summary bean stays null
     * until its set method receives a non-null one, so every getter can return null.
     */
    List<HeartsBean.DataBean> HeartsList;
    HeartsBean.ListBean HeartsListbean;
    List<BloodsBean.DataBean> BloodsList;
    BloodsBean.ListBean BloodsListbean;
    List<OxygensBean.DataBean> OxygensList;
    OxygensBean.ListBean OxygensListbean;

    @Override
    public Observable<BaseHttpResult> heart(int mode, int offset, int current, int size, String startTime, int round
    ) {
        // heart, blood and oxygen all call the same service method with identical arguments, so
        // the three Observables differ only in how the presenter parses the response.
        return RetrofitUtils.getHttpService().getbraceletCountGetList(mode, offset, current, size, startTime, round);
    }

    @Override
    public Observable<BaseHttpResult> blood(int mode, int offset, int current, int size, String startTime, int round
    ) {
        return RetrofitUtils.getHttpService().getbraceletCountGetList(mode, offset, current, size, startTime, round);
    }

    @Override
    public Observable<BaseHttpResult> oxygen(int mode, int offset, int current, int size, String startTime, int round
    ) {
        return RetrofitUtils.getHttpService().getbraceletCountGetList(mode, offset, current, size, startTime, round);
    }

    /**
     * A null bean, or a null part of it, leaves the cached value in place. So a response missing
     * its summary still shows the old summary alongside the new rows.
     */
    @Override
    public void setheartList(HeartsBean mhealth) {
        if (mhealth != null) {
            if (mhealth.getData() != null) {
                HeartsList = mhealth.getData();
            }
            if (mhealth.getList() != null) {
                HeartsListbean = mhealth.getList();
            }
        }
    }

    @Override
    public List<HeartsBean.DataBean> initListDataheart() {
        // Replaces the cached list with a new empty one and hands out that same instance. A later
        // setheartList swaps in the response's own list, so the instance returned here is not the
        // one the model updates afterwards.
        HeartsList = new ArrayList<>();
        return HeartsList;
    }

    @Override
    public List<HeartsBean.DataBean> getListDataheart() {
        return HeartsList;
    }

    @Override
    public HeartsBean.ListBean gethtealthListData() {
        return HeartsListbean;
    }


    @Override
    public void setBloodsList(BloodsBean bloodsBean) {
        if (bloodsBean != null) {
            if (bloodsBean.getData() != null) {
                BloodsList = bloodsBean.getData();
            }
            if (bloodsBean.getList() != null) {
                BloodsListbean = bloodsBean.getList();
            }
        }
    }

    @Override
    public List<BloodsBean.DataBean> initListDatabloods() {
        BloodsList = new ArrayList<>();
        return BloodsList;
    }

    @Override
    public List<BloodsBean.DataBean> getListDataBloods() {
        return BloodsList;
    }

    @Override
    public BloodsBean.ListBean getBloodListData() {
        return BloodsListbean;
    }


    @Override
    public void setOxygensList(OxygensBean oxygensBean) {
        if (oxygensBean != null) {
            if (oxygensBean.getData() != null) {
                OxygensList = oxygensBean.getData();
            }
            if (oxygensBean.getList() != null) {
                OxygensListbean = oxygensBean.getList();
            }
        }
    }

    @Override
    public List<OxygensBean.DataBean> initListDataoxygens() {
        OxygensList = new ArrayList<>();
        return OxygensList;
    }

    @Override
    public List<OxygensBean.DataBean> getListDataOxygens() {
        return OxygensList;
    }

    @Override
    public OxygensBean.ListBean getspoListData() {
        return OxygensListbean;
    }

}
