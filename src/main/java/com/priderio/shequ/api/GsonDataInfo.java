/*
 * Converts the untyped data payloads of network responses into the app's bean classes with Gson.
 * Almost every method follows one pattern: a null payload returns null, and any other payload is
 * serialized to JSON text and parsed again into the target type, so bean fields are matched to
 * JSON keys by name. The methods that return lists pass a TypeToken so Gson knows the element
 * type. getConversationList is different: it walks the JSON by hand with org.json, fills the
 * conversation, user and message beans field by field, and returns an empty list instead of null.
 * Each call builds its own Gson, so no state is shared and no call order is needed.
 */
package com.priderio.shequ.api;

import com.priderio.shequ.bean.AdvertBean;
import com.priderio.shequ.bean.AgreementInfoBean;
import com.priderio.shequ.bean.AliPayDataBean;
import com.priderio.shequ.bean.AreaBean;
import com.priderio.shequ.bean.BraceletShareBean;
import com.priderio.shequ.bean.ChatUserInfoBean;
import com.priderio.shequ.bean.CommunityEventsBean;
import com.priderio.shequ.bean.ConversationListBean;
import com.priderio.shequ.bean.DetailBean;
import com.priderio.shequ.bean.DetailsBean;
import com.priderio.shequ.bean.ExerciseBean;
import com.priderio.shequ.bean.HomeBean;
import com.priderio.shequ.bean.HomeHouseBean;
import com.priderio.shequ.bean.HopeTimeRightBean;
import com.priderio.shequ.bean.HousesListBean;
import com.priderio.shequ.bean.IMUserSignBean;
import com.priderio.shequ.bean.LastMessageBean;
import com.priderio.shequ.bean.LastMsgKeyBean;
import com.priderio.shequ.bean.LifeBean;
import com.priderio.shequ.bean.LoginBean;
import com.priderio.shequ.bean.ManagerBean;
import com.priderio.shequ.bean.MsgBodyBean;
import com.priderio.shequ.bean.MsgContentBean;
import com.priderio.shequ.bean.MyExerciseBean;
import com.priderio.shequ.bean.MyImageBean;
import com.priderio.shequ.bean.MyMyBean;
import com.priderio.shequ.bean.NewsReceivedDetailsBean;
import com.priderio.shequ.bean.NewsTypeBean;
import com.priderio.shequ.bean.NoticesBean;
import com.priderio.shequ.bean.PayBean;
import com.priderio.shequ.bean.PersonalBean;
import com.priderio.shequ.bean.ProfileBean;
import com.priderio.shequ.bean.RegistDeviceBean;
import com.priderio.shequ.bean.ReportListBean;
import com.priderio.shequ.bean.SayBean;
import com.priderio.shequ.bean.ScanCodeBean;
import com.priderio.shequ.bean.SeedSayBean;
import com.priderio.shequ.bean.ServiceListBean;
import com.priderio.shequ.bean.ShareBean;
import com.priderio.shequ.bean.SignIdBean;
import com.priderio.shequ.bean.UserProfileBean;
import com.priderio.shequ.bean.VersionBean;
import com.priderio.shequ.bean.WxPayBean;
import com.priderio.shequ.bracelet.bean.BloodsBean;
import com.priderio.shequ.bracelet.bean.BraceletBean;
import com.priderio.shequ.bracelet.bean.HeartsBean;
import com.priderio.shequ.bracelet.bean.OxygensBean;
import com.priderio.shequ.bracelet.bean.SleepBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static methods and no fields, so it needs no instance and no setup before use.
 */
public class GsonDataInfo {

