/*
 * Defines how the login screen and its presenter talk. The view exposes the typed phone, code and
 * password, the agreement checkbox, and the navigation and countdown hooks. The model exposes one
 * request per login step, from getting a code to fetching the agreements, user info and the IM
 * signature.
 */
package com.priderio.shequ.ui.activity.login;

import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface LoginContract {
    interface View extends IView {

        void toWebActivity(String title, String agreement);

        /**
         * In LoginSecActivity, isCheckBox and isCheck both return the state of the same agreement
         * checkbox.
         */
        boolean isCheckBox();

        //绑定手机号
        void toBindPhoneActivity(String token, String bindCode);

        //关闭页面
        void finishView();

        //获取手机号
        String getPhoneInfo();

        //获取短信验证码
        String getVcodeInfo();

        //获取验证码开始倒计时
        void startTimeCount();

        //获取账号密码
        String getPwInfo();

        boolean isCheck();
    }

    interface Model extends IModel {
        //获取短信验证码
        Observable<BaseHttpResult> getVcode(String phoneNumber,String common_code,String type);

        /**
         * Takes a single code instead of a phone number and password.
         */
        Observable<BaseHttpResult> login(String code);
        //账号登录
        Observable<BaseHttpResult> accountLogin(String phoneNumber, String password);
        //密码登录
        Observable<BaseHttpResult>pwLogin(String phoneNumber, String password);

        /**
         * 获取IM用户签名
         */
        Observable<BaseHttpResult> getIMUserSign();

        /**
         * 获取登录用户信息
         */
        Observable<BaseHttpResult> getUserInfo();

        /**
         * 获取用户协议*/
        Observable<BaseHttpResult>getAgreement();
        /**
         * 获取隐私协议*/
        Observable<BaseHttpResult>getPrivacyPolicy();


    }
}
