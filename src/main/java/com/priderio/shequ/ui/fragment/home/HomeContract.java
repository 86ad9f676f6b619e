/*
 * Defines the MVP contract for the home screen. The view side is a set of callbacks that each
 * receive one section's data, such as banner lists, notices, service lists or a single
 * ScanCodeBean. It also has switches between the address, empty-address and hidden or shown
 * states. The model side mixes RxJava observables for server calls with synchronous getters,
 * setters that take a whole HomeBean, and argument-free init methods that return lists.
 */
package com.priderio.shequ.ui.fragment.home;

import com.priderio.shequ.bean.CloudOneBean;
import com.priderio.shequ.bean.ConvenientServiceBean;
import com.priderio.shequ.bean.HomeBean;
import com.priderio.shequ.bean.HotServiceBean;
import com.priderio.shequ.bean.IntelligentDoctorBean;
import com.priderio.shequ.bean.MyMyBean;
import com.priderio.shequ.bean.NoticeBean;
import com.priderio.shequ.bean.RotationBottomBean;
import com.priderio.shequ.bean.RotationMiddleBean;
import com.priderio.shequ.bean.RotationTopBean;
import com.priderio.shequ.bean.ScanCodeBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {

    interface View extends IView {

        /**
         * Each DateList or Data callback gets one section's list; the three init callbacks take
         * the same list types as DateListService, DataConvenientService and DateListCloudone.
         */
        void DateListTop(List<RotationTopBean> mData);

        void DateListAlliance(List<IntelligentDoctorBean> mData);

        void DateListMiddle(List<RotationMiddleBean> mData);

        void DateListBottom(List<RotationBottomBean> mData);

        void DateListTitle(List<NoticeBean> mData);

        void DateListService(List<HotServiceBean> mData);

        void DataConvenientService(List<ConvenientServiceBean> mData);

        void DateListCloudone(List<CloudOneBean> mData);

        void DateListScanCode(ScanCodeBean mData);

        void initServiceList(List<HotServiceBean> mData);

        void initConvenientServiceList(List<ConvenientServiceBean> mData);

        void initCloudoneList(List<CloudOneBean> mData);

        /**
         * The two address setters and the four show and hide methods let the caller switch between
         * a filled and an empty address state without touching views directly.
         */
        void setResidentialQuartersTitle(String address);
        void setOtherAddressInfo(String address);
        void showEmptyAddressUI();
        void showAddressUI();
        void hideUI();
        void showUI();

    }

    interface Model extends IModel {

        Observable<BaseHttpResult> getHome();

        Observable<BaseHttpResult> getScanCodeList(String id);

        List<RotationTopBean> getTopListData();

        List<IntelligentDoctorBean> getIntelligentDoctorData();

        List<RotationMiddleBean> getMiddleListData();

        List<RotationBottomBean> getBottomListData();

        List<NoticeBean> gettitleListData();

        List<HotServiceBean> getServiceListData();

        List<HotServiceBean> initListData();

        /**
         * Each set method takes the full HomeBean, and its section has a get method that returns
         * that section's list type.
         */
        void setHomeTopList(HomeBean homeBean);

        void setIntelligentDoctorList(HomeBean homeBean);

        void setHomeMiddleList(HomeBean homeBean);

        void setHomeBottomList(HomeBean homeBean);

        void setHometitleList(HomeBean homeBean);

        void setServiceList(HomeBean homeBean);

        void setConveninetService(HomeBean homeBean);

        void setCloudoneList(HomeBean homeBean);



        List<ConvenientServiceBean> getConvenientServiceData();

        List<CloudOneBean> getCloudoneData();

        List<ConvenientServiceBean> initConvenientService();

        List<CloudOneBean> initCloudone();

        /**
         * Scan code data is the one section passed as a single bean rather than a list, both in
         * and out.
         */
        void setScanCodeList(ScanCodeBean mData);

        ScanCodeBean getListScanCodeData();

        void setMyMyBean(MyMyBean bean);
        Observable<BaseHttpResult> getMyMy();
        Observable<BaseHttpResult> getHouseList();
        Observable<BaseHttpResult> getHeadHouseInfo(String id);

    }
}
