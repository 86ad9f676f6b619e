/*
 * Stand-in for the TRTC call demo's UserModel (not served by the registry): a user to call.
 */
package com.tencent.liteav.login;

import java.io.Serializable;

public class UserModel implements Serializable {
    public String userId;
    public String userName;
    public String userSig;
}
