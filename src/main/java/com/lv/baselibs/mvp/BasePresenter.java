/*
 * Keeps the attached view, a model made on the first getModel call, and the view's lifecycle
 * provider. The provider is recorded only when the view implements LifecycleProvider. detachView
 * clears the view but keeps the provider, so getView returns null after the screen ends.
 */
package com.lv.baselibs.mvp;

import com.trello.rxlifecycle3.LifecycleProvider;

/**
 * Presenter base. The screen attaches itself before initView; requests composed with
 * RxSchedulers.applySchedulers(getLifecycleProvider()) end with the screen.
 */
public abstract class BasePresenter<M extends IModel, V extends IView> {
    private M model;
    private V view;
    private LifecycleProvider lifecycleProvider;

    protected abstract M createModel();

    public void attachView(V view) {
        this.view = view;
        if (view instanceof LifecycleProvider) {
            lifecycleProvider = (LifecycleProvider) view;
        }
    }

    public void detachView() {
        view = null;
    }

    public M getModel() {
        if (model == null) {
            model = createModel();
        }
        return model;
    }

    public V getView() {
        return view;
    }

    public LifecycleProvider getLifecycleProvider() {
        return lifecycleProvider;
    }
}
