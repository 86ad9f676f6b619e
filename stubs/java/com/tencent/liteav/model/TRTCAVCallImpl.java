/*
 * Stand-in for the TRTC call demo's TRTCAVCallImpl (not served by the registry; a call is a
 * device-and-service matter, so no audio or video flows): records the current call. call() records
 * an outgoing call, processInvite() an incoming invitation and shows the call screen for it,
 * stopCall() ends the call.
 */
package com.tencent.liteav.model;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TRTCAVCallImpl {
    private static TRTCAVCallImpl instance;
    private final Context context;
    private CallModel currentCall;

    private TRTCAVCallImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TRTCAVCallImpl sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCAVCallImpl(context);
        }
        return instance;
    }

    /** Records an outgoing call from the logged-in user to {@code userIds}. */
    public CallModel call(List<String> userIds) {
        CallModel model = new CallModel();
        model.callId = UUID.randomUUID().toString();
        model.sender = V2TIMManager.getInstance().getLoginUser();
        model.invitedList = new ArrayList<>(userIds);
        currentCall = model;
        return model;
    }

    /** Records the invitation as the current call and shows the call screen for it. */
    public void processInvite(String callId, String sender, String groupId, List<String> inviteeList, String data) {
        CallModel model = new CallModel();
        model.callId = callId;
        model.sender = sender;
        model.groupId = groupId;
        model.invitedList = inviteeList;
        model.data = data;
        currentCall = model;
        TRTCVideoCallActivity.startBeingCalled(context, model);
    }

    /** The call going on, or null. */
    public CallModel getCurrentCall() {
        return currentCall;
    }

    public void stopCall() {
        currentCall = null;
    }
}
