/*
 * Holds a register reply's status and message as strings, read only through getters.
 */
package com.renretia.ybt.model;

/**
 * Register reply.
 */
public class RegisterModel {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
