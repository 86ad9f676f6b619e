package com.lv.baselibs.rx;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {

    /**
     * Runs the request on an io thread, delivers on the main thread, and stops delivering once
     * the screen (activity or fragment view) that asked is destroyed.
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> applySchedulers(LifecycleProvider provider) {
        return upstream -> {
            upstream = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            if (provider == null) {
                return upstream;
            }
            Object end = provider instanceof Fragment ? FragmentEvent.DESTROY_VIEW : ActivityEvent.DESTROY;
            return upstream.compose(provider.<T>bindUntilEvent(end));
        };
    }
}
