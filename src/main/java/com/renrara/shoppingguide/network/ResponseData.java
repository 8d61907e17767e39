package com.renrara.shoppingguide.network;

/**
 * The API server's answer: status 0 means ok, msg says why otherwise; data is the payload; paged
 * answers also carry total (home modules carry the saved total there as text).
 */
public class ResponseData<T> {

    private int status;
    private String msg;
    private T data;
    private String total;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }
}
