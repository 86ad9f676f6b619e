/*
 * Drives the face-photo screen: it asks for storage and camera permissions before the view may
 * open its photo popup, uploads a chosen image, and deletes the stored face image. Both network
 * calls run through the model, use the shared scheduler setup bound to the presenter's lifecycle,
 * and pass errors to a common error-code handler. On success each call tells the view what to show
 * next.
 */
package com.priderio.shequ.ui.activity.myface;

import com.priderio.shequ.MyApp;
import com.priderio.shequ.R;
import com.priderio.shequ.api.RetrafitErr;
import com.priderio.shequ.utils.PermissionUtils;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;
import com.lv.baselibs.utils.ToastUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter 负责发起请求获取数据并将对应的数据返回给View展示
 */
public class FacePresenter extends BasePresenter<FaceContract.Model, FaceContract.View> {


    @Override
    protected FaceContract.Model createModel() {
        return new FaceModel();
    }

    public void checkPermission(PermissionUtils permissionUtils) {

        // With a null helper nothing happens: no permission request is made and the popup never
        // opens.
        if (permissionUtils != null) {
            // The listener is registered before the request so the grant callback can reach it and
            // open the photo popup.
            permissionUtils.registerPermissionListener(new PermissionUtils.IPermissionFinish() {
                @Override
                public void permissionSuccess() {
                    getView().showTakePhotoPop();
                }
            });
            // Storage-write and camera are requested together under one request code, so the popup
            // opens only through the single success callback.
            permissionUtils.askActivityPermission(new String[]{PermissionUtils.WRITE_EXTERNAL, PermissionUtils.CAMERA}, PermissionUtils.REQUEST_CODE);

        }
    }

    public void upLoadIMG(String pathUrl) {
        // The path is used as given, and file.getName() becomes the filename sent in the form
        // part.
        File file = new File(pathUrl);
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("attach", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        getModel().uploadImg(requestBody)
                .compose(RxSchedulers.<BaseHttpResult>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseHttpResult>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult value) {
                        // A long toast is shown first, then the view is told the upload succeeded.
                        ToastUtils.showLong(MyApp.getContext().getResources().getString(R.string.change_success));
                        getView().showUploadImgSuccess();
                    }

                    @Override
                    public void onFailure(String message, int errCode, boolean isNetWorkError) {
                        // Failures go only to the shared error handler, so the view is not told
                        // and keeps its current state.
                        RetrafitErr.handleErrCode(errCode, message);
                    }
                });
    }

    public void cancleFaceImg() {
        getModel().delFaceImg().compose(RxSchedulers.<BaseHttpResult>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseHttpResult>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult value) {
                        // Once the server has deleted the image, the view goes back to its first
                        // state.
                        getView().setFirstState();
                    }

                    @Override
                    public void onFailure(String message, int errCode, boolean isNetWorkError) {
                        RetrafitErr.handleErrCode(errCode, message);
                    }
                });
    }
}
