/*
 * Stand-in for the Tencent IM SDK's V2TIMSendCallback (the served imsdk's core is Android native
 * code the JVM can't load): a value callback that also reports progress.
 */
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
