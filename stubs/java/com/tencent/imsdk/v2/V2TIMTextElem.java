/*
 * Stand-in for the Tencent IM SDK's V2TIMTextElem (the served imsdk's core is Android native code
 * the JVM can't load): the text of a text message.
 */
package com.tencent.imsdk.v2;

public class V2TIMTextElem {
    private final String text;

    V2TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
