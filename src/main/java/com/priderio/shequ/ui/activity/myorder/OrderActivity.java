/*
 * Activity that only supplies its layout resource to BaseActivity; each lifecycle hook it
 * overrides is empty.
 */
package com.priderio.shequ.ui.activity.myorder;

import android.content.Intent;

import com.priderio.shequ.R;
import com.lv.baselibs.base.BaseActivity;

public class OrderActivity extends BaseActivity {
    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initListener() {

    }
}
