package com.lv.baselibs.base;

import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.mvp.IView;

/**
 * Activity with a presenter: created by createPresenter (which may return null) and attached
 * before initView, detached in onDestroy.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements IView {
    protected P mPresenter;

    protected abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    void attachPresenter() {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void showError(String msg) {
    }
}
