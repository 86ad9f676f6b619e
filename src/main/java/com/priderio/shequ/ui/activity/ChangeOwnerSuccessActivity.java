/*
 * A confirmation screen that inflates activity_change_owner_success, sets its title from the
 * add_new_house_title string, calls setYellowBg, and closes itself when the bound submit button is
 * clicked.
 */
package com.priderio.shequ.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.priderio.shequ.R;
import com.lv.baselibs.base.BaseActivity;

@SuppressLint("NonConstantResourceId")
public class ChangeOwnerSuccessActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_owner_success;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        setTitle(getResources().getString(R.string.add_new_house_title));
        setYellowBg();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.bt_submit_success})
    public void onClick(View view) {
        // Only bt_submit_success is routed here by the binding, so this check passes for every
        // click it receives. Calling finish returns the user to the screen below.
        if(view.getId() == R.id.bt_submit_success) {
            finish();
        }
    }
}