    /**
     * 绑定解绑音箱
     *
     * @param data
     * @return
     */
    public static RegistDeviceBean getRegistDeviceInfo(Object data) {
        // Starts as null, so a null payload gives a null result; callers must check for null
        // before using it.
        RegistDeviceBean registDeviceBean = null;
        if (data != null) {
            Gson gson = new Gson();
            // Serializing first turns the payload, whatever its runtime type, back into JSON text
            // that Gson can then map onto the target bean.
            String json = gson.toJson(data);
            // Gson fills fields whose names match JSON keys. It ignores keys that have no matching
            // field, and fields with no key keep their default values. A payload whose shape does
            // not fit, such as an array where an object is expected, makes fromJson throw
            // JsonSyntaxException, and this method does not catch it.
            registDeviceBean = gson.fromJson(json, RegistDeviceBean.class);
        }
        return registDeviceBean;

    }
    /**
     * Unlike the neighbouring methods it has no doc comment, but it uses the same null check and
     * round trip, here into AgreementInfoBean.
     */
    public static AgreementInfoBean getAgreement(Object data) {
        AgreementInfoBean agreementInfoBean = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            agreementInfoBean = gson.fromJson(json, AgreementInfoBean.class);
        }
        return agreementInfoBean;
    }

    /**
     * 登录
     *
     * @param data
     * @return
     */
    public static LoginBean getLoginInfo(Object data) {
        // For a login response the same rule holds: only a null payload leaves this null, and a
        // non-null payload yields a bean even if none of its keys match.
        LoginBean loginBean = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            loginBean = gson.fromJson(json, LoginBean.class);
        }

        return loginBean;
    }

    /**
     * 首页信息
     *
     * @param data
     * @return
     */
    public static HomeBean getHome(Object data) {
        HomeBean homeBean = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            homeBean = gson.fromJson(json, HomeBean.class);
        }
        return homeBean;
    }


    /**
     * Parses the payload into a single HousesListBean, so the payload must be a JSON object even
     * though the result holds a list of houses.
     */
    public static HousesListBean getHousesList(Object data) {
        HousesListBean housesListBean = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            housesListBean = gson.fromJson(json, HousesListBean.class);
        }
        return housesListBean;
    }
    /**
     * 行政区域
     *
     * @param data
     * @return
     */
    public static List<AreaBean> getAreaBeanList(Object data) {
        List<AreaBean> areaBeans = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            // The anonymous TypeToken subclass keeps the generic element type at run time. Passing
            // List.class instead would leave each element as Gson's generic map type rather than
            // AreaBean.
            Type type = new TypeToken<List<AreaBean>>() {
            }.getType();
            // An empty JSON array gives an empty list, not null. Only a null payload leaves
            // areaBeans null, so callers must handle both cases.
            areaBeans = gson.fromJson(json, type);
        }
        return areaBeans;

    }

    /**
     * 检查版本更新
     *
     * @param data
     * @return
     */
    public static VersionBean getVersionInfo(Object data) {
        VersionBean bean = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            bean = gson.fromJson(json, VersionBean.class);

        }
        return bean;
    }

    //我的页面数据

    public static MyMyBean getUserList(Object data) {
        MyMyBean myMyBean = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            myMyBean = gson.fromJson(json, MyMyBean.class);

        }
        return myMyBean;
    }

    //我的家列表
    public static HomeHouseBean getAddressList(Object data) {
        // Also returns a single bean, HomeHouseBean, for the house list; any list inside it comes
        // from the bean's own fields.
        HomeHouseBean homeHouseBean = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            homeHouseBean = gson.fromJson(json, HomeHouseBean.class);
        }
        return homeHouseBean;
    }

    //服务清单
    public static ServiceListBean getServiceList(Object data) {
        ServiceListBean serviceListBean = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            serviceListBean = gson.fromJson(json, ServiceListBean.class);
        }
        return serviceListBean;
    }
    //我的相册

    public static MyImageBean getImageList(Object data) {
        MyImageBean myImageBean = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            myImageBean = gson.fromJson(json, MyImageBean.class);
        }
        return myImageBean;
    }



    //公告
    public static NoticesBean getNotice (Object data){
        // Like the other object parsers, a payload that serializes to a JSON array here would
        // throw instead of returning null.
        NoticesBean noticesBean = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            noticesBean = gson.fromJson(json, NoticesBean.class);

        }
        return noticesBean;
    }

    /**
     * 获取IM用户签名返回数据解析
     */

    public static IMUserSignBean getIMUserSign (Object data){
        IMUserSignBean imUserSignBean = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            imUserSignBean = gson.fromJson(json, IMUserSignBean.class);

        }
        return imUserSignBean;
    }


    /**
     * Reads the JSON by hand instead of mapping it with Gson. The payload is serialized to text,
     * reopened as a JSONArray, and each element is read with opt* getters, which give 0, 0L or an
     * empty string when a key is missing.
     */
    public static List<ConversationListBean> getConversationList(Object data) {
        // Created before parsing, so a null payload or a parse failure still returns an empty,
        // usable list.
        List<ConversationListBean> conversationListBeans = new ArrayList<>();
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            try {
                // The payload must serialize to a JSON array. A JSON object or other value throws
                // JSONException here, which the catch below absorbs.
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    ConversationListBean conversationListBean = new ConversationListBean();
                    // Each element is expected to be a JSON object; the cast accepts nothing else.
                    JSONObject object = (JSONObject) jsonArray.get(i);

                    // A missing message_id or unread becomes 0, a missing MsgTime becomes 0L and a
                    // missing MsgKey becomes an empty string, so absent keys do not stop the loop.
                    conversationListBean.setMessage_id(object.optInt("message_id"));
                    conversationListBean.setUnread(object.optInt("unread"));
                    conversationListBean.setMsgTime(object.optLong("MsgTime"));
                    conversationListBean.setMsgKey(object.optString("MsgKey"));


                    // userProfile is read as a nested object, and its five string fields are
                    // copied into a new UserProfileBean attached to the conversation.
                    JSONObject object1 = object.optJSONObject("userProfile");//用户对象

                    UserProfileBean userProfileBean = new UserProfileBean();
                    userProfileBean.setNick(object1.optString("nick"));
                    userProfileBean.setReal_name(object1.optString("real_name"));
                    userProfileBean.setAvatar(object1.optString("avatar"));
                    userProfileBean.setUserType(object1.optString("userType"));
                    userProfileBean.setUserID(object1.optString("userID"));
                    conversationListBean.setUserProfile(userProfileBean);

                    JSONObject object2 = object.optJSONObject("lastMessage");//消息体
                    LastMessageBean lastMessageBean = new LastMessageBean();
                    object2.optString("");


                    // Only the first MsgBody entry is used, so the bean's MsgBody list never has
                    // more than one element.
                    JSONArray array = object.optJSONArray("MsgBody");
                    // An element whose MsgBody is missing or empty is never added to the result,
                    // so the returned list can be shorter than the JSON array. For example, a
                    // three-element array where only the second element has MsgBody returns one
                    // conversation.
                    if (array != null && array.length() > 0) {
                        JSONObject object3 = (JSONObject) array.get(0);
                        if (object3 != null) {
                            MsgBodyBean msgBodyBean = new MsgBodyBean();
                            msgBodyBean.setMsgType(object3.optString("MsgType"));
                            JSONObject object4 = object3.optJSONObject("MsgContent");
                            MsgContentBean msgContentBean = new MsgContentBean();
                            // Data and Text become empty strings when they are absent from
                            // MsgContent.
                            msgContentBean.setData(object4.optString("Data"));
                            msgContentBean.setText(object4.optString("Text"));
                            msgBodyBean.setMsgContent(msgContentBean);
                            List<MsgBodyBean> list = new ArrayList<>();
                            list.add(msgBodyBean);
                            conversationListBean.setMsgBody(list);
                        }

                        conversationListBeans.add(conversationListBean);
                    }
                }


            } catch (JSONException e) {
                // A JSONException ends the loop early, and the conversations added before it are
                // still returned.
                e.printStackTrace();
            }


        }
        return conversationListBeans;
    }

    /**
     * 客服接口
     *
     * @param data
     * @return
     */
    public static ManagerBean getManagerInfo(Object data) {
        // Customer-service data goes through the same round trip, into ManagerBean.
        ManagerBean managerBean = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            managerBean = gson.fromJson(json, ManagerBean.class);
        }
        return managerBean;
    }

    public static LastMsgKeyBean getLastMsgKey(Object data) {
        LastMsgKeyBean lastMsgKeyBean = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            lastMsgKeyBean = gson.fromJson(json, LastMsgKeyBean.class);
        }
        return lastMsgKeyBean;
    }

    public static ChatUserInfoBean getChatUserInfo(Object data) {

        ChatUserInfoBean chatUserInfoBean = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            chatUserInfoBean = gson.fromJson(json, ChatUserInfoBean.class);
        }
        return chatUserInfoBean;
    }

    //获取微信支付数据
    public static WxPayBean getwxpay(Object data) {

        // The WeChat pay payload is rebuilt as WxPayBean. Any field names it needs for the payment
        // call must match the JSON keys exactly, or those fields stay at their defaults.
        WxPayBean wxPayBean = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            wxPayBean = gson.fromJson(json, WxPayBean.class);
        }
        return wxPayBean;
    }

    public static ExerciseBean getExerciseInfo(Object data) {
        ExerciseBean bean = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            bean = gson.fromJson(json, ExerciseBean.class);
        }
        return bean;
    }

    /**
     * 预购清单详情
     *
     * @param data
     * @return
     */
    public static DetailBean getdetailInfo(Object data) {
        DetailBean detailBean = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            detailBean = gson.fromJson(json, DetailBean.class);
        }
        return detailBean;
    }

    /**
     * 预购清单我的
     *
     * @param data
     * @return
     */
    public static MyExerciseBean getMyExerciseInfo(Object data) {
        // The result is one MyExerciseBean built from the whole payload; a null payload gives
        // null.
        MyExerciseBean myExerciseBean = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            myExerciseBean = gson.fromJson(json, MyExerciseBean.class);
        }
        return myExerciseBean;
    }


    /**
     * 个人账户信息
     *
     * @param data
     * @return
     */
    public static ProfileBean getProfileInfo(Object data) {
        ProfileBean profileBean = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            profileBean = gson.fromJson(json, ProfileBean.class);
        }
        return profileBean;
    }

    //支付接口
    public static PayBean getpayInfo(Object data) {
        PayBean payBean = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            payBean = gson.fromJson(json, PayBean.class);
        }
        return payBean;
    }

    //支付宝返回数据
    public static AliPayDataBean toAliPayData(Object data) {
        // The Alipay payload is mapped the same way; any key without a matching field in
        // AliPayDataBean is dropped.
        AliPayDataBean aliPayDataBean = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            aliPayDataBean = gson.fromJson(json, AliPayDataBean.class);
        }
        return aliPayDataBean;
    }

    public static SignIdBean toSignIdData(Object data) {
        SignIdBean bean = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            bean = gson.fromJson(json, SignIdBean.class);
        }
        return bean;
    }
    /*手环*/

    /**
     * 获取历史数据
     *
     */
    public static SleepBean getBraceletCountGetList(Object data){
        // The payload is parsed as one SleepBean object, so a history payload that arrives as a
        // JSON array would throw instead.
        SleepBean bean = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            bean = gson.fromJson(json, SleepBean.class);
        }
        return bean;
    }
    /**
     * 最新数据包
     *
     */

    public static BraceletBean getbraceletCountGetLast(Object data){
        BraceletBean bean = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            bean = gson.fromJson(json, BraceletBean.class);

        }
        return bean;
    }

    /**
     * 获取心率数据
     */
    public static HeartsBean getHearts(Object data){
        // Heart-rate, blood-pressure and blood-oxygen data each go into their own bean type, but
        // through the identical round trip.
        HeartsBean bean = null;
        if (data != null){
            Gson gson = new Gson();
            String json = gson.toJson(data);
            bean = gson.fromJson(json,HeartsBean.class);

        }
        return bean;
    }
    /**
     * 血压数据
     */
    public static BloodsBean getBloods(Object data){
        BloodsBean bean = null;
        if (data != null){
            Gson gson = new Gson();
            String json = gson.toJson(data);
            bean = gson.fromJson(json,BloodsBean.class);

        }
        return bean;
    }
    /**
     * 血氧数据
     */
    public static OxygensBean getOxygens(Object data){
        OxygensBean bean = null;
        if (data != null){
            Gson gson = new Gson();
            String json = gson.toJson(data);
            bean = gson.fromJson(json,OxygensBean.class);

        }
        return bean;
    }

    /**
     * 广告支持数据
     * @param data
     * @return
     */
    public static AdvertBean getAdver(Object data){
        AdvertBean bean = null;
        if (data != null){
            Gson gson = new Gson();
            String json = gson.toJson(data);
            bean = gson.fromJson(json,AdvertBean.class);

        }
        return bean;
    }

    /**
     * 办证生活数据
     */
    public static LifeBean getLifeInfo(Object data) {
        LifeBean lifeBean = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            lifeBean = gson.fromJson(json, LifeBean.class);
        }
        return lifeBean;
    }
    //分享数据获取(手环)
    public static BraceletShareBean getBraceletShare(Object data){
        // Share data for the bracelet is parsed into BraceletShareBean, which is separate from the
        // general ShareBean used by getShareInfo.
        BraceletShareBean bean = null;
        if (data != null){
            Gson gson = new Gson();
            String json = gson.toJson(data);
            bean= gson.fromJson(json,BraceletShareBean.class);
        }
        return bean;
    }


    //精彩邻里详情获取
    public static DetailsBean getdetailsInfo(Object data) {
        DetailsBean detailsBean = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            detailsBean = gson.fromJson(json, DetailsBean.class);
        }
        return detailsBean;
    }

    /*邻里说*/

    public static List<SayBean> getSayList(Object data) {
        List<SayBean> areaBeans = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            // Uses the same TypeToken approach as getAreaBeanList, with SayBean elements. Without
            // it the list elements would not be SayBean.
            Type type = new TypeToken<List<SayBean>>() {
            }.getType();
            areaBeans = gson.fromJson(json, type);
        }
        return areaBeans;

    }
    //个人中心列表(他的邻里说)
    public static PersonalBean getPersonalInfo(Object data) {
        PersonalBean personalBean = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            personalBean = gson.fromJson(json, PersonalBean.class);
        }
        return personalBean;
    }
    //发布邻里说
    public static SeedSayBean getSeedSayInfo(Object data) {
        SeedSayBean seedSayBean = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            seedSayBean = gson.fromJson(json, SeedSayBean.class);
        }
        return seedSayBean;
    }
    //扫一扫绑定列表
    public static ScanCodeBean getScanCodeList(Object data) {
        // The scan-code list comes back as one ScanCodeBean object, not a Java list.
        ScanCodeBean scanCodeBean = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            scanCodeBean = gson.fromJson(json, ScanCodeBean.class);

        }
        return scanCodeBean;
    }
    //分享
    public static ShareBean getShareInfo(Object data) {
        ShareBean shareBean = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            shareBean = gson.fromJson(json, ShareBean.class);
        }
        return shareBean;
    }

    /*小区活动*/
    public static CommunityEventsBean getCommunityEvents(Object data) {
        CommunityEventsBean communityEventsBean = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            communityEventsBean = gson.fromJson(json, CommunityEventsBean.class);
        }
        return communityEventsBean;
    }


    /**
     * 时间列表
     *
     * @param data
     * @return
     */
    public static List<HopeTimeRightBean> getHopeTimeList(Object data) {
        List<HopeTimeRightBean> hopeTimeRightBeans = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            // The TypeToken gives Gson the HopeTimeRightBean element type. As with the other list
            // methods, an empty array gives an empty list, and only a null payload gives null.
            Type type = new TypeToken<List<HopeTimeRightBean>>() {
            }.getType();
            hopeTimeRightBeans = gson.fromJson(json, type);
        }
        return hopeTimeRightBeans;

    }

    /*获取消息类型数据*/
    public static NewsTypeBean getNewsType(Object data) {
        NewsTypeBean newsTypeBean = null;
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            newsTypeBean = gson.fromJson(json, NewsTypeBean.class);
        }
        return newsTypeBean;

    }
    /*我的消息页面*/
    public static NewsReceivedDetailsBean getReceivedDetails(Object data){
        NewsReceivedDetailsBean bean = null;
        if (data != null){
            Gson gson = new Gson();
            String json = gson.toJson(data);
            bean = gson.fromJson(json,NewsReceivedDetailsBean.class);
        }
        return bean;
    }

    public static ReportListBean getReportList(Object data){
        ReportListBean bean = null;
        if (data != null){
            Gson gson = new Gson();
            String json = gson.toJson(data);
            // The last parser follows the shared pattern: a null payload returns null, and any
            // other payload is rebuilt as ReportListBean.
            bean = gson.fromJson(json,ReportListBean.class);
        }
        return bean;
    }

}
