package com.renretia.ybt.model;

/**
 * Reply of the password and nickname changes.
 */
public class ForgotPWModel {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
