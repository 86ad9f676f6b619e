/*
 * Reconnects a wristband over Bluetooth, reads its stored health history and uploads each data
 * type to the server. After connectSuccess sends LanguageZH, a SetLanguage OK reply starts a fixed
 * chain: pedometer, heart rate, blood pressure, blood oxygen and sleep. Each type is requested
 * through L4Command, collected from On_ProgressResult into a per-type list through
 * braceletsHandler messages, turned into JSON with Gson and passed to upLoadData, whose success
 * calls toNext for the next type. STEAP holds the step in progress and is shared by the TIMEOUT
 * retries in mBTResultListenr and by the once-a-second watchdog that fistInit builds, which uses
 * count to force uploads or skip stalled steps. initMsgListener must run before the connection
 * callbacks, and fistInit before connectSuccess if the watchdog is to start; onDestory nulls the
 * handlers so later sends are skipped.
 */
package com.priderio.shequ.bracelet.ui.activity.bracelet_activity;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.priderio.shequ.Constants;
import com.priderio.shequ.MyApp;
import com.priderio.shequ.api.RetrafitErr;
import com.priderio.shequ.bean.MyMyBean;
import com.priderio.shequ.bracelet.bean.BloodPressureBean;
import com.priderio.shequ.bracelet.bean.BraceletSleepBean;
import com.priderio.shequ.bracelet.bean.HeartBean;
import com.priderio.shequ.bracelet.bean.SportBean;
import com.priderio.shequ.bracelet.bean.UploadSleepBean;
import com.priderio.shequ.bracelet.common.BraceletAPI;
import com.priderio.shequ.bracelet.common.BraceletCallBack;
import com.priderio.shequ.bracelet.common.BraceletConnectResultManager;
import com.priderio.shequ.bracelet.common.Global;
import com.priderio.shequ.ui.activity.login.LoginSecActivity;
import com.priderio.shequ.utils.DateFormatUtils;
import com.google.gson.Gson;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;
import com.lv.baselibs.utils.ToastUtils;
import com.tjdL4.tjdmain.Dev;
import com.tjdL4.tjdmain.L4M;
import com.tjdL4.tjdmain.contr.L4Command;
import com.tjdL4.tjdmain.ctrls.DisEnergy;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 手环二级页面控制层
 *
 */

