package com.priderio.shequ.ui.activity.contactUs;

import com.lv.baselibs.base.BaseActivity;
import com.priderio.shequ.R;

/**
 * "Contact us" (from the My tab): tells the user how to reach the community's staff.
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void initView() {
        setYellowBg();
        setTitle("联系我们");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
