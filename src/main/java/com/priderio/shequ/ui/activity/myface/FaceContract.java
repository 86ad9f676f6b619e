/*
 * Declares the face screen's three view-state callbacks and two model calls, uploadImg taking a
 * request body and delFaceImg taking none, each returning an Observable.
 */
package com.priderio.shequ.ui.activity.myface;

import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

interface FaceContract {
    interface View extends IView {
        void showTakePhotoPop();
        void showUploadImgSuccess();
        void setFirstState();
    }

    interface Model extends IModel {
        Observable<BaseHttpResult> uploadImg( RequestBody body);
        Observable<BaseHttpResult> delFaceImg();
    }
}