public class BraceletsPresenter extends BasePresenter<BraceletsContract.Model, BraceletsContract.View>
implements BraceletCallBack {



    /**
     * Receives connection progress, success, failure and unregistration; it stays null until
     * initMsgListener runs, and the connection callbacks below use it without a null check.
     */
    private BraceletConnectResultManager braceletConnectResultManager;

    /**
     * Codes 0 to 11 and 104 are the what values of braceletsHandler messages; ADD_* codes append
     * one parsed record to a list, and UPLOAD_* codes either upload a list or move a paged type on
     * to its next request.
     */
    private final static int  SETTING_RESULT=0;//写入命令后的反馈

    private final static int  ADD_PEDO_DATA=1;//请求步数的数据

    private final static int  UPLOAD_SPORT_DATA=2;//上传运动数据

    private final static int  ADD_HEART_DATA=3;//心率数据

    private final static int  UPLOAD_HEART_DATA=4;//上传心率数据

    private final static int  ADD_BLOOD_PRESSURE_DATA=5;//血压数据

    private final static int  UPLOAD_BLOOD_PRESSURE_DATA=6;//上传血压数据

    private final static int  ADD_BLDOXY_DATA=7;//血氧数据

    private final static int  UPLOAD_BLDOXY_DATA=8;//上传血氧数据

    private final static int  ADD_SLEEP_DATA=9;//睡眠数据

    private final static int  UPLOAD_SLEEP_DATA=10;//上传睡眠数据

    private final static int LOAD_DATE_SUCCESS = 11;//缓加载完毕

    private final static int CONNECT_DEVICE =104;//连接手环

    /**
     * Type codes sent to upLoadData as a string and switched on in toNext; STEAP uses the same
     * numbers 1 to 5 for the step in progress.
     */
    private final static int SPORT_TAG=1;//运动数据

    private final static int HEART_TAG=2;//心率数据

    private final static int BLOOD_PRESSURE_TAG=3;//血压数据

    private final static int BLOXY_TAG=4;//血氧数据

    private final static int SLEEP_TAG=5;//睡眠数据


    /**
     * Value passed to L4Command.CommPedoTime; it counts down from MAX_COUNT to 0, so a full pass
     * sends seven requests, and sportList keeps collecting records across all of them until the
     * upload.
     */
    private int COMMPEDOTIME_COUNT =6;//查询天数

    /**
     * Same countdown for CommSleepTime; getSleepHistory starts a fresh sleepBeanList only when
     * this equals MAX_COUNT, which is why several paths set it back to 6 before a sleep pass.
     */
    private int SLEEP_COUNT=6;
    private int MAX_COUNT=6;

    /**
     * Holds one summary per sleep request that returned records, built in UPLOAD_SLEEP_DATA and
     * uploaded as a whole once SLEEP_COUNT drops below 0.
     */
    private List<UploadSleepBean> sleepBeanList;

    /**
     * Holds raw records for the current sleep request only; getSleepHistory replaces it before
     * each request.
     */
    private List<BraceletSleepBean> braceletSleepBeanList;//手环睡眠数据

    private String TAG = "BraceletsPresenter";

    /**
     * Set in connectSuccess, sent with every upLoadData call and reset to empty by connectFailed.
     */
    private String deviceMac="";

    /**
     * Watchdog handler created by fistInit and nulled by LOAD_DATE_SUCCESS and onDestory;
     * connectSuccess starts the watchdog only while this is set.
     */
    private Handler handler;

    /**
     * Current sync step: 0 before the first request, 1 pedometer, 2 heart, 3 blood pressure, 4
     * oxygen, 5 sleep, and -1 after sendLoadSuccessMsg; the watchdog and the TIMEOUT handling read
     * it to choose what to retry or skip.
     */
    private int STEAP=0;

    /**
     * Timeout counter shared by steps 2 to 4 and reset only when it passes 3. For example, two
     * heart timeouts followed by success leave it at 2, so the second blood pressure timeout
     * already reaches 4 and skips on to oxygen.
     */
    private int errCount=0;

    /**
     * Connection-state receiver registered in initMsgListener; each of the three matched status
     * strings refreshes the UI the same way through BraceletAPI, and other strings and null are
     * ignored.
     */
    private L4M.BTStReceiver dataReceiver = new L4M.BTStReceiver()   {
        public void OnRec( String TypeInfo, String DatStr )
        {
            try
            {
                if(DatStr==null) {
                    return;
                }
                if(DatStr.contains("Connecting"))
                {
                    BraceletAPI.UpdateUi_BtConInfo(BraceletsPresenter.this);
                }
                else if(DatStr.contains("BT_BLE_Connected"))
                {
                    BraceletAPI.UpdateUi_BtConInfo(BraceletsPresenter.this);
                }
                else if(DatStr.contains("close"))
                {
                    BraceletAPI.UpdateUi_BtConInfo(BraceletsPresenter.this);
                }
            }
            catch(ArrayIndexOutOfBoundsException e)
            {
                e.printStackTrace();
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
    };

    /**
     * Orders the sync: progress callbacks, the upload helpers and scan results post here, so list
     * appends and upload decisions run in message order on the thread that created the presenter.
     */
    private Handler braceletsHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // The band has confirmed the language setting, which is where a sync begins. An
                // empty switch value from BraceletAPI starts the pedometer pass at MAX_COUNT and
                // sets SLEEP_COUNT for the later sleep pass; any other value skips all fetching
                // and finishes at once.
                case SETTING_RESULT:
                    ToastUtils.showLong("设置语言成功");
                    String isSwitchSynchronization = BraceletAPI.getIsSwitchSynchronization();
                    if (TextUtils.isEmpty(isSwitchSynchronization)){
                        COMMPEDOTIME_COUNT =MAX_COUNT;
                        getPedoTime();
                        SLEEP_COUNT=6;
                    }else{
                        sendLoadSuccessMsg();
                    }

                    break;
                case ADD_PEDO_DATA:
                    String StrData1 = (String)msg.obj;
                    // getReplaceData never returns null, so the length test alone rejects
                    // malformed records; index 1 is the time string and index 2 the step count.
                    String[] pedoData = getReplaceData(StrData1);
                    if(pedoData!=null&&pedoData.length==3) {
                        SportBean sportBean=new SportBean();
                        // str2Long's result is divided by 1000 before storing, e.g.
                        // 1,600,000,000,000 becomes 1,600,000,000; the sleep code multiplies by
                        // 1000 again when it converts back.
                        long timeStamp =DateFormatUtils.str2Long(pedoData[1], true)/1000;
                        sportBean.setTimestamp(""+timeStamp);
                        Log.e("KSKSKSK", pedoData[1]+"//"+pedoData[2]+"//"+pedoData[0]);
                        addPedoData(sportBean, pedoData[2]);
                    }
                    break;
                case UPLOAD_SPORT_DATA:
                    // Arrives after the last record of a pedometer response or once the countdown
                    // is used up. With records collected, it uploads at a count of 0 or below and
                    // otherwise asks for the next lower value, e.g. 6 moves to 5; with an empty or
                    // null list nothing is uploaded and the chain jumps straight to heart rate.
                    if(sportList!=null&&sportList.size()>0){
                        Gson gson = new Gson();
                        Log.i(TAG, "COMMPEDOTIME_COUNT:" +COMMPEDOTIME_COUNT );
                        if (COMMPEDOTIME_COUNT <=0){
                            upLoadData(BraceletsPresenter.SPORT_TAG,gson.toJson(sportList));
                            return;
                        }
                        --COMMPEDOTIME_COUNT;
                        getPedoTime();
                    }else{
                        getHeartHistory();
                    }
                    break;
                case ADD_HEART_DATA:
                    String heartData = (String)msg.obj;
                    String[] heartDataReplaceData = getReplaceData(heartData);
                    // A heart record must split into exactly three fields; any other record is
                    // dropped, and the later upload still goes ahead.
                    if (heartData!=null&&heartDataReplaceData.length==3){
                        HeartBean heartBean = new HeartBean();
                        long timeStamp =DateFormatUtils.str2Long(heartDataReplaceData[1], true)/1000;
                        heartBean.setTimestamp(""+timeStamp);
                        heartBean.setContent(heartDataReplaceData[2]);
                        heartHistoryList.add(heartBean);
                    }
                    break;
                case UPLOAD_HEART_DATA:
                    // getHeartHistory always creates this list, so it is uploaded even when empty,
                    // e.g. when the watchdog forces the upload before any record arrived.
                    if(heartHistoryList!=null){
                        Gson gson = new Gson();
                        upLoadData(BraceletsPresenter.HEART_TAG,gson.toJson(heartHistoryList));
                    }
                    break;
                case ADD_BLOOD_PRESSURE_DATA:
                    String bloodPressureData = (String)msg.obj;
                    String[] bloodPreDataReceiver = getReplaceData(bloodPressureData);
                    // Blood pressure records carry four fields: the time, then the two readings
                    // stored as max and min content.
                    if (bloodPressureData!=null&&bloodPreDataReceiver.length==4){
                        BloodPressureBean bloodPressureBean = new BloodPressureBean();
                        long timeStamp =DateFormatUtils.str2Long(bloodPreDataReceiver[1], true)/1000;
                        bloodPressureBean.setTimestamp(""+timeStamp);
                        bloodPressureBean.setMaxContent(bloodPreDataReceiver[2]);
                        bloodPressureBean.setMinContent(bloodPreDataReceiver[3]);
                        bloodPressureBeanList.add(bloodPressureBean);
                    }
                    break;
                case UPLOAD_BLOOD_PRESSURE_DATA:
                    if (bloodPressureBeanList!=null){
                        Gson gson = new Gson();
                        upLoadData(BLOOD_PRESSURE_TAG,gson.toJson(bloodPressureBeanList));
                    }
                    break;
                case ADD_BLDOXY_DATA:
                    String bloodOxygenData = (String)msg.obj;
                    String[] bloodReceiver = getReplaceData(bloodOxygenData);
                    if (bloodOxygenData!=null&&bloodReceiver.length==3){
                        // Oxygen readings are stored in HeartBean, using the same time-plus-value
                        // layout as heart rate.
                        HeartBean bloodOxygenBean = new HeartBean();
                        long timeStamp =DateFormatUtils.str2Long(bloodReceiver[1], true)/1000;
                        bloodOxygenBean.setTimestamp(""+timeStamp);
                        bloodOxygenBean.setContent(bloodReceiver[2]);
                        bloodOxygenHistoryList.add(bloodOxygenBean);
                    }
                    break;
                case UPLOAD_BLDOXY_DATA:
                    if (bloodOxygenHistoryList!=null){
                        Gson gson = new Gson();
                        upLoadData(BLOXY_TAG,gson.toJson(bloodOxygenHistoryList));
                    }
                    break;
                case ADD_SLEEP_DATA:
                    String sleepTime = (String)msg.obj;
                    String[] sleepData = getReplaceData(sleepTime);
                    if (sleepData!=null&&sleepData.length==3){
                        BraceletSleepBean braceletSleepBeans= new BraceletSleepBean();
                        braceletSleepBeans.setTime(DateFormatUtils.str2Long(sleepData[1], true)/1000);
                        braceletSleepBeans.setTag(sleepData[2]);
                        // getSleepHistory replaces this list for each request, so records from one
                        // request never mix with the next.
                        if(braceletSleepBeanList!=null){
                            braceletSleepBeanList.add(braceletSleepBeans);
                        }
                    }
                    break;
                case UPLOAD_SLEEP_DATA:

                    // Closes one sleep request. A non-empty record list is reduced to one
                    // UploadSleepBean and the countdown moves on; an empty list just moves on;
                    // once SLEEP_COUNT falls below 0, all summaries are uploaded together.
                    if (SLEEP_COUNT >=0){
                        if(braceletSleepBeanList!=null&&braceletSleepBeanList.size()>0){
                            UploadSleepBean uploadSleepBean = new UploadSleepBean();
                            long deep=0L,light=0L,wake=0L;
                            // Each record opens a segment that lasts until the next record's time
                            // and is credited to its own tag: 0 to wake, 1 to light, 2 to deep,
                            // any other tag to none. The last record only closes the previous
                            // segment, e.g. tags 1, 2, 0 at times a, b, c add a-to-b to light,
                            // b-to-c to deep and nothing to wake.
                            for (int i = 0; i < braceletSleepBeanList.size(); i++) {
                                if (i+1<braceletSleepBeanList.size()){
                                    long time1 = braceletSleepBeanList.get(i).getTime()*1000;
                                    long time2 = braceletSleepBeanList.get(i+1).getTime()*1000;
                                    if (braceletSleepBeanList.get(i).getTag().equals("0")){
                                        wake+=DateFormatUtils.getTimeDifference(time1,time2);
                                    }
                                    if (braceletSleepBeanList.get(i).getTag().equals("1")){
                                        light+=DateFormatUtils.getTimeDifference(time1,time2);
                                    }
                                    if (braceletSleepBeanList.get(i).getTag().equals("2")){
                                        deep+=DateFormatUtils.getTimeDifference(time1,time2);
                                    }
                                }
                            }
                            //浅睡
                            uploadSleepBean.setLight(""+light);
                            //深睡
                            uploadSleepBean.setDeep(""+deep);
                            //清醒
                            uploadSleepBean.setWake(""+wake);

                            // The last record's time is formatted and parsed back with the false
                            // flag, then stored in seconds; when there is only one record, the
                            // result is moved back 86,400,000 ms, one day.
                            if (braceletSleepBeanList.size()==1){
                                uploadSleepBean.setTimestamp(""+(DateFormatUtils.str2Long(DateFormatUtils.long2Str(braceletSleepBeanList.get(braceletSleepBeanList.size() - 1).getTime()*1000, false), false)-86400000)/1000);
                            }else {
                                uploadSleepBean.setTimestamp(""+ DateFormatUtils.str2Long(DateFormatUtils.long2Str(braceletSleepBeanList.get(braceletSleepBeanList.size() - 1).getTime()*1000, false), false)/1000);
                            }

                            // Grades by wake time: below 250 gives 3, 250 to 489 gives 2, and 490
                            // or more gives 1, e.g. wake 300 gives 2; the three ranges cover every
                            // value, so the initial 0 is always replaced.
                            String sleepQuality="0";
                            if (wake<250){
                                sleepQuality="3";
                            }
                            if (wake>=250&&wake<490){
                                sleepQuality="2";
                            }
                            if (wake>=490){
                                sleepQuality="1";
                            }
                            Log.e("asassa",wake+"//"+light+"//"+deep+"//"+sleepQuality+"//"+uploadSleepBean.getTimestamp());
                            uploadSleepBean.setSleepQuality(sleepQuality);
                            sleepBeanList.add(uploadSleepBean);
                        }else{
                            // An empty request still uses up one count; if that makes it negative,
                            // getSleepHistory sends UPLOAD_SLEEP_DATA again and the else branch
                            // below uploads.
                            SLEEP_COUNT--;
                            getSleepHistory();
                            break;
                        }
                        // Starting from 6, once the requests for 6 down to 0 have each produced a
                        // summary, the count reaches -1 and sleepBeanList holds seven entries for
                        // a single upload.
                        --SLEEP_COUNT;
                        if (SLEEP_COUNT<0){
                            if (sleepBeanList==null){
                                sleepBeanList=new ArrayList<>();
                            }
                            Gson gson = new Gson();
                            upLoadData(SLEEP_TAG,gson.toJson(sleepBeanList));
                            break;
                        }
                        getSleepHistory();
                    }else{
                        // Reached when getSleepHistory ran with a negative count; the list is
                        // created if needed, so an empty array is still uploaded and toNext can
                        // finish the sync.
                        if (sleepBeanList==null){
                            sleepBeanList=new ArrayList<>();
                        }
                        Gson gson = new Gson();
                        upLoadData(SLEEP_TAG,gson.toJson(sleepBeanList));
                    }

                    break;
                // Every finished sync ends here: the sync flag is cleared, SLEEP_COUNT goes back
                // to MAX_COUNT and the watchdog stops. Because handler is nulled, a later
                // connectSuccess posts no watchdog until fistInit builds a new one.
                case LOAD_DATE_SUCCESS:
                    getView().hideDateView();
                    if (braceletConnectResultManager!=null){
                        braceletConnectResultManager.loadDataSuccess();
                    }
                    Global.IS_SYNCHRONIZATION=false;
                    SLEEP_COUNT=MAX_COUNT;
                    if (handler!=null){
                        handler.removeCallbacks(runnable);
                        handler=null;
                    }
                    //同步成功
                    break;
                // A scan found the saved band; the connect call is made from this handler's thread
                // rather than from the scan callback.
                case CONNECT_DEVICE:
                    BluetoothDevice device=(BluetoothDevice) msg.obj;
                    if (device!=null){
                        connectDevice(device);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 扫描到设备后,连接对应的蓝牙设备
     * @param device
     */
    private void connectDevice(BluetoothDevice device) {
        // On every result the scan is restarted through BraceletAPI with false; on success it is
        // restarted once more before RemoteDev_CloseManual and then Cache_Connect are called for
        // the same device.
        Dev.Try_Connect(device, device.getAddress(), new Dev.ConnectReslutCB() {

            @Override
            public void OnNewDev(String name, String mac) {
            }

            @Override
            public void OnConnectReslut(boolean succ, BluetoothDevice btDev) {
                BraceletAPI.scanDevice(getView().getActivity(),false, mLeBTModScanCBs);
                if (succ) { // 连接成功
                    BraceletAPI.scanDevice(getView().getActivity(),false, mLeBTModScanCBs);
                    Dev.RemoteDev_CloseManual();
                    Dev.Cache_Connect(device);
                }
            }
        });

    }
    /**
     * 请求运动数据
     */
    private void getPedoTime() {
        // sportList is recreated only at the start of a pass, so records from every request
        // accumulate until the upload.
        if (COMMPEDOTIME_COUNT ==MAX_COUNT){
            sportList=new ArrayList<>();
        }
        if ( COMMPEDOTIME_COUNT >=0){
            Log.e(TAG,  COMMPEDOTIME_COUNT +"//");
            // With STEAP at 1, the watchdog's skip and finish rules do not apply, and a TIMEOUT
            // repeats the request for the same count with no limit.
            STEAP=1;
            L4Command.CommPedoTime( COMMPEDOTIME_COUNT,3000);
        }else{
            // The count is already below 0, so UPLOAD_SPORT_DATA decides between uploading and
            // moving on to heart rate.
            Message msg = new Message();
            msg.what = BraceletsPresenter.UPLOAD_SPORT_DATA;
            Log.e("=============", "上传");
            if (braceletsHandler!=null){
                braceletsHandler.sendMessage(msg);
            }
        }

    }

    /**
     *  运动集合
     */
    private List<SportBean> sportList;

    /**
     * 添加运动bean
     * @param sportBean
     */
    private void addPedoData(SportBean sportBean,String step) {
        // The two DisEnergy reads below come after this call and supply distance and calories for
        // this step count; calories are multiplied by 1000 before storing, e.g. 0.5 becomes
        // "500.0".
        DisEnergy.Calculate_Distance_energy(step);//步数换算得到距离和卡路里
        sportBean.setStep(step);
        sportBean.setDistance(DisEnergy.Calc_Distance_change());
        double aDouble = Double.valueOf(DisEnergy.get_Calc_energy_kcal()) * 1000;
        sportBean.setCal(aDouble+"");
        if (sportBean!=null){
            sportList.add(sportBean);
        }
    }

    /**
     * This BraceletCallBack notification is ignored here; completion of a sync is handled in
     * LOAD_DATE_SUCCESS.
     */
    @Override
    public void loadDataSuccess() {

    }

    @Override
    protected BraceletsContract.Model createModel() {
        return new BraceletsModel();
    }

    /**
     * Must run before any connection callback, because it registers dataReceiver and fetches the
     * manager those callbacks use.
     */
    public void initMsgListener() {
        if (dataReceiver!=null){
            L4M.registerBTStReceiver(getView().getActivity(), dataReceiver);
            braceletConnectResultManager = BraceletConnectResultManager.getInstance();
        }
    }

    @Override
    public void inConnect(String name, String deviceMac) {
        braceletConnectResultManager.inConnect(name, deviceMac);
    }
    /**
     * Saves the band's name and MAC, requests activation, starts the watchdog if fistInit created
     * it and sends LanguageZH. The data chain begins only when mBTResultListenr, registered here,
     * sees SetLanguage OK.
     */
    @Override
    public void connectSuccess(String name, String deviceMac) {
        braceletConnectResultManager.setConnectSuccess(name, deviceMac);
        BraceletAPI.setConnectName(name);
        this.deviceMac =deviceMac;
        BraceletAPI.setConnectMac(deviceMac);
        ToastUtils.showLong("连接成功");
        //激活手环
        activationBracelets();
        if(handler!=null){
            handler.post(runnable);
        }
        getView().showUpDateView();
        L4Command.LanguageZH();
        Global.IS_SYNCHRONIZATION =true;
        L4M.SetResultListener(mBTResultListenr);
    }

    /**
     * Asks the server to activate the connected MAC unless getBracelet_act returns 2; success is
     * ignored, and a login error opens the login screen. FLAG_ACTIVITY_NEW_TASK is required
     * because the activity is started from the application context.
     */
    private void activationBracelets() {
        MyMyBean userInfo = getView().getUserInfo();
        if (userInfo!=null&&userInfo.getBracelet_act()!=2){
            getModel().activationBracelets(L4M.GetConnectedMAC()).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver(getView()) {
                @Override
                public void onSuccess(BaseHttpResult baseHttpResult) {

                }

                @Override
                public void onFailure(String message, int code, boolean isNetworkError) {
                    if (code == Constants.LoginErrCode) { //未登录
                        Intent intent = new Intent(MyApp.getContext(), LoginSecActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApp.getContext().startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Clears the MAC and hides the sync view; STEAP, the counters and the watchdog are left as
     * they are.
     */
    @Override
    public void connectFailed(String name, String deviceMac) {
        braceletConnectResultManager.setConnectFailed(name, deviceMac);
        this.deviceMac ="";
        getView().hideDateView();

    }

    /**
     * Counterpart of initMsgListener: unregisters dataReceiver and removes this presenter from the
     * manager's listeners.
     */
    public void unRegist(){
        if (dataReceiver!=null){
            L4M.unregisterBTStReceiver(getView().getActivity(),dataReceiver);
        }
        if (braceletConnectResultManager!=null){
            braceletConnectResultManager.unRegisterListener(this);
        }
    }

    /**
     * Seconds since the last heart, blood pressure, oxygen or sleep callback or the start of the
     * heart step, read by the watchdog.
     */
    private int count=0;
    /**
     * Builds the watchdog but does not start it, since connectSuccess posts it. It also registers
     * the history-progress listener and starts a scan for the saved band unless
     * L4M.Get_Connect_flag returns 2.
     */
    public void fistInit() {
        //1:开启定时
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                count++;
                Log.e("计时:",count+"//"+STEAP);
                // At exactly 3 seconds without activity, the current list is uploaded as it
                // stands: heart at step 2, blood pressure at step 3, and oxygen at step 4, with
                // SLEEP_COUNT reset for the sleep step that follows.
                if (count==3){
                    switch (STEAP){
                        case 2:
                            upLoadHeartData();
                            break;
                        case 3:
                            upLoadBloodPressure();
                            break;
                        case 4:
                            SLEEP_COUNT=6;
                            uploadBldoxyHistory();
                            break;
                        default:
                            break;
                    }
                }
                // Outside steps 1 and 5, 10 seconds without activity advance STEAP and request the
                // next type, and any tick after 15 finishes the sync. count is not reset on the
                // advance, so the new request has only until tick 16; starting from STEAP 0, tick
                // 10 just moves it to 1 and sends no request.
                if (STEAP!=1&&STEAP!=5){
                    if (count==10){
                        ++STEAP;
                        Log.e("计时22", STEAP+"?/" +count);
                        switch (STEAP){
                            case 3:
                                getBloodPressureHistory();
                                break;
                            case 4:
                                getBloodOxygenHistory();
                                break;
                            case 5:
                                SLEEP_COUNT =6;
                                getSleepHistory();
                                break;
                            default:
                                break;
                        }
                    }else  if (count>15){
                        sendLoadSuccessMsg();
                    }
                }
                // Rescheduling stops once LOAD_DATE_SUCCESS or onDestory has nulled handler.
                if(handler!=null){
                    handler.postDelayed(this, 1000);
                }

            }
        };
        //2:手环数据回调
        L4M.SetResultToDBListener(new L4M.BTResultToDBListenr() {
            @Override
            public void On_Result(String TypeInfo, String StrData, Object StrDataEx) {

            }

            // Called once per record of a history response with its Total and Index: a Total of 0
            // means an empty response, otherwise Total == Index marks the last record, and the
            // finishing message is queued after that record's ADD_* message.
            @Override
            public void On_ProgressResult(String TypeInfo, int Total, int Index, String StrData, Object StrDataEx) {
                Log.w(TAG, " TypeInfo:"+TypeInfo +"  Total:"+Total+"  index:"+Index+"  StrData:"+StrData);
                // Work is posted to braceletsHandler in arrival order, so counters, lists and the
                // ADD_* appends all run on the handler's thread.
                Handler syncHandler = braceletsHandler;
                if (syncHandler == null) {
                    return;
                }
                syncHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // An empty pedometer response closes the request only when Index also
                        // equals 0; the count then drops and the next value is requested, or once
                        // it is past 0, UPLOAD_SPORT_DATA takes over.
                        if (TypeInfo.equals(BraceletAPI.PEDO_TIME_HISTORY)) {//运动数据
                           if (Total!=0){
                               Message msg = new Message();
                               msg.what = BraceletsPresenter.ADD_PEDO_DATA;
                               msg.obj = StrData;
                               if (braceletsHandler!=null){
                                   braceletsHandler.sendMessage(msg);
                               }
                               if (Total == Index) {
                                   Message upLoadStatus = new Message();
                                   upLoadStatus.what = BraceletsPresenter.UPLOAD_SPORT_DATA;
                                   upLoadStatus.obj = StrData;
                                   Log.e("=============", "上传");
                                   if (braceletsHandler!=null){
                                       braceletsHandler.sendMessage(upLoadStatus);
                                   }
                               }
                           }else{
                               if (Total==Index){
                                   --COMMPEDOTIME_COUNT;
                                   if (COMMPEDOTIME_COUNT >=0){
                                       getPedoTime();
                                   }else{
                                       Message upLoadStatus = new Message();
                                       upLoadStatus.what = BraceletsPresenter.UPLOAD_SPORT_DATA;
                                       upLoadStatus.obj = StrData;
                                       Log.e("=============", "上传");
                                       if (braceletsHandler!=null){
                                           braceletsHandler.sendMessage(upLoadStatus);
                                       }
                                   }

                               }
                           }
                        }
                        // Heart, blood pressure and oxygen each use a single response: an empty
                        // one skips straight to the next type with no upload, and a full one
                        // uploads after its last record.
                        if (TypeInfo.equals(BraceletAPI.HEART_HISTORY)) {//心率数据
                            // Any heart, blood pressure, oxygen or sleep record resets the
                            // watchdog's silence count; pedometer records do not.
                            count=0;
                            if(Total!=0){
                                Message msg = new Message();
                                msg.what = BraceletsPresenter.ADD_HEART_DATA;
                                msg.obj = StrData;
                                if (braceletsHandler!=null){
                                    braceletsHandler.sendMessage(msg);
                                }
                                if (Total == Index) {
                                    upLoadHeartData();
                                }
                            }else{
                                getBloodPressureHistory();
                            }
                        }
                        if (TypeInfo.equals(BraceletAPI.BLDPRESS_HISTORY)) {//血压数据
                            count=0;
                            if (Total!=0){
                                Message msg = new Message();
                                msg.what = BraceletsPresenter.ADD_BLOOD_PRESSURE_DATA;
                                msg.obj = StrData;
                                if (braceletsHandler!=null){
                                    braceletsHandler.sendMessage(msg);
                                }
                                if (Total == Index) {
                                    upLoadBloodPressure();
                                }

                            }else{
                                getBloodOxygenHistory();
                            }
                        }
                        if (TypeInfo.equals(BraceletAPI.BLDOXY_HISTORY)) {//血氧数据
                            count=0;
                            if(Total!=0){
                                Message msg = new Message();
                                msg.what = BraceletsPresenter.ADD_BLDOXY_DATA;
                                msg.obj = StrData;
                                if (braceletsHandler!=null){
                                    braceletsHandler.sendMessage(msg);
                                }
                                if (Total == Index) {
                                    uploadBldoxyHistory();
                                }
                            }else{
                                getSleepHistory();
                            }
                        }
                        if (TypeInfo.equals(BraceletAPI.SLEEP_TIME_HISTORY)) {//睡眠数据
                            count=0;
                           if (Total!=0){
                               Message msg = new Message();
                               msg.what = BraceletsPresenter.ADD_SLEEP_DATA;
                               msg.obj = StrData;
                               if (braceletsHandler!=null){
                                   braceletsHandler.sendMessage(msg);
                               }
                               if (Total == Index) {
                                   Message msg1 = new Message();
                                   msg1.what = BraceletsPresenter.UPLOAD_SLEEP_DATA;
                                   msg1.obj = StrData;
                                   Log.e("=============", "上传");
                                   if (braceletsHandler!=null){
                                       braceletsHandler.sendMessage(msg1);
                                   }
                               }
                           }else{
                               // As with the pedometer, an empty sleep response uses up one count,
                               // then either the next value is requested or UPLOAD_SLEEP_DATA
                               // closes the pass.
                               if (Total==Index){
                                   SLEEP_COUNT--;
                                   if (SLEEP_COUNT >=0){
                                       getSleepHistory();
                                   }else{
                                       Message msg1 = new Message();
                                       msg1.what = BraceletsPresenter.UPLOAD_SLEEP_DATA;
                                       msg1.obj = StrData;
                                       Log.e("=============", "上传");
                                       if (braceletsHandler!=null){
                                           braceletsHandler.sendMessage(msg1);
                                       }
                                   }
                               }

                           }
                        }
                    }
                });

            }
        });

        if (L4M.Get_Connect_flag()!=2){
            searchDevice();
        }

    }

    /**
     * Per-type buffers recreated by their request methods and by toNext; the UPLOAD_* cases send
     * them as they stand.
     */
    private List<BloodPressureBean> bloodPressureBeanList;

    private List<HeartBean> heartHistoryList;//心率数据

    private List<HeartBean> bloodOxygenHistoryList;//血氧数据

    /**
     * The three upload helpers only queue an UPLOAD_* message, so the upload runs after any ADD_*
     * messages already queued on braceletsHandler.
     */
    private void uploadBldoxyHistory() {
        Message msg = new Message();
        msg.what = BraceletsPresenter.UPLOAD_BLDOXY_DATA;
        Log.e("=============", "上传");
        if (braceletsHandler!=null){
            braceletsHandler.sendMessage(msg);
        }
    }

    private void upLoadBloodPressure() {
        Message msg = new Message();
        msg.what = BraceletsPresenter.UPLOAD_BLOOD_PRESSURE_DATA;
        Log.e("=============", "上传");
        if (braceletsHandler!=null){
            braceletsHandler.sendMessage(msg);
        }
    }

    private void upLoadHeartData() {
        Message msg = new Message();
        msg.what = BraceletsPresenter.UPLOAD_HEART_DATA;
        Log.e("=============", "上传");
        if (braceletsHandler!=null){
            braceletsHandler.sendMessage(msg);
        }
    }

    /**
     * Removes every [ and ] and splits on commas, e.g. "[a,b,c]" gives {"a","b","c"}; split drops
     * trailing empty fields, so "[a,b,]" gives two, and null or empty input gives a zero-length
     * array, never null.
     */
    private String[] getReplaceData(String StrData1) {
        String[] data=new String[0];
        if (!TextUtils.isEmpty(StrData1)){
            String substring1 = StrData1.replace("[", "");
            String substring2 = substring1.replace("]", "");
            data = substring2.split(",");
        }
        return data;
    }

    /**
     *  1：每天步数数据
     *  2：每天心率历史数据
     *  3：每天血压历史数据
     *  4：每天血氧历史数据
     *  5：每天睡眠历史数据
     * @param Type
     * @param json
     */
    private void upLoadData(int Type,String json) {
        Log.e(TAG, ":"+json);
        // Sends one type's JSON together with the connected MAC; a successful reply continues the
        // chain through toNext.
        getModel().upLoadBraceletsData(""+Type,deviceMac,json).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver(getView()) {
            @Override
            public void onSuccess(BaseHttpResult baseHttpResult) {
                toNext(Type);
            }

            // Code 4003 still shows the message and moves on to the next type. Other codes do not
            // call toNext, so the chain stops here. A network error in steps 1 and 5, which the
            // watchdog leaves out, ends the sync; otherwise only the watchdog can then end it.
            @Override
            public void onFailure(String message, int code, boolean isNetworkError) {
                if (code != Constants.LoginErrCode) {
                    RetrafitErr.handleErrCode(code, message);
                    if (isNetworkError && (Type == SPORT_TAG || Type == SLEEP_TAG)) {
                        sendLoadSuccessMsg();
                    }
                }else {
                    ToastUtils.showLong(message);
                    toNext(Type);
                }
            }
    });
    }

    /**
     * 1：每天步数数据
     *  2：每天心率历史数据
     *  3：每天血压历史数据
     *  4：每天血氧历史数据
     *  5：每天睡眠历史数据
     * @param type
     */
    private void toNext(int type) {
        // Each case resets the finished type's state and requests the next type, giving the order
        // pedometer, heart, blood pressure, oxygen, sleep, then sendLoadSuccessMsg. The sleep
        // request starts from whatever SLEEP_COUNT holds, which SETTING_RESULT, the watchdog and
        // LOAD_DATE_SUCCESS set to 6.
        switch (type){
            case SPORT_TAG:
                COMMPEDOTIME_COUNT =MAX_COUNT;
                sportList=new ArrayList<>();
                ToastUtils.showLong("运动上传成功");
                getHeartHistory();
                break;
            case HEART_TAG:
                heartHistoryList=new ArrayList<>();
                ToastUtils.showLong("心率上传成功");
                getBloodPressureHistory();
                break;
            case BLOOD_PRESSURE_TAG:
                bloodPressureBeanList=new ArrayList<>();
                ToastUtils.showLong("血压上传成功");
                getBloodOxygenHistory();
                break;
            case BLOXY_TAG:
                bloodOxygenHistoryList=new ArrayList<>();
                ToastUtils.showLong("血氧上传成功");
                getSleepHistory();
                break;
            case SLEEP_TAG:
                ToastUtils.showLong("睡眠上传成功");
                sendLoadSuccessMsg();
                break;
            default:
                break;
        }
    }

    private void sendLoadSuccessMsg() {
        // STEAP -1 matches no case in the watchdog or TIMEOUT switches, so neither of them can
        // send another history request after the sync is over.
        STEAP=-1;
        Message msg = new Message();
        msg.what = BraceletsPresenter.LOAD_DATE_SUCCESS;
        if (braceletsHandler!=null){
            braceletsHandler.sendMessage(msg);
        }
    }

    private Runnable runnable;

    /**
     * Handles command replies, each on a new thread: SetDateTime OK sends LanguageZH again,
     * SetLanguage OK posts SETTING_RESULT to begin the sync, and TIMEOUT repeats or skips the
     * request for the current STEAP.
     */
    L4M.BTResultListenr mBTResultListenr = new L4M.BTResultListenr() {
        @Override
        public void On_Result(String TypeInfo, final String DatStr, Object DatObj) {
           Log.e(TAG, "tStrDat:" + DatStr + "//TypeInfo:" + TypeInfo);
           new Thread(){
               @Override
               public void run() {
                   super.run();
                   if(TypeInfo.equals("SetDateTime"))
                   {
                       if(DatStr.equals("OK"))
                       {
                           Log.e(TAG, "Language:" + DatStr);
                           L4Command.LanguageZH();
                       }
                   }
                   if(TypeInfo.equals("SetLanguage"))
                   {
                       if(DatStr.equals("OK"))
                       {
                           Message msg = new Message();
                           msg.what = BraceletsPresenter.SETTING_RESULT;
                           if (braceletsHandler!=null){
                               braceletsHandler.sendMessage(msg);
                           }
                       }
                   }
                   // Pedometer and sleep repeat the same request with no limit; heart, blood
                   // pressure and oxygen are retried three times, and the fourth timeout resets
                   // errCount and moves on to the next type.
                   if (DatStr.equals("TIMEOUT")) {
                       switch (STEAP){
                           case 1:
                               getPedoTime();
                               break;
                           case 2:
                               ++errCount;
                               if (errCount<=3){
                                   getHeartHistory();
                               }else{
                                   errCount=0;
                                   getBloodPressureHistory();
                               }
                               break;
                           case 3:
                               ++errCount;
                               if (errCount<=3){
                                   getBloodPressureHistory();
                               }else{
                                   errCount=0;
                                   getBloodOxygenHistory();
                               }
                               break;
                           case 4:
                               ++errCount;
                               if (errCount<=3){
                                   getBloodOxygenHistory();
                               }else{
                                   errCount=0;
                                   getSleepHistory();
                               }
                               break;
                           case 5:
                               getSleepHistory();
                               break;
                           default:
                               break;
                       }
                   }

                   DatStr.equals("HealthData");
               }
           }.start();
        }

    };

    /**
     * With braceletsHandler null, every later send and post in this class is skipped; the watchdog
     * is removed and scanning stops.
     */
    public void onDestory() {
        braceletsHandler=null;
        mBTResultListenr=null;
        if (handler!=null){
            handler.removeCallbacks(runnable);
        }
        handler=null;
        Dev.StopScan();
    }

    /**
     * onStoppedScan starts a new scan, so scanning continues until onLeScan sees the saved band,
     * posts CONNECT_DEVICE and calls StopScan.
     */
    public Dev.BTScanCB mLeBTModScanCBs = new Dev.BTScanCB() {

        @Override
        public void onStartedScan() {

        }
        @Override
        public void onStoppedScan() {
            //扫描设备
            BraceletAPI.scanDevice(getView().getActivity(),false, mLeBTModScanCBs);
        }
        @Override
        public void onScanErr(int errcode) {
        }
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord, String name) {
            String deviceMac = device.getAddress();
            String connectMac = BraceletAPI.getConnectMac();
            String deviceName = device.getName();
            String connectName = BraceletAPI.getConnectName();
            // Both the address and the name must match the values saved by connectSuccess, so a
            // device that reports no name never matches.
            if (!TextUtils.isEmpty(deviceMac)&&!TextUtils.isEmpty(deviceName)&&deviceMac.equals(connectMac)&&deviceName.equals(connectName)) {
                    Message msg = new Message();
                    msg.obj =device;
                    msg.what = BraceletsPresenter.CONNECT_DEVICE;
                    if (braceletsHandler!=null){
                        braceletsHandler.sendMessage(msg);
                    }
                // 扫描到指定蓝牙设备后，一定要停止扫描
                Dev.StopScan();
            }
        }
    };

    /**
     * Scans only when an earlier connectSuccess saved both a band name and a MAC; this first scan
     * passes true to BraceletAPI, whereas the rescans pass false.
     */
    private void searchDevice() {
        String deviceName = BraceletAPI.getConnectName();
        String deviceMac = BraceletAPI.getConnectMac();
        if (!TextUtils.isEmpty(deviceName)&&!TextUtils.isEmpty(deviceMac)){
            BraceletAPI.scanDevice(getView().getActivity(),true, mLeBTModScanCBs);
        }
    }
    /**
     * 获取历史血压数据
     */
    private void getBloodPressureHistory() {
        // Unlike getHeartHistory, this leaves count as it is, so time already spent counts against
        // this step's watchdog limits; the same holds for getBloodOxygenHistory.
        STEAP=3;
        bloodPressureBeanList = new ArrayList<>();
        L4Command.GetBloodPrs();
    }

    /**
     * 获取历史心率数据
     */
    private void getHeartHistory() {
        // Resetting count gives heart rate a full watchdog window, because count kept rising
        // throughout the pedometer step.
        STEAP=2;
        count=0;
        heartHistoryList = new ArrayList<>();
        L4Command.GetHeart1();
    }

    /**
     *
     * 获取血氧历史数据
     */
    private void getBloodOxygenHistory() {
        STEAP=4;
        bloodOxygenHistoryList = new ArrayList<>();
        L4Command.GetBldOxyGen();
    }

    /**
     * 请求睡眠数据
     */
    private void getSleepHistory() {

        Log.e(TAG, "SLEEP_COUNT:"+SLEEP_COUNT +"//");
        braceletSleepBeanList = new ArrayList<>();
        STEAP=5;
        if (SLEEP_COUNT ==MAX_COUNT){
            sleepBeanList=new ArrayList<>();
        }
        // A negative count sends no request and goes to UPLOAD_SLEEP_DATA, whose else branch
        // uploads the summaries collected so far.
        if (SLEEP_COUNT >=0){
            Log.e("11SKKS", "SADASDASD");
            L4Command.CommSleepTime(SLEEP_COUNT,3000);
        }else{
            Message msg = new Message();
            msg.what = BraceletsPresenter.UPLOAD_SLEEP_DATA;
            Log.e("=============", "上传");
            if (braceletsHandler!=null){
                braceletsHandler.sendMessage(msg);
            }
        }

    }

}
