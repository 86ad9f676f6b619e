/*
 * Loads the signed-in user's extra profile details from the server, turns numeric marriage and
 * education codes into Chinese labels for the view, and saves edited values back. getListInfo has
 * to succeed first, because it keeps the parsed bean in myMyBean and in the model, and both picker
 * methods read that bean to preselect the current value. Each picker method fills the model with
 * its option list and opens a dialog on the view. The matching set method then copies the model's
 * chosen value to the view and has the model record its id.
 */
package com.priderio.shequ.ui.activity.mymessage;

import android.text.TextUtils;

import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.api.RetrafitErr;
import com.priderio.shequ.bean.MyMyBean;
import com.priderio.shequ.bean.XuanZeBean;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;
import com.lv.baselibs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyMessagePresenter extends BasePresenter<MyMessageContract.Model, MyMessageContract.View> {

    /**
     * Tags passed to showPickAreaDialog: 1 by getCommunityList for education, 2 by getHunYinList
     * for marriage.
     */
    public static final int COMMUNITY_TAG = 1;
    public static final int COMMUNITY_TAGS = 2;
    /**
     * Dialog titles for the two pickers. They are static and not final, so a change affects every
     * instance.
     */
    public static String COMMUNITY_TITLE = "请选择";
    public static String COMMUNITY_TITLES ="请选择";
    /**
     * Last profile parsed by getListInfo. It stays null until a response with data arrives, and
     * both picker methods dereference it.
     */
    public MyMyBean myMyBean;

    @Override
    protected MyMessageContract.Model createModel() {
        return new MyMessageModel();
    }

    //主页面信息接口
    public void getListInfo(){
        // The request runs on schedulers tied to the view's lifecycle, and failures go to
        // RetrafitErr by error code.
        getModel().getMyMy()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        // A response with null data is ignored. If parsing yields null, myMyBean
                        // becomes null and the view is not updated.
                        if (result.getData()!=null){
                            myMyBean=GsonDataInfo.getUserList(result.getData());
                            if (myMyBean!=null){
                                getView().Birthday(myMyBean.getBirthday());
                                // Codes 1, 2 and 3 each fill only one of A, B and C, so the
                                // concatenation is that single label. For example, marriage 2
                                // gives 未婚, and any other code gives an empty string.
                                String A="";
                                if (myMyBean.getMarriage().equals(1)){
                                    A="已婚";
                                }
                                String B="";
                                if (myMyBean.getMarriage().equals(2)){
                                    B="未婚";
                                }
                                String C="";
                                if (myMyBean.getMarriage().equals(3)){
                                    C="不详";
                                }
                                getView().Marriage(B+A+C);
                                String a="";
                                // Education arrives as a decimal string such as 4.0, so it is
                                // matched as text: 4.0 gives 中专, while 4, or any value outside 1.0
                                // to 10.0, gives an empty label.
                                String education=myMyBean.getEducation();
                                if (education.equals("1.0")){
                                    a="小学";
                                }
                                String b="";
                                if (education.equals("2.0")){
                                    b="初中";
                                }
                                String c="";
                                if (education.equals("3.0")){
                                    c="高中";
                                }
                                String d="";
                                if (education.equals("4.0")){
                                    d="中专";
                                }
                                String e="";
                                if (education.equals("5.0")){
                                    e="技校";
                                }
                                String f="";
                                if (education.equals("6.0")){
                                    f="专科";
                                }
                                String g="";
                                if (education.equals("7.0")){
                                    g="本科";
                                }
                                String h="";
                                if (education.equals("8.0")){
                                    h="研究生";
                                }
                                String i="";
                                if (education.equals("9.0")){
                                    i="硕士";
                                }
                                String j="";
                                if (education.equals("10.0")){
                                    j="博士";
                                }
                                getView().Education(a+b+c+d+e+f+g+h+i+j);
                                getView().Card_no(myMyBean.getCard_no());
                                getView().Service_unit(myMyBean.getService_unit());
                                getView().Positions(myMyBean.getPosition());
                                getModel().setUserInfo(myMyBean);
                            }
                        }
                    }
                    @Override
                    public void onFailure(String message, int errorCode, boolean isNetWorkError) {
                        RetrafitErr.handleErrCode(errorCode,message);
                    }
                });
    }
    /**
     * 保存个人信息
     */
    public void getuser(){
        // All six values are read from the view at call time and passed in this order: birthday,
        // card number, education, service unit, position, marriage.
        getModel().getAlteruser(getView().getBirthday(),getView().getCard_no(),getView().getEducation()
                ,getView().getService_unit(),getView().getPositions(),getView().getMarriage())//婚姻
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        // Only a response that carries data counts as saved. The toast shows and
                        // the view's Save is called; with null data nothing happens.
                        if (result.getData()!=null){
                            ToastUtils.showLong("保存成功");
                            getView().Save();
                        }
                    }

                    @Override
                    public void onFailure(String message, int errorCode, boolean isNetWorkError) {
                        RetrafitErr.handleErrCode(errorCode,message);
                    }
                });
    }
    /**
     * 获取文化程度列表
     */
    public void getCommunityList() {
        // Education options with ids 1 to 10, in the same order and with the same labels as the
        // codes decoded in getListInfo.
        List<XuanZeBean> listBeans = new ArrayList<>();
        listBeans.add(new XuanZeBean(1, "小学"));
        listBeans.add(new XuanZeBean(2, "初中"));
        listBeans.add(new XuanZeBean(3, "高中"));
        listBeans.add(new XuanZeBean(4, "中专"));
        listBeans.add(new XuanZeBean(5, "技校"));
        listBeans.add(new XuanZeBean(6, "专科"));
        listBeans.add(new XuanZeBean(7, "本科"));
        listBeans.add(new XuanZeBean(8, "研究生"));
        listBeans.add(new XuanZeBean(9, "硕士"));
        listBeans.add(new XuanZeBean(10, "博士"));
        getModel().setWenHuaList(listBeans);
        if (listBeans.size() != 0) {
            String a="";
            // Needs myMyBean from a successful getListInfo, since its education code picks the
            // preselected label.
            String education=myMyBean.getEducation();
            if (education.equals("1.0")){
                a="小学";
            }
            String b="";
            if (education.equals("2.0")){
                b="初中";
            }
            String c="";
            if (education.equals("3.0")){
                c="高中";
            }
            String d="";
            if (education.equals("4.0")){
                d="中专";
            }
            String e="";
            if (education.equals("5.0")){
                e="技校";
            }
            String f="";
            if (education.equals("6.0")){
                f="专科";
            }
            String g="";
            if (education.equals("7.0")){
                g="本科";
            }
            String h="";
            if (education.equals("8.0")){
                h="研究生";
            }
            String i="";
            if (education.equals("9.0")){
                i="硕士";
            }
            String j="";
            if (education.equals("10.0")){
                j="博士";
            }
            // At most one part is non-empty, so this is the current label; for example, 7.0 gives
            // 本科. When the code matches none of them, the model's label array is indexed by
            // getComunityCheck, which must then be a valid position in it.
            String defaultValue=a+b+c+d+e+f+g+h+i+j;
            if (TextUtils.isEmpty(defaultValue)) {
                defaultValue = getModel().getWenHuaList()[getModel().getComunityCheck()];
            }
            // COMMUNITY_TAG marks this dialog as the education picker.
            getView().showPickAreaDialog(getModel().getWenHuaList(), defaultValue, COMMUNITY_TAG,  COMMUNITY_TITLE);
        }
    }
    /**
     * 当数据一有更改或者选择器的数据变化时，保存值到model中
     */
    public void setCommunityInfo() {
        // Shows the value the picker last stored in the model as its default. setWenHuaId takes no
        // argument, so it works from that same model state.
        getView().setWenHua(getModel().getDefaultValue());
        getModel().setWenHuaId();
    }
    /**
     * 获取婚姻列表
     */
    public void getHunYinList() {
        // Marriage options with ids 1 to 3, matching the codes decoded in getListInfo.
        List<XuanZeBean> listBeans = new ArrayList<>();
        listBeans.add(new XuanZeBean(1, "已婚"));
        listBeans.add(new XuanZeBean(2, "未婚"));
        listBeans.add(new XuanZeBean(3, "不详"));
        getModel().setHunYinList(listBeans);
        if (listBeans.size() != 0) {
            String a="";
            // Needs myMyBean. For example, marriage 3 preselects 不详, and an unmatched code falls
            // back to the label at getHunYinCheck in the model's array.
            Integer hunyin=myMyBean.getMarriage();
            if (hunyin.equals(1)){
                a="已婚";
            }
            String b="";
            if (hunyin.equals(2)){
                b="未婚";
            }
            String c="";
            if (hunyin.equals(3)){
                c="不详";
            }
            String defaultValue=a+b+c;
            if (TextUtils.isEmpty(defaultValue)) {
                defaultValue = getModel().getHunYinList()[getModel().getHunYinCheck()];
            }
            // COMMUNITY_TAGS marks this dialog as the marriage picker.
            getView().showPickAreaDialog(getModel().getHunYinList(), defaultValue, COMMUNITY_TAGS,  COMMUNITY_TITLES);
        }
    }
    /**
     * 婚姻
     */

    public void setHunYinInfo() {
        // Same order as setCommunityInfo: the stored default goes to the view, then the model
        // records the marriage id.
        getView().setHunYin(getModel().getDefaultValue());
        getModel().setHunYinId();
    }
}
