/*
 * Requests the bracelet share data from the model and subscribes through the base library's
 * scheduler transformer, bound to the view's lifecycle provider. Each response becomes exactly one
 * view call. A parsed BraceletShareBean sends its share path to setImageShare, and every other
 * result calls setImageFalse, so the fragment's wait dialog closes on every path.
 */
package com.priderio.shequ.bracelet.ui.fragment.bracelet_step;

import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.bean.BraceletShareBean;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;
import com.lv.baselibs.utils.ToastUtils;

public class BStepPresenter extends BasePresenter<BStepContract.Model, BStepContract.View> {

    @Override
    protected BStepContract.Model createModel() {
        return new BStepModel();
    }

    /**
     * The mac and type go to the model unchanged; the fragment passes the connected MAC and type
     * 1.
     */
    public void getbraceletShare(String mac, int type) {
        getModel().braceletShare(mac, type)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        // A success with null data or an unparsable bean is reported to the view
                        // as a failure, so the fragment's wait dialog is closed.
                        if (result.getData() != null) {
                            BraceletShareBean share = GsonDataInfo.getBraceletShare(result.getData());
                            if (share != null) {
                                getView().setImageShare(share.getShare_path());
                                return;
                            }
                        }
                        getView().setImageFalse();
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetError) {
                        // Every failure, whether network or server, shows the same toast, and msg,
                        // code and isNetError are not used.
                        ToastUtils.showLong("未绑定设备");
                        getView().setImageFalse();
                    }
                });
    }

}
