/*
 * Holds one permission name as a string constant for code that refers to it.
 */
package com.renretia.ybt;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.renretia.ybt.permission.JPUSH_MESSAGE";

    }
}
