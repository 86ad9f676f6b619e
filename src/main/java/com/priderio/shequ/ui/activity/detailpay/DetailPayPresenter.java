/*
 * Drives the paid-activity detail screen: it fetches one activity record and pushes its fields to
 * the view, and it requests payment data for either of two payment types. Each request comes from
 * the model, is scheduled through RxSchedulers with the lifecycle provider, and reports back
 * through a BaseObserver. For type 2 the signed order string goes to the view's PayResult. For
 * type 1 a PayReq is built from the parsed PayBean and sent through an IWXAPI, after the shared
 * static Constants.LC_PAy is cleared.
 */
package com.priderio.shequ.ui.activity.detailpay;

import android.text.TextUtils;

import com.priderio.shequ.Constants;
import com.priderio.shequ.MyApp;
import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.bean.DetailBean;
import com.priderio.shequ.bean.PayBean;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;
import com.lv.baselibs.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class DetailPayPresenter extends BasePresenter<DetailPayContract.Model, DetailPayContract.View> {

    @Override
    protected DetailPayContract.Model createModel() {
        return new DetailPayModel();
    }

    /**
     * Parses the response data into a DetailBean and calls the nine view setters in a fixed order;
     * if parsing yields null, the view receives nothing.
     */
    public void getExercise(int id) {
        getModel().getExercise(id).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver(getView()) {
            @Override
            public void onSuccess(BaseHttpResult response) {
                DetailBean detailBeans = GsonDataInfo.getdetailInfo(response.getData());
                if (detailBeans != null) {
                    getView().activity_status(detailBeans.getActivity_status());
                    getView().address(detailBeans.getAddress());
                    getView().end_time(detailBeans.getEnd_time());
                    getView().Id(detailBeans.getId());
                    getView().image(detailBeans.getImage());
                    getView().sign_end_time(detailBeans.getSign_end_time());
                    getView().sign_start_time(detailBeans.getSign_start_time());
                    getView().start_time(detailBeans.getStart_time());
                    getView().title(detailBeans.getTitle());
                }
            }

            // Failures leave the view unchanged and show no message.
            @Override
            public void onFailure(String error, int code, boolean isNetWorkError) {



            }
        });
    }


    /**
     * Two response codes are checked independently: SUCCESS_WITHOUT_PAYMENT forwards raw data to
     * the view, and SUCCESS starts a payment by type; a type other than 1 or 2 starts nothing.
     */
    public void getAppSignNow(int id,int type) {
//                type 1=微信，2=支付宝，
        getModel().getPay(id,type).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver(getView()) {
            @Override
            public void onSuccess(BaseHttpResult response) {
                // Data is forwarded only when it is non-null; the SUCCESS branch below runs only
                // when the code equals BaseObserver.SUCCESS.
                if (response.getCode() == BaseObserver.SUCCESS_WITHOUT_PAYMENT && response.getData()!=null) {
                    getView().PayResultinfo(response.getData());
                }
                if (response.getCode() == BaseObserver.SUCCESS) {
                    // TextUtils.isEmpty is true for both null and "", so an empty signed string
                    // never reaches PayResult.
                    if (type==2 && response!=null){
                        String sign = GsonDataInfo.toAliPayData(response.getData()).getData();
                        if (!TextUtils.isEmpty(sign)) {
                            getView().PayResult(sign);

                        }
                    }

                    if (type==1){
                        // Cleared as soon as a type 1 SUCCESS arrives, even if the PayBean below
                        // parses to null.
                        Constants.LC_PAy="";
                        PayBean payBean = GsonDataInfo.getpayInfo(response.getData());
                        if (payBean != null) {
                            // The API is created with signature checking on and registered with
                            // the app id before sendReq, the order the WeChat SDK expects.
                            IWXAPI wxapi = WXAPIFactory.createWXAPI(MyApp.getContext(), "WECHAT_APP_ID",true);
                            wxapi.registerApp("WECHAT_APP_ID");
                            PayReq payRequest = new PayReq();
                            payRequest.appId = "WECHAT_APP_ID";
                            payRequest.partnerId = payBean.getData().getPartnerid();
                            payRequest.prepayId = payBean.getData().getPrepayid();
                            payRequest.nonceStr = payBean.getData().getNoncestr();
                            payRequest.timeStamp = payBean.getData().getTimestamp();
                            // Fixed package value for app payments in the WeChat open SDK; extData
                            // is echoed back in WeChat's payment response.
                            payRequest.packageValue = "Sign=WXPay";
                            payRequest.extData = "OrderPay";
                            payRequest.sign = "MD5";
                            // Only hands the request to WeChat; the payment result arrives
                            // asynchronously and is not observed in this method.
                            wxapi.sendReq(payRequest);
                        }
                    }
                }

            }

            @Override
            public void onFailure(String error, int code, boolean isNetWorkError) {
                // Shows the server or network error text as a long toast.
                ToastUtils.showLong(error);

            }
        });
    }


    /**
     * Like getAppSignNow but calls getPayinfo and checks no response code, so any successful
     * delivery starts the payment path for its type.
     */
    public void getAppSignNowinfo(int id,int type) {
//                type 1=微信，2=支付宝，
        getModel().getPayinfo(id, type).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver(getView()) {
            @Override
            public void onSuccess(BaseHttpResult response) {
                if (type==2 && response!=null){
                    String sign = GsonDataInfo.toAliPayData(response.getData()).getData();
                    if (!TextUtils.isEmpty(sign)) {
                        getView().PayResult(sign);

                    }
                }

                if (type==1){
                    PayBean payBean = GsonDataInfo.getpayInfo(response.getData());
                    if (payBean != null) {
                        // Here the shared field is cleared only once a PayBean has been parsed,
                        // unlike in getAppSignNow.
                        Constants.LC_PAy="";
                        IWXAPI wxapi = WXAPIFactory.createWXAPI(MyApp.getContext(), "WECHAT_APP_ID",true);
                        wxapi.registerApp("WECHAT_APP_ID");
                        PayReq payRequest = new PayReq();
                        payRequest.appId = "WECHAT_APP_ID";
                        payRequest.partnerId = payBean.getData().getPartnerid();
                        payRequest.prepayId = payBean.getData().getPrepayid();
                        payRequest.nonceStr = payBean.getData().getNoncestr();
                        payRequest.timeStamp = payBean.getData().getTimestamp();
                        payRequest.packageValue = "Sign=WXPay";
                        payRequest.extData = "OrderPay";
                        payRequest.sign = "MD5";
                        wxapi.sendReq(payRequest);
                    }
                }

            }

            @Override
            public void onFailure(String error, int code, boolean isNetWorkError) {
                // Same error handling as getAppSignNow.
                ToastUtils.showLong(error);

            }
        });
    }


}
