/*
 * Abstract serializable base that gives subclasses an int id and a type.
 */
package com.renretia.ybt.model;

import java.io.Serializable;

public abstract class Entity implements Serializable {
    public int id;

    public int type;
}
