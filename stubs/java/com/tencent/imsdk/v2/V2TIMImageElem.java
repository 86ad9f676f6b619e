/*
 * Stand-in for the Tencent IM SDK's V2TIMImageElem (the served imsdk's core is Android native code
 * the JVM can't load): the picture of an image message: the file it is sent from, or the URL the
 * IM server keeps it under once sent.
 */
package com.tencent.imsdk.v2;

public class V2TIMImageElem {
    private final String path;

    V2TIMImageElem(String path) {
        this.path = path;
    }

    /** The picture's file path or URL. */
    public String getPath() {
        return path;
    }
}
