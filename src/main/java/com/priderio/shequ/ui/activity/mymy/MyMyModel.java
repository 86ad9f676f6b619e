/*
 * Supplies the profile screen's data. Three methods return Retrofit observables: one loads the
 * user, one saves avatar, real name and gender, and one uploads an image. The rest keep a list of
 * XuanZeBean options and a pending default value in memory. The presenter fills the list with
 * setSexList and shows the names from getSexList in a picker. The picked name is stored with
 * setDefaultValue, and setSexId then turns it into an id and a list position and clears the
 * pending value.
 */
package com.priderio.shequ.ui.activity.mymy;

import com.priderio.shequ.api.RetrofitUtils;
import com.priderio.shequ.bean.XuanZeBean;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class MyMyModel extends BaseModel implements MyMyContract.Model{
    public String defaultValue = "";
    public int IdID = 0;
    private List<XuanZeBean> communityList;
    /**
     * Index of the last option matched by setSexId; it starts at 0, so getComunityCheck points at
     * the first option before any match.
     */
    private int communityCheckPosition = 0;
    private int communityId = -1;

    @Override
    public Observable<BaseHttpResult> getMyMy() {
        return RetrofitUtils.getHttpService().getuser();
    }

    @Override
    public Observable<BaseHttpResult> getAlteruser(String avatar,String real_name,int gender) {
        return RetrofitUtils.getHttpService().getalteruser(avatar,real_name,gender);
    }

    //上传图片
    @Override
    public Observable<BaseHttpResult> getFile(String type, RequestBody requestBody) {
        return RetrofitUtils.getHttpService().getMyImage("3", requestBody);
    }

    @Override
    public void setSexList(List<XuanZeBean> list) {
        communityList = list;
    }

    @Override
    public void setDefaultValue(String value) {
        defaultValue = value;
    }

    @Override
    public String getDefaultValue() {
        return defaultValue;
    }

    @Override
    public void setSexId() {
        // A match needs exact name equality and the first hit wins. Because a match clears
        // defaultValue, a later call without a new setDefaultValue only matches an option whose
        // name is empty, and otherwise leaves the id and position as they were.
        if (communityList != null && communityList.size() > 0) {

            for (int i = 0; i < communityList.size(); i++) {

                if (communityList.get(i).getName().equals(defaultValue)) {
                    communityId = communityList.get(i).getId();
                    defaultValue = "";
                    communityCheckPosition = i;
                    break;
                }
            }
        }
    }

    @Override
    public String[] getSexList() {
        // Returns null rather than an array when no list has been set; an empty list gives a
        // zero-length array.
        String[] str = null;
        if (communityList != null) {
            List<String> data = new ArrayList<>();
            for (int i = 0; i < communityList.size(); i++) {
                data.add(communityList.get(i).getName());
            }
            str = data.toArray(new String[data.size()]);
        }
        return str;
    }

    @Override
    public int getComunityCheck() {
        return communityCheckPosition;
    }

}
