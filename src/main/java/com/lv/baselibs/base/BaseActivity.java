package com.lv.baselibs.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lv.baselibs.app.AppManager;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity base. onCreate sets the layout, binds the views, hands the launching Intent to
 * getIntent(Intent), attaches the presenter (BaseMvpActivity), wires the title bar's back button,
 * then calls initView, initData and initListener in that order. The title bar views are found by
 * their id names (tv_title, ll_back, titlebar, top_status_bar_rl) where a layout has them.
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        getIntent(getIntent());
        attachPresenter();
        View back = findViewByName("ll_back");
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /** BaseMvpActivity creates and attaches its presenter here, before initView. */
    void attachPresenter() {
    }

    protected abstract int getLayoutId();

    /** Receives the Intent that started the screen, before initView. */
    protected void getIntent(Intent intent) {
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    protected boolean useEventBus() {
        return false;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /** The bundle's keys become the Intent's extras. */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /** Shows the title in the layout's title bar. */
    public void setTitle(String title) {
        super.setTitle(title);
        View view = findViewByName("tv_title");
        if (view instanceof TextView) {
            ((TextView) view).setText(title);
        }
    }

    /** Colours the title bar and the status bar area with the app's main colour. */
    public void setYellowBg() {
        int id = getResources().getIdentifier("main_color", "color", getPackageName());
        if (id == 0) {
            return;
        }
        int color = ContextCompat.getColor(this, id);
        for (String name : new String[]{"titlebar", "top_status_bar_rl"}) {
            View view = findViewByName(name);
            if (view != null) {
                view.setBackgroundColor(color);
            }
        }
        getWindow().setStatusBarColor(color);
    }

    /** Colours the status bar and the layout's status bar area. */
    public void setTopUI(int color) {
        getWindow().setStatusBarColor(color);
        View top = findViewByName("top_status_bar_rl");
        if (top != null) {
            top.setBackgroundColor(color);
        }
    }

    private View findViewByName(String name) {
        int id = getResources().getIdentifier(name, "id", getPackageName());
        return id == 0 ? null : findViewById(id);
    }
}
