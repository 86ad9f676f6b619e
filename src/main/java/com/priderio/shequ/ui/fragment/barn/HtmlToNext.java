/*
 * Turns a code and payload from a web page into WeChat actions: code 1 opens a mini program, codes
 * 2 and 3 share an image, code 4 starts a WeChat payment, and code 6 hands the configured login
 * error code to RetrafitErr. Payloads for codes 2, 3 and 4 arrive as quoted, escaped JSON and are
 * unwrapped before Gson parses them. A null or empty code does nothing, as does any code without a
 * branch.
 */
package com.priderio.shequ.ui.fragment.barn;

import android.text.TextUtils;

import com.priderio.shequ.Constants;
import com.priderio.shequ.MyApp;
import com.priderio.shequ.api.RetrafitErr;
import com.priderio.shequ.bean.WxImageShareBean;
import com.priderio.shequ.bean.WxPayBean;
import com.priderio.shequ.wxapi.WechatShareManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lv.baselibs.utils.LogUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class HtmlToNext {
    public static void ChangeData(String SJ, String data) {
        if (!TextUtils.isEmpty(SJ)) {
            LogUtils.i("ChangeData",SJ+"//"+data);
            if (SJ.equals("1")){
                // Creates a WeChat API for the app id and asks it to open the release build of the
                // mini program named in userName.
                IWXAPI api = WXAPIFactory.createWXAPI(MyApp.getContext(), "WX_APP_ID_PLACEHOLDER");//微信开放平台appid
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "MINI_PROGRAM_ID_PLACEHOLDER";//小程序原始id
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//参数表示要跳转的小程序版本（0-正式版；1-测试版；2-体验版）
                api.sendReq(req);//启动微信
            }
            // The payload must be at least two characters. Its first and last characters are
            // dropped and every backslash removed, so a quoted payload like "{\"k\":\"v\"}"
            // becomes {"k":"v"} before Gson reads it.
            if (SJ.equals("2")) {
                //微信图片分享
                String Data = data.substring(1, data.length() - 1).replace("\\", "");
                Gson gson = new GsonBuilder().create();
                WxImageShareBean wxImageShareBean = gson.fromJson(Data, WxImageShareBean.class);
                // Codes 2 and 3 differ only in the second argument passed to
                // sharePictureToWechatFriend.
                WechatShareManager.sharePictureToWechatFriend(wxImageShareBean.getImg(),1);
            }
            if (SJ.equals("3")) {
                //微信图片分享
                String Data = data.substring(1, data.length() - 1).replace("\\", "");
                Gson gson = new GsonBuilder().create();
                WxImageShareBean wxImageShareBean = gson.fromJson(Data, WxImageShareBean.class);
                WechatShareManager.sharePictureToWechatFriend(wxImageShareBean.getImg(),2);
            }
            if (SJ.equals("4")) {
                // Set before the request is sent, so BarnFragment.onResume can call the page's
                // appFn once the user comes back, provided WX_PAY also matches.
                Constants.LC_PAy = "LCPAy";
                //微信支付
                String Data = data.substring(1, data.length() - 1).replace("\\", "");
                Gson gson = new GsonBuilder().create();
                WxPayBean wxPayBean = gson.fromJson(Data, WxPayBean.class);
                com.tencent.mm.opensdk.openapi.IWXAPI api = WXAPIFactory.createWXAPI(MyApp.getContext(), "WX_APP_ID_PLACEHOLDER", true);
                // The app id is registered before the pay request is sent. The request carries the
                // partner id, prepay id, nonce and timestamp taken from the payload.
                api.registerApp("WX_APP_ID_PLACEHOLDER");
                com.tencent.mm.opensdk.modelpay.PayReq request = new com.tencent.mm.opensdk.modelpay.PayReq();
                request.appId = "WX_APP_ID_PLACEHOLDER";
                request.partnerId = wxPayBean.getPartnerid();
                request.prepayId = wxPayBean.getPrepayid();
                request.nonceStr = wxPayBean.getNoncestr();
                request.timeStamp = wxPayBean.getTimestamp();
                request.packageValue = "Sign=WXPay";
                request.extData = "OrderPay"; // 可选
                request.sign = "MD5";
                api.sendReq(request);
            }
            // Code 6 passes Constants.LoginErrCode with an empty message to
            // RetrafitErr.handleErrCode.
            if (SJ.equals("6")) {
                RetrafitErr.handleErrCode(Constants.LoginErrCode, "");
            }
            if (SJ.equals("8")) {
            }

        }
    }

}
