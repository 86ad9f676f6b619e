/*
 * Carries out the WeChat side of the numeric codes that BarnActivity.toAppView receives, as a
 * static dispatcher with no state of its own beyond the shared Constants flags. Codes "2", "3" and
 * "4" expect json as a quoted, backslash-escaped JSON string: the first and last characters are
 * cut and every backslash removed before Gson parses it, e.g. "\"{\\\"img\\\":\\\"u\\\"}\""
 * becomes {"img":"u"}. Code "4" sets LC_PAy so BarnActivity.onResume can report the payment to the
 * page, and code "6" sets LC_renovate so the next resume reloads it.
 */
package com.priderio.shequ.ui.activity.barn;

import android.text.TextUtils;

import com.priderio.shequ.Constants;
import com.priderio.shequ.MyApp;
import com.priderio.shequ.api.RetrafitErr;
import com.priderio.shequ.bean.WxImageShareBean;
import com.priderio.shequ.bean.WxPayBean;
import com.priderio.shequ.wxapi.WechatShareManager;
import com.google.gson.GsonBuilder;
import com.lv.baselibs.utils.LogUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class HtmlToNext {

	public static void ChangeData(String num,String json){
		if (!TextUtils.isEmpty(num)){
			LogUtils.i("ChangeData",num+"//"+json);
			// Code "1" opens a mini program, with the type string parsed to the int 0.
			if (num.equals("1")) {
				String original_id  = "YOUR_MINI_PROGRAM_ID";
				String miniprogramType = "0"; // 可选打开 开发版，体验版和正式版
				IWXAPI api = WXAPIFactory.createWXAPI(MyApp.getContext(),"YOUR_WECHAT_APP_ID"); //应用ID
				WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
				req.userName = original_id; // 填小程序原始id
				req.miniprogramType = Integer.parseInt(miniprogramType);// 可选打开 开发版，体验版和正式版
				api.sendReq(req);
			}
			if (num.equals("2")) {
				String substring = json.substring(1, json.length() - 1);
				String replace = substring.replace("\\","");
				WxImageShareBean imageShareBean = new GsonBuilder().create().fromJson(replace, WxImageShareBean.class);
				// Codes "2" and "3" differ only in the second argument, 1 or 2, passed to
				// sharePictureToWechatFriend.
				WechatShareManager.sharePictureToWechatFriend(imageShareBean.getImg(),1);
			}
			if (num.equals("3")) {
				String substring = json.substring(1, json.length() - 1);
				String replace = substring.replace("\\","");
				WxImageShareBean imageShareBean = new GsonBuilder().create().fromJson(replace, WxImageShareBean.class);
				WechatShareManager.sharePictureToWechatFriend(imageShareBean.getImg(),2);
			}
			if (num.equals("4")) {
				// Clearing WX_PAY here means the onResume payment notice waits until WX_PAY is set
				// to "WxPayLC" again.
				Constants.LC_PAy ="LCPAy";
				Constants.WX_PAY = "";
				String substring = json.substring(1, json.length() - 1);
				String replace = substring.replace("\\","");
				WxPayBean wxPayBean = new GsonBuilder().create().fromJson(replace, WxPayBean.class);
				IWXAPI wxapi = WXAPIFactory.createWXAPI(MyApp.getContext(), "YOUR_WECHAT_APP_ID",true);
				wxapi.registerApp("YOUR_WECHAT_APP_ID");
				final PayReq request = new PayReq();
				request.appId = "YOUR_WECHAT_APP_ID";
				request.partnerId = wxPayBean.getPartnerid();
				request.prepayId= wxPayBean.getPrepayid();
				request.nonceStr= wxPayBean.getNoncestr();
				request.timeStamp= wxPayBean.getTimestamp();
				request.packageValue = "Sign=WXPay";
				request.extData	= "OrderPay";
				request.sign= "MD5";
				wxapi.sendReq(request);
			}
			if (num.equals("6")) {
				Constants.LC_renovate = true;
				// Code "6" also passes Constants.LoginErrCode to RetrafitErr.handleErrCode with an
				// empty message.
				RetrafitErr.handleErrCode(Constants.LoginErrCode, "");
			}
			if (num.equals("8")) {


			}
		}

	}
}
