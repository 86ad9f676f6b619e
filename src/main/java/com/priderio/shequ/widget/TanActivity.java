package com.priderio.shequ.widget;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.priderio.shequ.R;

/**
 * A pop-up (弹窗) notice opened from the My tab for a feature that is not offered yet: a short
 * message and a button that closes it. Shown with a dialog theme (see the manifest).
 */
public class TanActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tan);
        findViewById(R.id.tv_tan_close).setOnClickListener(v -> finish());
    }
}
