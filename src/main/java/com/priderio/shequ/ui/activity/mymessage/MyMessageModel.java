/*
 * Holds the data behind the profile screen's pickers and wraps two calls to the app's HTTP
 * service, one fetching the user and one sending edited fields. Education and marital choices
 * share one list field, so whichever setter ran last decides what getWenHuaList, getHunYinList and
 * the id lookups see. The view writes the wheel's current name into defaultValue. setWenHuaId or
 * setHunYinId then finds the first list entry with that name, records its id and position, and
 * clears defaultValue. The birthday comes from the user bean given to setUserInfo.
 */
package com.priderio.shequ.ui.activity.mymessage;

import com.priderio.shequ.api.RetrofitUtils;
import com.priderio.shequ.bean.MyMyBean;
import com.priderio.shequ.bean.XuanZeBean;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MyMessageModel extends BaseModel implements MyMessageContract.Model {
    /**
     * Public and mutable. Starts empty, is overwritten by the view on every wheel move, and is
     * cleared after a successful name match.
     */
    public String defaultValue = "";
    private List<XuanZeBean> communityList;
    /**
     * Index of the last matched entry; starts at 0 and keeps its old value when no name matches.
     */
    private int communityCheckPosition = 0;
    /**
     * Stays -1 until a name match stores that entry's id.
     */
    private int communityId = -1;
    private MyMyBean myMyBean;

    @Override
    public Observable<BaseHttpResult> getMyMy() {
        Observable<BaseHttpResult> observable = RetrofitUtils.getHttpService().getuser();
        return observable;
    }

    @Override
    public Observable<BaseHttpResult> getAlteruser(String birthday, String card_no, int education, String service_unit, String positions, int marriage) {
        return RetrofitUtils.getHttpService().getalteruserMessage(birthday,card_no,education,service_unit,positions,marriage);
    }

    @Override
    public void setWenHuaList(List<XuanZeBean> communityList) {
        this.communityList = communityList;
    }

    @Override
    public void setDefaultValue(String equeation) {
        this.defaultValue = equeation;
    }

    @Override
    public String getDefaultValue() {
        return defaultValue;
    }

    @Override
    public void setWenHuaId() {
        // Linear scan in which the first entry whose name equals defaultValue wins, so later
        // duplicates are never chosen. With no match, the id, the position and defaultValue all
        // stay as they were.
        if (communityList != null && communityList.size() > 0) {
            for (int i = 0; i < communityList.size(); i++) {
                if (communityList.get(i).getName().equals(defaultValue)) {
                    communityId = communityList.get(i).getId();
                    defaultValue = "";
                    communityCheckPosition = i;
                    return;
                }
            }
        }
    }

    @Override
    public String[] getWenHuaList() {
        // Returns null when no list has been set, an empty array for an empty list, and otherwise
        // the names in list order: three entries give a three-element array.
        String[] areaList = null;
        if (communityList != null) {
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < communityList.size(); i++) {
                titles.add(communityList.get(i).getName());
            }
            areaList = titles.toArray(new String[titles.size()]);
        }
        return areaList;
    }

    @Override
    public int getComunityCheck() {
        return communityCheckPosition;
    }

    /**
     * Writes the same field setWenHuaList uses, replacing any education list loaded before.
     */
    @Override
    public void setHunYinList(List<XuanZeBean> hunYingList) {
        this.communityList = hunYingList;
    }

    /**
     * Same first-match scan as setWenHuaId, over whichever list was set last.
     */
    @Override
    public void setHunYinId() {
        if (communityList != null && communityList.size() > 0) {
            for (int i = 0; i < communityList.size(); i++) {
                if (communityList.get(i).getName().equals(defaultValue)) {
                    communityId = communityList.get(i).getId();
                    defaultValue = "";
                    communityCheckPosition = i;
                    return;
                }
            }
        }
    }

    @Override
    public String[] getHunYinList() {
        String[] areaList = null;
        if (communityList != null) {
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < communityList.size(); i++) {
                titles.add(communityList.get(i).getName());
            }
            areaList = titles.toArray(new String[titles.size()]);
        }
        return areaList;
    }

    /**
     * Returns the same position getComunityCheck does, since both pickers share it.
     */
    @Override
    public int getHunYinCheck() {
        return communityCheckPosition;
    }

    @Override
    public String getBirthday() {
        // Empty string when no user bean has been set; otherwise the bean's birthday as it is.
        String birth="";
        if (myMyBean != null) {
            birth=myMyBean.getBirthday();
        }
        return birth;
    }

    @Override
    public void setUserInfo(MyMyBean userInfo) {
        this.myMyBean=userInfo;
    }

}
