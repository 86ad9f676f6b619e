/*
 * Shows a screen with the activity_card layout and no intent extras, views or listeners of its
 * own. In initData it gives the title bar the main color and sets the title from the home_cardroll
 * string.
 */
package com.priderio.shequ.ui.activity.card;

import android.content.Intent;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.priderio.shequ.R;
import com.lv.baselibs.base.BaseActivity;

public class CardActivity extends BaseActivity {


    @BindView(R.id.titlebar)
    RelativeLayout titlebar;



    @Override
    protected void getIntent(Intent intent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void initData() {
        titlebar.setBackgroundColor(getResources().getColor(R.color.main_color));
        setTitle(getResources().getString(R.string.home_cardroll));


    }

}
