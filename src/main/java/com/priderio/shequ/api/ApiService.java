/*
 * Declares the app's HTTP endpoints for Retrofit, which builds an implementation in which every
 * method returns an RxJava Observable of the same BaseHttpResult type; the request is made when
 * the Observable is subscribed. Parameters reach the server in three ways: @Query adds URL query
 * parameters, @Field adds form-encoded body fields and needs @FormUrlEncoded on the same method,
 * and @Body sends a RequestBody as the whole body. Paths that start with a slash resolve from the
 * host root, while paths without one resolve relative to the base URL's path.
 */
package com.priderio.shequ.api;

import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * This POST sends no parameters and no body.
     */
    @POST("api/CloudCategoryList")
    Observable<BaseHttpResult> getSayList();


    /**
     * Both values travel as query parameters in the URL rather than in a form body, even though
     * the method is POST.
     */
    @POST("api/getMsgKey")//To_Account为对方id   MsgTime 两个账号最后一条消息发送时间
    Observable<BaseHttpResult> getMsgKey(@Query("To_Account") String To_Account, @Query("MsgTime") String MsgTime);


    /**
     * The key goes in the query string, and nothing is sent in the body.
     */
    @POST("api/updateMsgKey")//消息保存接口
    Observable<BaseHttpResult> setMsgRead(@Query("LastMsgKey") String LastMsgKey);


    /**
     * The chat account id is sent as the account query parameter, using the same POST-with-query
     * pattern as the two message key calls above.
     */
    @POST("api/getInfo")
    Observable<BaseHttpResult> getChatName(@Query("account") String account);


    /**
     * Because of the leading slash, this and the other /api/ paths skip any path segment the base
     * URL has. With a base path of /v1/, "api/x" becomes /v1/api/x, but "/api/x" stays /api/x;
     * when the base path is only /, both forms give the same URL.
     */
    @GET("/api/wgy")
    Observable<BaseHttpResult> getManagerInfo();

    /**
     * The int page is added to the query string as-is, so the caller keeps track of which page
     * comes next.
     */
    @GET("/api/notices")
    Observable<BaseHttpResult> getnotices(@Query("page") int page);//系统消息

    /**
     * Paged the same way as getnotices, with one page per call chosen by the page query parameter.
     */
    @GET("/api/exerciseList")
    Observable<BaseHttpResult> getCommunityEvents(@Query("page") int page);

    @GET("/api/myActivityList")
    Observable<BaseHttpResult> getMyActivityList(@Query("page") int page);

    /**
     * The parameter is named page but is sent as activity_id, so callers pass an activity id here.
     */
    @GET("/api/longPicDetail")
    Observable<BaseHttpResult> getExerciseDetail(@Query("activity_id") int page);

    /**
     * Looks up one of the user's own sign-ups by sign_id, the same kind of id that getAppPayNow
     * and delMyActivity take.
     */
    @GET("/api/myActivityDetail")
    Observable<BaseHttpResult> getprofilePay(@Query("sign_id") int sign_id);


    /**
     * Retrofit replaces {id} in the path with the int, so id 42 requests /api/notice/42.
     */
    @GET("/api/notice/{id}")
    Observable<BaseHttpResult> getDetails(@Path("id") int id);


    /**
     * type goes in the query string while mFile is the entire request body; because there is no
     * multipart annotation, the media type is whatever the caller gave the RequestBody.
     */
    @POST("api/images")
    Observable<BaseHttpResult> getMyImage(@Query("type") String type, @Body RequestBody mFile);


    /**
     * Sends the phone number and code as the form fields tel and code; pwLogin is the password
     * variant and uses a different path.
     */
    @FormUrlEncoded
    @POST("api/UserInfo/appMobileLogin")
    Observable<BaseHttpResult> accountLogin(@Field("tel") String tel, @Field("code") String code);


    /**
     * Sends the scanned text as the single form field url.
     */
    @FormUrlEncoded
    @POST("api/scanCode")
    Observable<BaseHttpResult> getScanCode(@Field("url") String url);

    /**
     * This call has no parameters and a relative path, so it resolves under the base URL's path.
     */
    @GET("api/appIndex")
    Observable<BaseHttpResult> getHome();


    /**
     * 注册设备
     */
    @FormUrlEncoded
    @POST("api/registerDevice")
    Observable<BaseHttpResult> registDevice(@Field("id") String id
            , @Field("device_id") String device_id
            , @Field("push_id") String push_id
            , @Field("push_platform") String push_platform
            , @Field("push_channel") String push_channel
            , @Field("app_type") String app_type
            , @Field("app_channel") String app_channel
            , @Field("app_version") String app_version
            , @Field("sysver") String sysver);

    /**
     * 服务记录
     */
    @GET("api/servicelistAndroid")
    Observable<BaseHttpResult> getServiceData(@Query("cms_type") int cms_type);


    /**
     * 社区资讯查询
     */
    @FormUrlEncoded
    @POST("api/newestList")
    Observable<BaseHttpResult> getLifeData(@Field("limit") int limit, @Field("page") int page);

    /**
     * formId is sent under the field name id.
     */
    @FormUrlEncoded
    @POST("api/newestDetail")
    Observable<BaseHttpResult> getLifeDetailData(@Field("id") int formId);

    /**
     * Both values are strings, and one endpoint serves every level, which is chosen by the level
     * parameter.
     */
    @GET("api/Area/getLinkData")
    Observable<BaseHttpResult> getComunityList(@Query("level") String level, @Query("id") String id);

    /**
     * Sends tel and id as form fields; bindPhone later sends the same id and tel together with the
     * received code.
     */
    @FormUrlEncoded
    @POST("api/UserInfo/verificationcode")
    Observable<BaseHttpResult> getVcode(@Field("tel") String tel, @Field("id") String id);

    @FormUrlEncoded
    @POST("api/UserInfo/bindphone")
    Observable<BaseHttpResult> bindPhone(@Field("id") String id, @Field("tel") String tel, @Field("code") String code);

    //获取登录验证码
    @GET("api/UserInfo/sendVerifyCode")
    Observable<BaseHttpResult> getLoginVcode(@Query("tel") String tel, @Query("time_stamp") String time_stamp, @Query("secret_string") String secret_string);

    /**
     * app登录授权
     */
    @FormUrlEncoded
    @POST("api/UserInfo/appLogin")
    Observable<BaseHttpResult> login(@Field("code") String code);

    /**
     * 手机号密码登录
     */
    @FormUrlEncoded
    @POST("api/UserInfo/appQuickLogin")
    Observable<BaseHttpResult> pwLogin(@Field("tel") String tel,@Field("password") String password);

    /**
     * 获取启动页广告
     */
    @GET("api/bootImg")
    Observable<BaseHttpResult> getAdvertData();

    /**
     * type is a string that selects which agreement is returned.
     */
    @GET("api/agreement")
    Observable<BaseHttpResult> getUserAgreement(@Query("type") String type);


    /**
     * 保存基础数据(用户)
     */
    @FormUrlEncoded
    @POST("api/user")
    Observable<BaseHttpResult> saveUserInfo(@Field("weight") int weight, @Field("height") int height);

    /**
     * A GET on api/user reads the user record, while the POST methods on the same path write parts
     * of it.
     */
    @GET("api/user")
    Observable<BaseHttpResult> getuser();


    /**
     * This is the same api/user POST as saveUserInfo with a different set of fields; Retrofit
     * sends only the fields a method declares, so each of these calls carries only its own subset.
     */
    @FormUrlEncoded
    @POST("api/user")
    Observable<BaseHttpResult> getalteruser(@Field("avatar") String avatar, @Field("real_name") String real_name, @Field("gender") int gender);


    /**
     * Six more profile fields go to api/user. education and marriage are sent as ints, while
     * birthday and card_no are strings whose format is whatever the caller produces.
     */
    @FormUrlEncoded
    @POST("api/user")
    Observable<BaseHttpResult> getalteruserMessage(@Field("birthday") String birthday, @Field("card_no") String card_no, @Field("education") int education, @Field("service_unit") String service_unit, @Field("position") String position, @Field("marriage") int marriage);

    /**
     * 保存目标数据
     */
    @FormUrlEncoded
    @POST("api/user")
    Observable<BaseHttpResult> saveGoalData(@Field("step") int value, @Field("consume") int consume, @Field("mileage") int mileage);

    /**
     * 添加我家
     */
    @FormUrlEncoded
    @POST("api/addMyHouse")
    Observable<BaseHttpResult> addMyHouse(@Field("house_id") String house_id
            , @Field("identity_type") String identity_type,
                                          @Field("confirm") String confirm);

    /**
     * 修改我家
     */
    @FormUrlEncoded
    @POST("api/editMyHouse")
    Observable<BaseHttpResult> editMyHouse(@Field("my_house_id") String my_house_id
            , @Field("house_id") String house_id,
                                           @Field("identity_type") String identity_type,
                                           @Field("confirm") String confirm);

    /**
     * 我家列表
     */
    @GET("api/myHouseList")
    Observable<BaseHttpResult> getHousesList();

    /**
     * 删除居住地址
     */
    @FormUrlEncoded
    @POST("api/delHouse")
    Observable<BaseHttpResult> delHouseInfo(@Field("my_house_id") String my_house_id);

    /**
     * my_house_id is sent as a query string, the same String id that the edit, delete and
     * default-address calls take.
     */
    @GET("api/myHouseAddress")
    Observable<BaseHttpResult> getmyHouseAddress(@Query("my_house_id") String my_house_id);

    /**
     * 设置默认地址
     */
    @GET("api/setDefaultAddress")
    Observable<BaseHttpResult> setDefaultAddress(@Query("my_house_id") String my_house_id);

    /**
     * 按状态获取报修列表
     */
    @FormUrlEncoded
    @POST("api/reportList")
    Observable<BaseHttpResult> getReportList(@Field("status") int status, @Field("sub_system_type") int sub_system_type, @Field("page") int page);

    /**
     * 维修申报
     */
    @FormUrlEncoded
    @POST("api/report")
    Observable<BaseHttpResult> getSubmit(@Field("name") String name,
                                         @Field("thing_address_id") String thing_address_id,
                                         @Field("category_id") int category_id,
                                         @Field("service_time_type") int service_time_type,
                                         @Field("service_time") String service_time,
                                         @Field("image") String image, @Field("reason") String reason, @Field("lat") String lat, @Field("lon") String lon);

    /**
     * 获取所有返修类型
     */
    @GET("api/classify")
    Observable<BaseHttpResult> getClassify();

    /**
     * 获取预计可维修时间
     */
    @GET("api/serviceTime")
    Observable<BaseHttpResult> getHopeTime();

    /**
     * 获取详情
     */
    @GET("api/reportDetail")
    Observable<BaseHttpResult> getReportDetail(@Query("id") int id);


    /**
     * 取消报修
     */
    @FormUrlEncoded
    @POST("api/cancelReport")
    Observable<BaseHttpResult> getCancelReport(@Field("id") int formId);


    /**
     * 更新设备信息
     */
    @FormUrlEncoded
    @POST("api/updateDevice")
    Observable<BaseHttpResult> checkVersion(@Field("id") String id);


    /**
     * 激活手环
     */
    @FormUrlEncoded
    @POST("api/braceletActBracelet")
    Observable<BaseHttpResult> activationBracelets(@Field("mac") String mac);


    /**
     * 上传手环数据
     */
    @FormUrlEncoded
    @POST("api/braceletCountAdd")
    Observable<BaseHttpResult> upLoadBraceletsData(@Field("type") String type,
                                                   @Field("mac") String mac, @Field("content") String content);

    /**
     * 上传手环数据
     */
    @FormUrlEncoded
    @POST("api/braceletCountAdd")
    Observable<BaseHttpResult> getbraceletCountAdd(@Field("type") String type,
                                                   @Field("mac") String mac, @Field("content") String content);

    /**
     * 获取手环数据的最后一条
     */
    @FormUrlEncoded
    @POST("api/braceletCountGetLast")
    Observable<BaseHttpResult> getbraceletCountGetLast(@Field("type") String type, @Field("mac") String mac);


    /**
     * 获取手环数据列表
     */
    @FormUrlEncoded
    @POST("api/braceletCountGetList")
    Observable<BaseHttpResult> getbraceletCountGetList(@Field("type") int type,
                                                       @Field("start") int start, @Field("end") int end, @Field("range") int range,
                                                       @Field("mac") String mac, @Field("page") int page);


    /**
     * 分享手环数据
     */
    @FormUrlEncoded
    @POST("api/braceletShare")
    Observable<BaseHttpResult> getbraceletShare(@Field("mac") String mac, @Field("type") int type);


    /**
     * article_id, options_id and my_house_id are ints here, unlike the String my_house_id used by
     * the house calls, so a caller holding a String id must parse it first.
     */
    @FormUrlEncoded
    @POST("api/CloudSignUp")
    Observable<BaseHttpResult> getCloudSignUp(@Field("article_id") int article_id,
                                              @Field("sign_up_time") String sign_up_time,
                                              @Field("options_id") int options_id,
                                              @Field("content") String content,
                                              @Field("my_house_id") int my_house_id);

    /**
     * 上传人脸照片
     */

    @POST("api/uploadFacePhoto")
    Observable<BaseHttpResult> upLoadImg(@Body RequestBody body);

    /**
     * 删除人脸照片
     */
    @GET("api/delFacePhoto")
    Observable<BaseHttpResult> delFaceImg();

    //获取IM用户签名
    @GET("/api/userSig")
    Observable<BaseHttpResult> getIMUserSign();

    //获取会话列表
    @POST("/api/getConversationList")
    Observable<BaseHttpResult> getConversationList();

    //拼团参与
    @FormUrlEncoded
    @POST("/api/appSignNow")
    Observable<BaseHttpResult> getAppSignNow(@Field("activity_id") int activity_id,
                                             @Field("type") int type);

    /**
     * 社区活动详情
     */
    @GET("/api/activityDetail")
    Observable<BaseHttpResult> getActivityDetail(@Query("activity_id") int activity_id);


    //报名接口
    @FormUrlEncoded
    @POST("/api/appPayNow")
    Observable<BaseHttpResult> getAppPayNow(@Field("sign_id") int sign_id,
                                            @Field("type") int type);


    //删除拼团
    @GET("/api/delMyActivity")
    Observable<BaseHttpResult> delMyActivity(@Query("sign_id") int sign_id);


    /**
     * Takes no parameters, unlike getServiceData, which needs cms_type.
     */
    @GET("/api/servicelistAndroidNew")
    Observable<BaseHttpResult> getServiceNew();


    /**
     * 签收
     */
    @FormUrlEncoded
    @POST("/api/receive")
    Observable<BaseHttpResult> getSignfor(@Field("sign_id") int formId);


    /**
     * 获取我说文章分享图片
     */
    @GET("api/CloudArticleShare")
    Observable<BaseHttpResult> getShareImage(@Query("id") int id);

    /**
     * 获取我说文章列表
     */
    @FormUrlEncoded
    @POST("api/CloudArticleList")
    Observable<BaseHttpResult> getPersonal(@Field("category") int category, @Field("name") String name, @Field("page") int page);


    /**
     * 获取我说文章详情
     */
    @FormUrlEncoded
    @POST("api/CloudArticleDetail")
    Observable<BaseHttpResult> getSeedsay(@Field("id") int id);

}
