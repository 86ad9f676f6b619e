/*
 * Base for fragments that drive a presenter. The presenter is created on the first onCreateView
 * only and is reused when the view is recreated, for example after the fragment comes back from
 * the back stack. Each new view is bound and attached again, while detachView waits for onDestroy.
 * rootView is kept so setTopUI can find views after inflation.
 */
package com.lv.baselibs.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.mvp.IView;
import com.trello.rxlifecycle3.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base: inflates getLayoutId, binds the views, attaches the presenter (createPresenter
 * may return null), then calls initView, initData and initListener. Views are unbound in
 * onDestroyView; the presenter is detached in onDestroy.
 */
public abstract class BaseFragment<P extends BasePresenter> extends RxFragment implements IView {
    protected P mPresenter;
    private Unbinder unbinder;
    private View rootView;

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Creation happens once per fragment instance, so a second onCreateView keeps the same
        // presenter and its state.
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // The init methods run after the presenter is attached, so initData may start requests
        // through mPresenter.
        initView();
        initData();
        initListener();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if the view was never created, and then there is nothing to unbind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void showError(String msg) {
    }

    /** Colours the status bar and shows or hides the layout's status bar area. */
    public void setTopUI(int color, int visibility) {
        // getActivity is null once the fragment is detached; the status bar is then left alone.
        if (getActivity() != null) {
            getActivity().getWindow().setStatusBarColor(color);
        }
        // The id is looked up by name, and 0 means no resource with that name exists.
        // requireContext throws if the fragment is not attached.
        int id = getResources().getIdentifier("top_status_bar_rl", "id", requireContext().getPackageName());
        // rootView is null before the first onCreateView, so nothing is changed in that case.
        View top = id == 0 || rootView == null ? null : rootView.findViewById(id);
        if (top != null) {
            top.setBackgroundColor(color);
            top.setVisibility(visibility);
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /** The bundle's keys become the Intent's extras. */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** The result comes back to this fragment's onActivityResult. */
    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
