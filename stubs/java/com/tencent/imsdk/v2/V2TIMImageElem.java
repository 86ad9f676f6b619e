/*
 * Stand-in for the Tencent IM SDK's V2TIMImageElem (the served imsdk's core is Android native code
 * the JVM can't load): the picture of an image message, kept as the path or URI it was sent from
 * (no upload service here).
 */
package com.tencent.imsdk.v2;

public class V2TIMImageElem {
    private final String path;

    V2TIMImageElem(String path) {
        this.path = path;
    }

    /** The file path or URI string of the picture. */
    public String getPath() {
        return path;
    }
}
