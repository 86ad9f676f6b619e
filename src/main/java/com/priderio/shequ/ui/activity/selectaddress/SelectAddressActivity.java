/*
 * Shows the address-selection layout and, once initData runs, makes the bound address text view
 * show its current text in a long toast when tapped.
 */
package com.priderio.shequ.ui.activity.selectaddress;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.priderio.shequ.R;
import com.lv.baselibs.base.BaseActivity;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class SelectAddressActivity  extends BaseActivity {

    /**
     * Filled in by SelectAddressActivity_ViewBinding, and set back to null by its unbind.
     */
    @BindView(R.id.tv_add_Add)
    TextView tv_add_Add;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        tv_add_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read when the tap happens, so the toast shows whatever the view
                // holds at that moment.
                ToastUtil.toastLongMessage(tv_add_Add.getText().toString());
            }
        });


    }
}
