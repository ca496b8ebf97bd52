/*
 * Generic envelope that pairs a status code and message with a typed payload; toString prints each
 * of the three on its own line.
 */
package com.renretia.ybt.model;

import java.io.Serializable;

public class AppResponse<T> implements Serializable {
    private static final long serialVersionUID = 5213230387175987834L;
    public int status;
    public String message;
    public T data;

    @Override
    public String toString() {
        return "AppResponse{\n" +
                "\tstatus=" + status + "\n" +
                "\tmessage='" + message + "'\n" +
                "\tdata=" + data + "\n" +
                '}';
    }
}
