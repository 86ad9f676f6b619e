package com.priderio.shequ.ui.activity.message_notification;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lv.baselibs.base.BaseActivity;
import com.priderio.shequ.R;
import com.priderio.shequ.ui.fragment.message.MessageFragment;

/**
 * The message notifications (chats with the grid manager, the doctor and others) as a screen of
 * its own, opened from the home page: it shows the Messages tab's page (MessageFragment, which
 * implements this package's contract) with a back button.
 */
public class MessageNotificationActivity extends BaseActivity {
    private Fragment messageFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Nothing is restored from saved state: the screen always starts afresh.
        super.onCreate(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_notification;
    }

    @Override
    protected void initView() {
        messageFragment = new MessageFragment("message");
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_message_notification, messageFragment)
                .commit();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The page hides its back button (it is a tab there); here it leads back.
        View page = messageFragment.getView();
        View back = page == null ? null : page.findViewById(R.id.ll_back);
        if (back != null) {
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(v -> finish());
        }
    }

    /** The page asks for its permissions through this activity: hand the answer on. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        messageFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
