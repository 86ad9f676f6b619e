/*
 * Stand-in for the Tencent IM SDK's old-API TIMCallBack (the served imsdk's core is Android native
 * code the JVM can't load): the result of an old-API call.
 */
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
