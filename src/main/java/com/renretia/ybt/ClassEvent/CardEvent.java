/*
 * Lazily creates one shared Observable and pushes any message object to its observers;
 * getClassEvent must run before setMessage, since setMessage reads the static instance directly.
 */
package com.renretia.ybt.ClassEvent;

import java.util.Observable;

public class CardEvent extends Observable {
    private static CardEvent classEvent;

    public static CardEvent getClassEvent() {
        if (classEvent == null) {
            classEvent = new CardEvent();
        }

        return classEvent;
    }

    public static void setMessage(Object msg) {
        classEvent.setChanged(); // 标记此Observable对象为已改变的对象
        classEvent.notifyObservers(msg); // 通知所有的观察者
    }

}
