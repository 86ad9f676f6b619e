/*
 * Drives the bracelet health screen: server calls go through the model with schedulers bound to
 * the view's lifecycle, and their parsed results are handed to the view. A measurement is a chain
 * of bracelet SDK listener callbacks. The heart-rate result starts the blood-pressure measurement,
 * whose result starts the blood-oxygen one, which reports success; an error or failure along the
 * way shows a message and ends the chain. uploadDataInfo and toNext follow the same order for
 * posting each reading to the server before moving on. Battery level is read over Bluetooth and
 * delivered to a caller's Handler as a message.
 */
package com.priderio.shequ.bracelet.ui.fragment.healet_bracelet;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.priderio.shequ.Constants;
import com.priderio.shequ.MyApp;
import com.priderio.shequ.R;
import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.api.RetrafitErr;
import com.priderio.shequ.bean.BraceletShareBean;
import com.priderio.shequ.bracelet.bean.BloodPressureBean;
import com.priderio.shequ.bracelet.bean.BraceletBean;
import com.priderio.shequ.bracelet.bean.HeartBean;
import com.google.gson.Gson;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;
import com.lv.baselibs.utils.ToastUtils;
import com.tjdL4.tjdmain.L4M;
import com.tjdL4.tjdmain.contr.BracltBatLevel;
import com.tjdL4.tjdmain.contr.Health_BldoxyGen;
import com.tjdL4.tjdmain.contr.Health_HeartBldPrs;
import com.tjdL4.tjdmain.contr.L4Command;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no measurement state of its own: each step of the chain registers a fresh listener, and
 * the model holds the last fetched health data.
 */
public class BraceletPresenter extends BasePresenter<BraceletContarct.Model, BraceletContarct.View> {
    private String TAG = "BraceletPresenter";
    /**
     * Handlers tell battery messages from getBatLevel apart by this what value.
     */
    private int UPDATELEVEL = 633;

    /**
     * Measurement type codes; uploadDataInfo switches on them and passes them as text as the first
     * argument of the upload call.
     */
    private final int HEART_TAG = 2;
    private final int BLOOD_PRESSURE_TAG = 3;
    private static final int BLOOD_OXYGEN_TAG = 4;

    /**
     * Builds the BraceletModel used for every server call and for the cached health lists below.
     */
    @Override
    protected BraceletContarct.Model createModel() {
        Log.e(TAG,"121SHH");
        return new BraceletModel();
    }

    /**
     * Fetches the latest stored readings for the given date and position and refreshes the view's
     * three lists from them. The bean is stored in the model first so that the three getters read
     * the same new data; pushing to the view before sethtealthList would show the old lists.
     */
    public void getBraceletCountGetLast(String postionDate, String brclatPosition) {
        getModel()
                .braceletCountGetLast(postionDate, brclatPosition)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult baseHttpResult) {
                        BraceletBean bean = GsonDataInfo.getbraceletCountGetLast(baseHttpResult.getData());
                        // A null bean leaves the view exactly as it was.
                        if (bean != null) {
                            getModel().sethtealthList(bean);
                            getView().DateListhealth(getModel().gethtealthListData());
                            getView().DateListBlood(getModel().getBloodListData());
                            getView().DateListspo(getModel().getspoListData());
                        }
                    }

