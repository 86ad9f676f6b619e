/*
 * Stand-in for the QR scanner screen com.google.zxing.activity.CaptureActivity, which the registry
 * does not serve (no served artifact has this class). There is no camera here, so the scan is
 * simulated plainly: the text a scan would give is typed or pasted into a field, and "确定"
 * returns it as RESULT_OK with the extra "qr_scan_result", as a scan would. Back cancels
 * (RESULT_CANCELED). Built in code; the field and the button take the app's ids "capture_text"
 * and "capture_ok" when the app defines them, so a run can type into them by name.
 */
package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity {
    /** The result extra holding the scanned text. */
    private static final String RESULT_KEY = "qr_scan_result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView hint = new TextView(this);
        hint.setText("扫描二维码：输入或粘贴二维码内容");
        final EditText input = new EditText(this);
        input.setHint("二维码内容");
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                setResult(RESULT_OK, new Intent().putExtra(RESULT_KEY, text));
                finish();
            }
        });
        input.setId(getResources().getIdentifier("capture_text", "id", getPackageName()));
        ok.setId(getResources().getIdentifier("capture_ok", "id", getPackageName()));
        for (View view : new View[]{hint, input, ok}) {
            root.addView(view, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);
    }
}
