/*
 * Fixed scan result screen built from activity_scanfour with a title bar and one button, reading
 * nothing from its intent. initData colours the title bar with main_color and makes the button
 * close the screen.
 */
package com.priderio.shequ.ui.activity.scan;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.priderio.shequ.R;
import com.lv.baselibs.base.BaseActivity;

public class ScanActivityFour extends BaseActivity {
    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scanfour;
    }

    @BindView(R.id.titlebar)
    RelativeLayout titlebar;

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @BindView(R.id.bt_scan_four)
    Button button;
    @Override
    protected void initData() {
        titlebar.setBackgroundColor(getResources().getColor(R.color.main_color));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() is the only action taken; nothing is passed back to the launching
                // screen.
                finish();
            }
        });
    }
}
