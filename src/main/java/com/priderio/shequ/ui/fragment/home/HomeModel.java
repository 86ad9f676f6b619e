/*
 * Holds the home screen's list data between the network response and the view, and hands out the
 * HTTP requests the presenter subscribes to. The request methods only return the service's
 * Observable, so nothing is sent until the caller subscribes. After a home response, the presenter
 * passes the parsed HomeBean to each setter and then reads the list back through the matching
 * getter. The init methods put a fresh empty ArrayList in a field and return that same instance. A
 * later setter swaps the field's reference instead of filling that list, so the view's list and
 * the model's field then differ.
 */
package com.priderio.shequ.ui.fragment.home;

import com.priderio.shequ.api.RetrofitUtils;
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
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class HomeModel extends BaseModel implements HomeContract.Model {


    /**
     * Every list field starts null and stays null until its setter sees a non-null bean with a
     * non-null list, so each getter can return null.
     */
    List<RotationTopBean> top;
    List<RotationMiddleBean> Middle;
    List<RotationBottomBean> Bottom;
    List<NoticeBean> title;
    List<HotServiceBean> service;
    List<IntelligentDoctorBean> intelligentDoctor;
    List<CloudOneBean> cloudOne;
    /**
     * Only setMyMyBean writes this field, and no method in this class reads it back.
     */
    private MyMyBean myBean;
    List<ConvenientServiceBean> convenientService;
    ScanCodeBean scanCode;

    @Override
    public Observable<BaseHttpResult> getMyMy() {
        // The returned Observable is cold: the request runs only when the presenter subscribes to
        // it.
        return RetrofitUtils.getHttpService().getuser();
    }

    @Override
    public Observable<BaseHttpResult> getScanCodeList(String scan) {
        return RetrofitUtils.getHttpService().getScanCode(scan);
    }

    @Override
    public void setScanCodeList(ScanCodeBean bean) {
        // A null bean returns early, so any scan result stored earlier stays in place.
        if (bean == null || bean == null) {
            return;
        }
        scanCode = bean;
    }

    @Override
    public ScanCodeBean getListScanCodeData() {
        return scanCode;
    }

    @Override
    public void setMyMyBean(MyMyBean myMBean) {
        myBean = myMBean;
    }


    @Override
    public Observable<BaseHttpResult> getHome() {
        return RetrofitUtils.getHttpService().getHome();
    }

    //TOP
    @Override
    public List<RotationTopBean> getTopListData() {
        return top;
    }

    @Override
    public List<HotServiceBean> getServiceListData() {
        return service;
    }

    @Override
    public List<HotServiceBean> initListData() {
        // A new empty list replaces whatever was held. The caller gets the same instance, so both
        // share it until setServiceList assigns another list.
        service = new ArrayList<>();
        return service;
    }

    @Override
    public List<ConvenientServiceBean> getConvenientServiceData() {
        return convenientService;
    }

    @Override
    public List<ConvenientServiceBean> initConvenientService() {
        convenientService = new ArrayList<>();
        return convenientService;
    }

    @Override
    public List<RotationMiddleBean> getMiddleListData() {
        return Middle;
    }

    @Override
    public List<RotationBottomBean> getBottomListData() {
        return Bottom;
    }

    //Alliance
    @Override
    public List<IntelligentDoctorBean> getIntelligentDoctorData() {
        return intelligentDoctor;
    }

    @Override
    public List<NoticeBean> gettitleListData() {
        return title;
    }

    @Override
    public List<CloudOneBean> getCloudoneData() {
        return cloudOne;
    }

    @Override
    public List<CloudOneBean> initCloudone() {
        cloudOne = new ArrayList<>();
        return cloudOne;
    }

    @Override
    public void setCloudoneList(HomeBean bean) {
        // Each setter follows this guard. When a response lacks a section, that section's earlier
        // list is kept rather than cleared, and the presenter then hands that older list to the
        // view.
        if (bean == null || bean.getCloud_one() == null) {
            return;
        }
        // The field takes whatever list getCloud_one returns, with no merging into the list
        // created by initCloudone.
        cloudOne = bean.getCloud_one();
    }

    @Override
    public void setHomeTopList(HomeBean bean) {
        if (bean == null || bean.getRotation_top() == null) {
            return;
        }
        top = bean.getRotation_top();
    }

    @Override
    public void setHomeMiddleList(HomeBean bean) {
        if (bean == null || bean.getRotation_middle() == null) {
            return;
        }
        Middle = bean.getRotation_middle();
    }

    @Override
    public void setHomeBottomList(HomeBean bean) {
        if (bean == null || bean.getRotation_bottom() == null) {
            return;
        }
        Bottom = bean.getRotation_bottom();
    }

    @Override
    public void setServiceList(HomeBean bean) {
        if (bean == null || bean.getHot_service() == null) {
            return;
        }
        service = bean.getHot_service();
    }

    @Override
    public void setConveninetService(HomeBean bean) {
        if (bean == null || bean.getConvenient_service() == null) {
            return;
        }
        convenientService = bean.getConvenient_service();
    }


    @Override
    public void setIntelligentDoctorList(HomeBean bean) {
        if (bean == null || bean.getIntelligent_doctor() == null) {
            return;
        }
        intelligentDoctor = bean.getIntelligent_doctor();
    }

    @Override
    public void setHometitleList(HomeBean bean) {
        if (bean == null || bean.getNotice() == null) {
            return;
        }
        title = bean.getNotice();
    }

    @Override
    public Observable<BaseHttpResult> getHeadHouseInfo(String id) {
        // The id is passed through unchanged; the presenter calls this with an empty string when
        // no house is stored.
        return RetrofitUtils.getHttpService().getmyHouseAddress(id);
    }

    @Override
    public Observable<BaseHttpResult> getHouseList() {
        return RetrofitUtils.getHttpService().getHousesList();
    }

}
