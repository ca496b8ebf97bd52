package com.renretia.ybt.model;

/**
 * Reply of the SMS code and code-checking calls. A non-null data means the code was sent.
 */
public class SendCode {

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