                    // Failures are silent here, so the screen keeps whatever lists it already
                    // shows.
                    @Override
                    public void onFailure(String msg, int nextTag, boolean isNetError) {

                    }
                });
    }

    /**
     * Requests a share image for the bracelet with this MAC and count. On success the view gets
     * the share path; otherwise it gets setImageShareflase so it can reset.
     */
    public void getbraceletShare(String braceletMAc, int shareNumber) {
        getModel()
                .braceletShare(braceletMAc, shareNumber)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult baseHttpResult) {
                        // Null data or an unparsable bean resets the view as a failure does.
                        if (baseHttpResult.getData() != null) {
                            BraceletShareBean bean = GsonDataInfo.getBraceletShare(baseHttpResult.getData());
                            if (bean != null) {
                                getView().setImageShare(bean.getShare_path());
                                return;
                            }
                        }
                        getView().setImageShareflase();
                    }

                    // A failed request shows a long toast and then resets the share view the same
                    // way a null result does.
                    @Override
                    public void onFailure(String msg, int nextTag, boolean isNetError) {
                        ToastUtils.showLong("未绑定设备");
                        getView().setImageShareflase();
                    }
                });
    }



    /**
     * 开始测量
     */
    public void startMeasuring(){
        // The whole chain starts from the heart-rate step; blood pressure and oxygen are started
        // only from the previous step's ResultData.
        sartHrt();

    }

    /**
     * Registers a heart-rate listener with the SDK. Callbacks arrive as string type and status
     * codes, and any code not matched below falls through its switch and does nothing.
     */
    private void sartHrt() {
        Health_HeartBldPrs.Get_HeartrateMeasureResult(
                new Health_HeartBldPrs.HeartResultListener(){
                    @Override
                    public void OnErr(String tType, String tStatus) {
                        // Only connection and start errors reach the view; a ConnectLater status
                        // is ignored, so no message is shown for it.
                        switch (tType) {
                            case "Connect":
                                switch (tStatus) {
                                    case "WrongConnection":                            //若是手环蓝牙连接异常, 在画面上出现提示讯息.
                                        Log.e(TAG,"蓝牙连接不正常");
                                        getView().setResult("蓝牙连接不正常");
                                        break;

                                    case "ConnectLater":
                                        break;

                                    case "AreSynchronized":                            //正在同步数据,稍后再试!
                                        Log.e(TAG,"正在同步数据,稍后再试!");
                                        getView().setResult("正在同步数据,稍后再试!");
                                        break;
                                }
                                break;
                            case "Start":
                                switch (tStatus) {
                                    case "NotSuppport":
                                        Log.e(TAG,"手环不支持心率测量");
                                        getView().setResult("手环不支持心率测量");
                                        break;
                                }
                                break;
                        }
                    }

                    @Override
                    public void OnOpen(String tType) {
                        switch (tType) {
                            case "OpenStart":               //开始启动测量
                                break;

                            case "OpenOK":
                                // Force-closes the heart-rate measurement first, then tells the
                                // view through setCheck.
                                Health_HeartBldPrs.ForceClose_HeartrateMeasure();
                                getView().setCheck();
                                break;

                            case "OpenFail":                //开始启动测量失败.
                                break;

                        }
                    }

                    @Override
                    public void OnClose(String tType) {

                        switch (tType) {
                            case "Close":

                                break;

                            case "End":               //结束测量

                                break;
                        }
                    }

                    @Override
                    public void OnData(String tType, String Data) {

                        switch (tType) {
                            // The heart result is shown and immediately starts the blood-pressure
                            // step, so the readings are taken one after another.
                            case "ResultData":
                                getView().setHearDate(Data);
                                getBloodPressure();
                                break;

                            // Fail ends the chain here: neither blood pressure nor oxygen is
                            // measured.
                            case "Fail":
                                Log.e(TAG,"心率测量失败");
                                getView().setResult("心率测量失败");
                                break;
                        }
                    }
                });
    }

    /**
     *
     * @param MyType
     * 测量类型，,2:心率,3:血压,4:血氧
     * @param value
     * 测量数值
     * @param btime
     * 测量时间戳
     */
    private void uploadDataInfo(int MyType, String value,long btime) {
        // TextUtils.isEmpty is true for null as well as "", so either case counts as a failed
        // measurement: only the localized measure_failed text is shown and nothing is uploaded.
        if (!TextUtils.isEmpty(value)) {
            String jsonData = "";
            Gson gson = new Gson();
            // Each case wraps the single reading in a one-element list before serialising, so a
            // JSON array is sent. A type other than 2, 3 or 4 leaves jsonData as "" and that is
            // still uploaded.
            switch (MyType) {
                case HEART_TAG:
                    HeartBean bean = new HeartBean();
                    // Timestamps are sent as decimal text, e.g. 1700000000 becomes "1700000000".
                    bean.setTimestamp(btime + "");
                    bean.setContent(value);
                    List<HeartBean> data = new ArrayList<>();
                    data.add(bean);
                    jsonData = gson.toJson(data);
                    break;
                case BLOOD_PRESSURE_TAG:
                    // Blood pressure arrives as max/min text: "120/80" splits into ["120", "80"],
                    // so index 0 is the max and index 1 the min.
                    String[] splitBlood = value.split("/");
                    BloodPressureBean beanBlood = new BloodPressureBean();
                    beanBlood.setMinContent(splitBlood[1]);
                    beanBlood.setMaxContent(splitBlood[0]);
                    beanBlood.setTimestamp(btime + "");
                    List<BloodPressureBean> listBld = new ArrayList<>();
                    listBld.add(beanBlood);
                    jsonData = gson.toJson(listBld);
                    break;
                // Oxygen reuses HeartBean because it needs the same shape: one content value plus
                // a timestamp.
                case BLOOD_OXYGEN_TAG:
                    HeartBean beanoxy = new HeartBean();
                    beanoxy.setContent(value);
                    beanoxy.setTimestamp(btime + "");
                    List<HeartBean> mdata = new ArrayList<>();
                    mdata.add(beanoxy);
                    jsonData = gson.toJson(mdata);
                    break;
            }
            Log.e(TAG,jsonData);
            // The reading is tagged with the MAC of the currently connected bracelet, read at
            // upload time, and with the type code as text.
            getModel().upLoadBraceletsData(MyType + "", L4M.GetConnectedMAC(), jsonData)
                    .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                    .subscribe(new BaseObserver(getView()) {
                        @Override
                        public void onSuccess(BaseHttpResult baseHttpResult) {
                            // The next measurement starts only after the server has accepted this
                            // one.
                            toNext(MyType,value);
                        }
                        @Override
                        public void onFailure(String msg, int nextTag, boolean isNetError) {
                            // Errors other than the login code go to the shared error handler; for
                            // the login code the message is shown in the view's result area
                            // instead.
                            if (nextTag!=Constants.LoginErrCode){
                                RetrafitErr.handleErrCode(nextTag,msg);
                            }else {
                                getView().setResult(msg);
                            }

                        }
                    });
        } else {
            getView().setResult(MyApp.getContext().getResources().getString(R.string.measure_failed));
        }
    }




    /**
     * Shows an uploaded value and starts the following step, in the same heart, blood pressure,
     * oxygen order as the listener chain. The oxygen case ends it with the success message.
     */
    private void toNext(int type, String data) {
        switch (type) {
            case HEART_TAG:
                getView().setHearDate(data);
                getBloodPressure();
                break;
            case BLOOD_PRESSURE_TAG:
                getView().setBloodPressure(data);
                getBloodOxygen();
                break;
            case BLOOD_OXYGEN_TAG:
                getView().setResult("测量成功");
                getView().setBloodOxygen(data);
                break;
        }
    }


    /**
     * Same callback shape as the heart-rate step, but on OpenOK the measurement is force-closed
     * without any view update.
     */
    private void getBloodPressure() {
        Health_HeartBldPrs.Get_BldPrsMeasureResult(
                new Health_HeartBldPrs.BldPrsResultListener(){
                    @Override
                    public void OnErr(String tType, String tStatus) {
                        // As in the heart step, ConnectLater and unmatched codes show nothing.
                        switch (tType) {
                            case "Connect":
                                switch (tStatus) {
                                    case "WrongConnection":                            //若是手环蓝牙连接异常, 在画面上出现提示讯息.
                                        Log.e(TAG,"蓝牙连接不正常");
                                        getView().setResult("蓝牙连接不正常");
                                        break;

                                    case "ConnectLater":
                                        break;

                                    case "AreSynchronized":                            //正在同步数据,稍后再试!
                                        Log.e(TAG,"正在同步数据,稍后再试!");
                                        getView().setResult("正在同步数据,稍后再试!");
                                        break;
                                }
                                break;
                            case "Start":
                                switch (tStatus) {
                                    case "NotSuppport":                                //若是不支持血压测量,在画面上出特别提示.
                                        Log.e(TAG,"手环不支持血压测量");
                                        getView().setResult("手环不支持血压测量");
                                        break;
                                }
                                break;
                        }
                    }

                    @Override
                    public void OnOpen(String tType) {
                        switch (tType) {
                            case "OpenStart":               //开始启动测量
                                break;

                            case "OpenOK":
                                Health_HeartBldPrs.ForceClose_BldPrsMeasure();
                                break;

                            case "OpenFail":                //开始启动测量失败.
                                break;

                        }
                    }

                    @Override
                    public void OnClose(String tType) {

                        switch (tType) {
                            case "Close":

                                break;

                            case "End":               //结束测量

                                break;
                        }
                    }

                    @Override
                    public void OnData(String tType, String Data) {

                        switch (tType) {
                            // A pressure result is shown and hands over to the oxygen step.
                            case "ResultData":
                                getView().setBloodPressure(Data);
                                getBloodOxygen();
                                break;

                            // Fail stops the chain before oxygen is measured.
                            case "Fail":
                                Log.e(TAG,"血压测量失败");
                                getView().setResult("血压测量失败");
                                break;
                        }
                    }
                });
    }

    /**
     * Last step of the chain. Its error handler has no ConnectLater or Start branch, so only the
     * two connection statuses produce a message, and OpenOK does not force-close the measurement
     * here.
     */
    private void getBloodOxygen() {
        Health_BldoxyGen.Get_BldOxyGenMeasureResult(
                new Health_BldoxyGen.BldOxyGenListener(){
                    @Override
                    public void OnErr(String tType, String tStatus) {
                        switch (tType) {
                            case "Connect":
                                switch (tStatus) {
                                    case "WrongConnection":                            //若是手环蓝牙连接异常, 在画面上出现提示讯息.
                                        getView().setResult("蓝牙连接不正常");
                                        break;

                                    case "AreSynchronized":                            //正在同步数据,稍后再试!
                                        getView().setResult("正在同步数据,稍后再试!");
                                        break;
                                }
                                break;
                        }
                    }

                    @Override
                    public void OnOpen(String tType) {
                        switch (tType) {
                            case "OpenStart":               //开始启动测量

                                break;

                            case "OpenOK":

                                break;
                        }
                    }

                    @Override
                    public void OnClose(String tType) {

                        switch (tType) {
                            case "Close":

                                break;

                            case "End":               //结束测量

                                break;
                        }
                    }

                    @Override
                    public void OnData(String tType, String Data) {

                        switch (tType) {
                            // Only this branch reports overall success, and it sets the message
                            // before the oxygen value.
                            case "ResultData":
                                getView().setResult("测量成功");
                                getView().setBloodOxygen(Data);
                                break;

                            case "Fail":
                                getView().setResult("血氧测量失败");
                                break;
                        }
                    }
                });
    }


    /**
     * Asks the bracelet for its battery level and posts it to the handler as an Integer in
     * message.obj, with what set to UPDATELEVEL. A null handler means the level is read but never
     * delivered.
     */
    public void getBatLevel(final Handler handler) {
        L4Command.BatLevel(new L4M.BTResultListenr() {
            @Override
            public void On_Result(final String tTypeInfo, final String TempStr, final Object TempObj) {
                // A timeout returns before any thread is started, so the handler gets no message
                // for it.
                if (tTypeInfo.equals("ERROR") && TempStr.equals("TIMEOUT")) {
                    return;
                }
                // The check runs on a new thread; sendMessage queues the message on the handler's
                // own looper, so the receiver runs on that thread, not this one.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (tTypeInfo.equals("GetBatLevel") && TempStr.equals("Data")) {
                            // The cast runs only after the type and status check above; results
                            // with other type or status pairs are dropped without a message.
                            int batlevel = ((BracltBatLevel.BatLevel) TempObj).batlevel;
                            if (handler != null) {
                                Message message = new Message();
                                message.what = UPDATELEVEL;
                                message.obj = batlevel;
                                handler.sendMessage(message);
                            }
                        }
                    }
                }).start();
            }
        });
    }

}
