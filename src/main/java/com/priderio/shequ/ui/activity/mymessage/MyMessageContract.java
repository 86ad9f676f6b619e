/*
 * Declares the two sides of the profile screen's MVP split. The view exposes setters the presenter
 * calls with loaded values and getters it reads when saving. The model exposes two network calls
 * plus the picker state: a shared default value and the lists of choices.
 */
package com.priderio.shequ.ui.activity.mymessage;

import com.priderio.shequ.bean.MyMyBean;
import com.priderio.shequ.bean.XuanZeBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface MyMessageContract {

    interface View extends IView {
        void Birthday(String sr);//出生年月
        void Marriage(String hy);//婚姻
        void Education(String wh);//文化
        void Card_no(String card);//身份证
        void Service_unit(String servic);//单位
        void Positions(String zy);//职业
        void Save();//保存
        String getBirthday();
        String getCard_no();
        /**
         * Education and marital status come back as numeric codes, 0 when the text matches no
         * known label.
         */
        Integer getEducation();
        String getService_unit();
        String getPositions();
        Integer getMarriage();
        /**
         * tag selects which presenter confirm call the implementation runs, 1 or 2; a null list
         * shows no dialog.
         */
        void showPickAreaDialog(String[] areaList, String defaultValue, int tag,String name);
        void setWenHua(String equeation);
        void setHunYin(String marriage);
    }

    interface Model extends IModel {
       Observable<BaseHttpResult> getMyMy();
        /**
         * Education and marriage here are the numeric codes from the view getters, passed in this
         * order to the update request.
         */
        Observable<BaseHttpResult> getAlteruser(String birthday,String card_no,int education,String service_unit,String positions,int marriage);
        void setWenHuaList(List<XuanZeBean> communityList);
        void setDefaultValue(String equeation);
        String getDefaultValue();
        void setWenHuaId();
        String[] getWenHuaList();
        int getComunityCheck();
        void setHunYinList(List<XuanZeBean> hunYingList);
        void setHunYinId();
        String[] getHunYinList();
        int getHunYinCheck();
        String getBirthday();
        void setUserInfo(MyMyBean userInfo);

    }

}
