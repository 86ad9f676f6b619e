package com.lv.baselibs.net;

import com.google.gson.annotations.SerializedName;

/**
 * The server's envelope: a business code (2000 is success), a message and the data.
 */
public class BaseHttpResult<T> {
    private int code;
    @SerializedName(value = "msg", alternate = {"message"})
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
