/*
 * Fills the profile view from a serialized user found in an intent extra, preferring the real name
 * over the nickname.
 */
package com.priderio.shequ.bracelet.ui.fragment.bracelet_my;

import android.content.Intent;
import android.text.TextUtils;

import com.priderio.shequ.bean.MyMyBean;
import com.lv.baselibs.mvp.BasePresenter;

public class BMinePresenter extends BasePresenter<BMineContract.Model, BMineContract.View> {

    /**
     * Last user read by initData; null if the extra was absent.
     */
    private MyMyBean userInfo;

    @Override
    protected BMineContract.Model createModel() {
        return new BMineModel();
    }

    public void initData(Intent intent) {
        userInfo = (MyMyBean) intent.getSerializableExtra("userInfo");
        // A missing user leaves the view untouched.
        if (userInfo != null) {
            String realName = userInfo.getReal_name();
            String nickName = userInfo.getNick_name();
            // For example, a real name of "" falls back to the nickname, which the view ignores if
            // it is also empty.
            if (!TextUtils.isEmpty(realName)) {
                getView().setUserName(realName);
            } else {
                getView().setUserName(nickName);
            }

            getView().setUserIcon(userInfo.getAvatar());
            Integer gender = userInfo.getGender();
            getView().setGender(gender);
        }
    }
}
