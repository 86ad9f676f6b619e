/*
 * Submits an incident report, uploading any attached images first and then sending the form with
 * the image ids. Images go up one at a time in list order. Each upload's success callback either
 * starts the next upload or, after the last one, joins the collected ids and calls the submit
 * request. The fields imgIdList, imgUploadPosition and isEnd carry that chain's progress between
 * callbacks, and getuser resets them, so each submission starts from an empty id list. getListInfo
 * separately loads a house list, stores it in the model and hands the model's copy to the view.
 */
package com.priderio.shequ.ui.activity.newsadd;

import android.text.TextUtils;
import android.util.Log;

import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.api.RetrafitErr;
import com.priderio.shequ.bean.AddImageBean;
import com.priderio.shequ.bean.HousesListBean;
import com.priderio.shequ.bean.MyImageBean;
import com.luck.picture.lib.entity.LocalMedia;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;
import com.lv.baselibs.utils.ToastUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddNewsReceivedPresenter extends BasePresenter<AddNewsReceivedContract.Model, AddNewsReceivedContract.View> {
    List<AddImageBean> imageBeanList=new ArrayList<>();
    @Override
    protected AddNewsReceivedContract.Model createModel() {
        return new AddNewsReceivedModel();
    }

    /**
     * Server ids of the uploaded images, in upload order; replaced with a new list at the start of
     * every getuser call.
     */
    private List<String> imgIdList;
    /**
     * Index into the upload list of the image currently being sent; advanced by one only after the
     * previous upload succeeds.
     */
    private int imgUploadPosition;
    /**
     * Set before each upload to whether the current index is the last one, and read in that
     * upload's success callback to choose between continuing and submitting.
     */
    private boolean isEnd;

    /**
     * @param name                新闻标题
     * @param thing_address       工单地址
     * @param select_id           报事id
     * @param select_time_type_id 时间type id
     * @param select_time_value   时间value
     */
    public void getuser(String name, String thing_address, int select_id, int select_time_type_id, String select_time_value
            , final List<LocalMedia> image_list, String reason, String lot, String lat) {
        // A fresh list keeps ids from an earlier submission out of this one's joined id string.
        imgIdList = new ArrayList<>();
        if (image_list == null || image_list.size() == 0) {
            // With no images the form goes straight to submission with an empty image id string.
            getSubmit(name, thing_address, select_id, select_time_type_id, select_time_value, "", reason, lot, lat);
        } else {
            imgUploadPosition = 0;
            // Uploads use each item's compressed path, and the same list is passed both as the
            // upload list and as image_list.
            String path = image_list.get(0).getCompressPath();
            upLoadIMGOne(path, image_list, name, thing_address, select_id, select_time_type_id, select_time_value, image_list, reason, lot, lat);

        }
    }
    public  void getListInfo(){
        getModel().getHouseList().compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver(getView()) {
            @Override
            public void onSuccess(BaseHttpResult data) {
                if(data.getData()!=null){


                    HousesListBean listbean= GsonDataInfo.getHousesList(data.getData());

                    getModel().setHousesList(listbean);
                    getView().upDateList( getModel().getListData());


                }

            }

            @Override
            public void onFailure(String msg, int code, boolean failed) {
                RetrafitErr.handleErrCode(code,msg);
            }
        });
    }
    /**
     * Uploads the image at imgUploadPosition and, on success, either recurses for the next index
     * or hands the collected ids to toNext. The recursion happens inside the network callback, so
     * only one upload is in flight at a time and ids are appended in list order.
     */
    public void upLoadIMGOne(final String filePath, final List<LocalMedia> upLoadList, final String name, final String thing_address, final int select_id, final int select_time_type_id, final String select_time_value, final List<LocalMedia> image_list, final String reason, final String lang, final String lat) {

        Log.e("imgIdssss", filePath + "//" + imgUploadPosition);
        //上传图片
        isEnd = false;
        // With three images the last index is 2, so isEnd becomes true at position 2; with one
        // image it is already true at position 0 and a single upload leads straight to submission.
        if (upLoadList.size() - 1 <= imgUploadPosition) {
            //如果上传完
            isEnd = true;
        } else {
            isEnd = false;
        }

        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody filemultipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", file.getName(), requestFile)
                .build();
        //上传单张图片
        getModel().getFile("1", filemultipartBody).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver(getView()) {
            @Override
            public void onSuccess(BaseHttpResult data) {
                MyImageBean bean = GsonDataInfo.getImageList(data.getData());
                if (bean != null) {
                    String imgId = bean.getId();
                    // An empty id is skipped, but the chain still goes on, so the joined id string
                    // can hold fewer ids than there were images.
                    if (TextUtils.isEmpty(imgId)) {

                    } else {
                        Log.e("imgId", imgId);

                        imgIdList.add(imgId);
                    }
                    // isEnd still holds the value set for this upload because the next upload only
                    // starts from inside this callback.
                    if (isEnd) {
                        //上传完了

                        toNext(imgIdList, name, thing_address, select_id, select_time_type_id, select_time_value, image_list, reason, lang, lat);
                    } else {
                        //没有上传完
                        imgUploadPosition = imgUploadPosition + 1;
                        // The position is advanced before reading the next item, so the next call
                        // sends index n+1 and recomputes isEnd for it.
                        upLoadIMGOne(upLoadList.get(imgUploadPosition).getCompressPath(), upLoadList, name, thing_address, select_id, select_time_type_id, select_time_value, image_list, reason, lang, lat);

                    }

                } else {
                    // An unparseable response stops the chain without submitting; ids gathered so
                    // far are dropped at the next getuser.
                    getView().fail();
                }

            }

            @Override
            public void onFailure(String msg, int code, boolean failed) {
                ToastUtils.showLong(msg);
                // Any failed upload ends the chain here, and the form is not submitted.
                getView().fail();

            }
        });
    }

    /**
     * 图片上传成功后提交表单  多张
     *
     * @param list          图片id list
     * @param name          事件标题
     * @param thing_address 工单地址
     * @param select_id     事由id
     * @param tiem          时间type id
     * @param reason        情况描述
     */
    private void toNext(List<String> list, String name, String thing_address, int select_id, int tiem, String time_value,
                        List<LocalMedia> image_list, String reason, String lang, String lat) {
        // Each pass overwrites id with the first a+1 ids joined by commas, so ids [7, 9, 12] end
        // as "7,9,12". There is no branch past index 3, so from five ids on, only the first four
        // are joined. An empty list leaves id as "".
        String id = "";
        for (int a = 0; a < list.size(); a++) { //图片循环
            Log.e("上传图片" + a, list.get(a));
            if (a == 0) { //第一张
                id = list.get(0);
            } else if (a == 1) {
                id = list.get(0) + "," + list.get(1);
            } else if (a == 2) {
                id = list.get(0) + "," + list.get(1) + "," + list.get(2);
            } else if (a == 3) {
                id = list.get(0) + "," + list.get(1) + "," + list.get(2) + "," + list.get(3);
            }
        }

        getSubmit(name, thing_address, select_id, tiem, time_value, id, reason, lang, lat);

    }

    //提交数据
    private void getSubmit(String name, String thing_address, int select_id, int tiem, final String time_value,
                           String id, String numd,String lot, String lat) {


        // The reason text travels as the numd argument, and lot and lat are passed through
        // unchanged.
        getModel().getSubmit(name, thing_address, select_id, tiem, time_value, id,numd, lot, lat).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver(getView()) {
            @Override
            public void onSuccess(BaseHttpResult data) {
                // The view is told first, then the toast is shown; on failure the server message
                // is shown and the view gets fail().
                getView().success();



                    ToastUtil.toastLongMessage("提交成功");


            }

            @Override
            public void onFailure(String msg, int code, boolean failed) {
                ToastUtils.showLong(msg);
                getView().fail();

            }
        });
    }
}
