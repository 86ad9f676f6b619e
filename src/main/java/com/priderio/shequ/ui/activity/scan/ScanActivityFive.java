/*
 * Result screen that displays text passed in the launching intent under "scanfive" and closes when
 * its button is tapped. getIntent stores the extra in text; initData colours the title bar with
 * main_color, wires the button and writes text into the text view.
 */
package com.priderio.shequ.ui.activity.scan;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.priderio.shequ.R;
import com.lv.baselibs.base.BaseActivity;

public class ScanActivityFive extends BaseActivity {
    /**
     * Starts empty, but getStringExtra returns null when the extra is absent, so it can hold null
     * afterwards.
     */
    String text = "";
    @BindView(R.id.tx_scan_five)
    TextView textView;
    @BindView(R.id.bt_scan_five)
    Button button;

    @Override
    protected void getIntent(Intent intent) {
        if (intent != null) {
            text = intent.getStringExtra("scanfive");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scanfive;
    }

    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        titlebar.setBackgroundColor(getResources().getColor(R.color.main_color));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only finishes the activity; no result is returned to the caller.
                finish();
            }
        });
        textView.setText(text);
    }
}
