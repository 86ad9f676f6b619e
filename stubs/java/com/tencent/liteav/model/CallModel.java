/*
 * Stand-in for the TRTC call demo's CallModel (not served by the registry): a video call, as
 * recorded by TRTCAVCallImpl and passed in an Intent extra.
 */
package com.tencent.liteav.model;

import java.io.Serializable;
import java.util.List;

public class CallModel implements Serializable {
    public String callId;
    /** The IM ids of the users called. */
    public List<String> invitedList;
    public String groupId;
    /** The IM id of the caller. */
    public String sender;
    public String data;
}
