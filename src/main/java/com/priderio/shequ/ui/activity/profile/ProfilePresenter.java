/*
 * Runs three network requests for a profile screen: loading an exercise record, starting a payment
 * and confirming a sign-for. Each request gets an Observable from ProfileModel, runs on schedulers
 * tied to the view's lifecycle through RxSchedulers, and reports to a BaseObserver bound to the
 * view. getExercise passes the parsed ProfileBean field by field to the view. getAppSignNow
 * branches on the payment type: it either hands a payment string to the view or builds a WeChat
 * PayReq and sends it. getSignfo only shows a toast.
 */
package com.priderio.shequ.ui.activity.profile;

import android.text.TextUtils;

import com.priderio.shequ.Constants;
import com.priderio.shequ.MyApp;
import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.bean.PayBean;
import com.priderio.shequ.bean.ProfileBean;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;
import com.lv.baselibs.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ProfilePresenter extends BasePresenter<ProfileContract.Model, ProfileContract.View> {
    @Override
    protected ProfileContract.Model createModel() {
        return new ProfileModel();
    }

    /**
     * Fetches the record for id and, when GsonDataInfo parses it into a ProfileBean, pushes each
     * value to the view; a null bean leaves the view untouched.
     */
    public void getExercise(int id) {
        getModel().getExercise(id).compose(RxSchedulers.<BaseHttpResult>applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver(getView()) {
            @Override
            public void onSuccess(BaseHttpResult result) {
                ProfileBean bean = GsonDataInfo.getProfileInfo(result.getData());
                // Only the bean is null-checked, while getBelongActivity() is dereferenced for
                // eight of the eleven setters, so that nested object must be present for this
                // block to complete.
                if(bean != null) {
                    getView().activity_status(bean.getBelongActivity().getActivity_status());
                    getView().address(bean.getBelongActivity().getAddress());
                    getView().end_time(bean.getBelongActivity().getEnd_time());
                    // Id, statuss and receive_status are read from the bean itself rather than
                    // from its belong-activity object.
                    getView().Id(bean.getId());
                    getView().image(bean.getBelongActivity().getImage());
                    getView().sign_end_time(bean.getBelongActivity().getSign_end_time());
                    getView().sign_start_time(bean.getBelongActivity().getSign_start_time());
                    getView().start_time(bean.getBelongActivity().getStart_time());
                    getView().title(bean.getBelongActivity().getTitle());
                    getView().statuss(bean.getStatus());
                    getView().receive_status(bean.getReceive_status());
                }
            }

            // This override does nothing on failure, so the view keeps whatever it already showed.
            @Override
            public void onFailure(String msg, int code, boolean isNetWorkError) {

            }
        });
    }
    /**
     * Requests payment parameters for id and type. Only type 1 and type 2 are acted on; any other
     * type reaches onSuccess with no effect.
     */
    public void getAppSignNow(int id,int type) {
        getModel().getPay(id,type).compose(RxSchedulers.<BaseHttpResult>applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver(getView()) {
            @Override
            public void onSuccess(BaseHttpResult bean) {
                // For type 2, the response data goes through toAliPayData, and its inner data
                // string reaches PayResult only when non-empty; a null or "" string sends nothing.
                if(type==2){
                    if(bean!=null){
                        String data = GsonDataInfo.toAliPayData(bean.getData()).getData();
                        if (!TextUtils.isEmpty(data)) {
                            getView().PayResult(data);
                        }
                    }
                }
                // For type 1, the data is parsed into a PayBean whose inner data object supplies
                // the partner id, prepay id, nonce and timestamp for the request.
                if(type==1){
                    final PayBean beans = GsonDataInfo.getpayInfo(bean.getData());
                    if(beans!=null){
                        // Constants.LC_PAy is reset to an empty string before the payment request
                        // is built.
                        Constants.LC_PAy = "";
                        // The same app id string is used to create the API object, to register it
                        // and for req.appId below.
                        IWXAPI api = WXAPIFactory.createWXAPI(MyApp.getContext(), "YOUR_WX_APP_ID", true);
                        api.registerApp("YOUR_WX_APP_ID");
                        PayReq req = new PayReq();
                        req.appId = "YOUR_WX_APP_ID";
                        req.partnerId = beans.getData().getPartnerid();
                        req.prepayId = beans.getData().getPrepayid();
                        req.nonceStr = beans.getData().getNoncestr();
                        req.timeStamp = beans.getData().getTimestamp();
                        // packageValue and extData are fixed strings, so only the four fields
                        // copied from beans vary from order to order.
                        req.packageValue = "Sign=WXPay";
                        req.extData = "OrderPay";
                        req.sign = "MD5";
                        // sendReq only hands the request to the WeChat client; no payment outcome
                        // comes back through this method.
                        api.sendReq(req);
                    }

                }
            }

            // Payment failures show the message from BaseObserver as a long toast.
            @Override
            public void onFailure(String msg, int code, boolean isNetWorkError) {
                ToastUtils.showLong(msg);
            }
        });

    }

    /**
     * Sends a sign-for request for id. On success it shows a fixed long toast without reading the
     * response body; on failure it shows msg.
     */
    public void getSignfo(int id) {
        getModel().getSignfor(id).compose(RxSchedulers.<BaseHttpResult>applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver(getView()) {
            @Override
            public void onSuccess(BaseHttpResult baseHttpResult) {
                ToastUtils.showLong("已签收");

            }

            @Override
            public void onFailure(String msg, int code, boolean isNetWorkError) {
                ToastUtils.showLong(msg);
            }
        });
    }
}
