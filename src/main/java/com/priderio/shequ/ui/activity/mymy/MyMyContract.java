/*
 * Declares both halves of the basic profile screen. View receives server values and gives back
 * edited ones. Model offers the network calls, each an Observable of BaseHttpResult, and holds the
 * state of a value picker. A save pairs getAlteruser's three arguments with the View getters
 * getAvatar, getReal_name and getGender.
 */
package com.priderio.shequ.ui.activity.mymy;

import com.priderio.shequ.bean.XuanZeBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface MyMyContract {
    /**
     * Calls the presenter makes on the screen: setters push loaded values in, and getters read
     * current input for a save.
     */
    interface View extends IView {

        void Phone(String phone2);
        void Head(String headImage);
        void Name(String name);
        /**
         * Boxed, so a missing gender can arrive as null.
         */
        void Sex(Integer sexN);
        /**
         * Hands over the avatar upload state; MyMyActivity stores it and starts a save right away.
         */
        void showImgPD(String PD);
        void Save();
        /***
         * 上传图片成功
         */
        void showUploadImgSuccess(String url);

        /**
         * These three getters supply the avatar, name and gender, in the order getAlteruser takes
         * them.
         */
        String getAvatar();

        String getReal_name();

        int getGender();

        /**
         * 设置性别选中的名称
         */
        void setSexTitle(String title);

        /**
         * 显示弹出显示的内容
         *
         * @param temps
         * @param defaultValue
         * @param position
         * @param title
         */
        void showPickAreaDialog(String[] temps, String defaultValue, int position, String title);
        /**
         * 获取图片
         */
        void showTakePhotoPop();
}
    /**
     * The picker methods keep the option list, the chosen value and the selected position in the
     * model between opening the dialog and confirming it.
     */
    interface Model extends IModel {
        /**
         * 修改
         */
        Observable<BaseHttpResult> getAlteruser(String avatar, String real_name, int gender);
        /**
         * 个人信息主页面
         */
        Observable<BaseHttpResult> getMyMy();
        /**
         * 上传头像
         * @param token
         * @param requestBody
         * @return
         */
        Observable<BaseHttpResult> getFile(String token, RequestBody requestBody);
        /**
         * 设置和获取性别的选择数据
         *
         * @param sexList
         */
        void setSexList(List<XuanZeBean> sexList);
        /**
         * Labels as a String array, the form showPickAreaDialog takes, while the setter takes
         * XuanZeBean entries.
         */
        String[] getSexList();

        /**
         * 获取和设置选中的性别id
         */
        void setSexId();

        /**
         * 设置默认的选中参数
         *
         * @param selectId
         */
        void setDefaultValue(String selectId);

        /**
         * 获取默认的选中参数
         *
         * @return
         */
        String getDefaultValue();

        /**
         * 获取小区的选择选中位置
         */
        int getComunityCheck();
    }
}
