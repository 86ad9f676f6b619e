/*
 * Stand-in for the TRTC call demo's TRTCVideoCallActivity (not served by the registry; a call is a
 * device-and-service matter, so no camera, audio or video is used): a plain call screen built in
 * code. An outgoing call records the call with TRTCAVCallImpl and shows "正在呼叫 <names>"; an
 * invitation shows its caller. The hang-up button (and back) ends the call and closes the screen.
 * Needs a manifest entry.
 */
package com.tencent.liteav.trtcvideocalldemo.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.CallModel;
import com.tencent.liteav.model.TRTCAVCallImpl;

import java.util.ArrayList;
import java.util.List;

public class TRTCVideoCallActivity extends Activity {
    private static final String EXTRA_USERS = "user_model_list";
    private static final String EXTRA_INVITE = "call_model";

    /** Calls the users (outgoing call). */
    public static void startCallSomeone(Context context, List<UserModel> users) {
        Intent intent = new Intent(context, TRTCVideoCallActivity.class);
        intent.putExtra(EXTRA_USERS, new ArrayList<>(users));
        start(context, intent);
    }

    /** Shows an invitation (incoming call). */
    public static void startBeingCalled(Context context, CallModel invite) {
        Intent intent = new Intent(context, TRTCVideoCallActivity.class);
        intent.putExtra(EXTRA_INVITE, invite);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String status;
        List<UserModel> users = (List<UserModel>) getIntent().getSerializableExtra(EXTRA_USERS);
        if (users != null) {
            List<String> ids = new ArrayList<>();
            StringBuilder names = new StringBuilder();
            for (UserModel user : users) {
                ids.add(user.userId);
                names.append(names.length() > 0 ? "、" : "").append(user.userName != null ? user.userName : user.userId);
            }
            if (savedInstanceState == null) {
                TRTCAVCallImpl.sharedInstance(this).call(ids);
            }
            status = "正在呼叫 " + names;
        } else {
            CallModel invite = (CallModel) getIntent().getSerializableExtra(EXTRA_INVITE);
            status = (invite != null ? invite.sender : "") + " 邀请你视频通话";
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(0xFF222222);
        TextView statusView = new TextView(this);
        statusView.setText(status);
        statusView.setTextColor(Color.WHITE);
        statusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        statusView.setGravity(Gravity.CENTER);
        root.addView(statusView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button hangUp = new Button(this);
        hangUp.setText("挂断");
        hangUp.setTextColor(Color.WHITE);
        hangUp.setBackgroundColor(0xFFE53935);
        hangUp.setOnClickListener(v -> hangUp());
        root.addView(hangUp, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        hangUp();
    }

    private void hangUp() {
        TRTCAVCallImpl.sharedInstance(this).stopCall();
        finish();
    }
}
