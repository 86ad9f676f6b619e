/*
 * Defines the contract between the house-info screen and its data layer. Model combines three
 * backend calls returning Observable<BaseHttpResult> with in-memory selection state for a
 * five-level address (community, residential quarters, building, unit, room) plus an identity.
 * View lists the picker dialog, title setters and result callbacks the screen offers. The
 * argument-less setXxxId methods read the value stored with setDefaultValue, so that setter must
 * run first.
 */
package com.priderio.shequ.ui.activity.houseinfo;

import com.priderio.shequ.bean.AreaBean;
import com.priderio.shequ.bean.HouseInfoBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface HouseInfoContract {
    interface Model extends IModel {
        /**
         * The list stored afterwards with setCommunityList is the one getComunityList names and
         * every address setXxxId searches.
         */
        Observable<BaseHttpResult> getComunity(String id, String type);
        void setCommunityList(List<AreaBean> areas);
        String[] getComunityList();
        int getComunityCheck();
        String getDefaultValue();
        void setDefaultValue(String defaultValue);

        /**
         * Each level follows one pattern: a check position for the picker's preselected row, an
         * argument-less setter that resolves the stored name to an id, and a getter returning that
         * id, which is -1 while unresolved.
         */
        int getComunityId();
        void setCommunityId();

        void setResidentialQuartersId();
        int getResidentialQuartersId();
        int getResidentialQuartersCheckPosition();

        int getBuildCheckPosition();
        void setBuildId();
        int getBuildId();

        void setUnitId();
        int getUnitId();
        int getUnitCheckPosition();

        int getRoomCheckPosition();
        void setRoomId();
        int getRoomId();

        String[] getIdentityList();
        int getIdentityCheckPosition();
        void setIdentityId();
        int getIdentityId();

        Observable<BaseHttpResult> addMyHouse(String address);
        Observable<BaseHttpResult> editMyHouse(String address);

        /**
         * Loads ids and names from an existing house; the name getters and setters below hold the
         * text for each level's title.
         */
        void setHouseInfo(HouseInfoBean houseInfo);
        String getIdentityTitle();
        void setIdentityTitle(String identityTitle);
        String getCommunityName();
        void setCommunityName(String communityName);
        String getResidentialQuartersName();
        void setResidentialQuartersName(String residentialQuartersName);
        String getBuildName();
        void setBuildName(String buildName);
        String getUnitName();
        void setUnitName(String unitName);
        String getRoomName();
        void setRoomName(String roomName);

        Observable<BaseHttpResult> getUserInfo();
    }

    interface View extends IView {
        void showPickAreaDialog(String[] selects, String defaultValue, int checkPosition, String title);
        void saveInfo(String buildNUmber);
        void hideBindingDialog();
        void setResultData();
        void showImproveInformationDialog(String houseId);
        void toChangeOwnerSuccess();
        void finishView();
        void setCommunityTitle(String communityTitle);
        void setResidentialQuartersTitle(String residentialQuartersTitle);
        void setBuildTitle(String buildTitle);
        void setUnitTitle(String unitTitle);
        void setRoomTitle(String roomTitle);
        void setIdentityTitle(String identityTitle);
        void showBindingDialog(String houeseId);
    }
}
