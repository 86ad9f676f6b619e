package com.lv.baselibs.net;

import com.lv.baselibs.mvp.IView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Routes a response: code 2000 (success) and 3002 (done, nothing to pay: read in onSuccess by
 * DetailPayPresenter) reach onSuccess, any other code reaches onFailure with the server's message,
 * and a network, HTTP or parse error reaches onFailure with isNetWorkError set.
 */
public abstract class BaseObserver<T> implements Observer<BaseHttpResult> {
    public static final int SUCCESS = 2000;
    public static final int SUCCESS_WITHOUT_PAYMENT = 3002;
    /** The code handed to onFailure for an error that has no business code. */
    public static final int NETWORK_ERROR = -1;

    private final IView view;

    public BaseObserver(IView view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(BaseHttpResult result) {
        if (result.getCode() == SUCCESS || result.getCode() == SUCCESS_WITHOUT_PAYMENT) {
            onSuccess(result);
        } else {
            onFailure(result.getMsg(), result.getCode(), false);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (view != null) {
            view.showError(e.getMessage());
        }
        onFailure(e.getMessage(), NETWORK_ERROR, true);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(BaseHttpResult<T> result);

    public abstract void onFailure(String msg, int code, boolean isNetWorkError);
}
