package com.renretia.ybt.model;

/**
 * General reply. data is a String (an Alipay order string where the call returns one).
 */
public class TongYongModel {

    private String status;
    private String message;
    private String data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
