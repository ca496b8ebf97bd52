/*
 * Lazily created shared Observable that relays messages; setChanged precedes notifyObservers
 * because an Observable notifies nobody unless marked changed, and getClassEvent must have run
 * before setMessage.
 */
package com.renretia.ybt.ClassEvent;

import java.util.Observable;

public class ClassEventFinsh extends Observable  {

    private static ClassEventFinsh classEvent;

    public static ClassEventFinsh getClassEvent() {
        if (classEvent == null) {
            classEvent = new ClassEventFinsh();
        }

        return classEvent;
    }

    public static void setMessage(Object msg) {
        classEvent.setChanged(); // 标记此Observable对象为已改变的对象
        classEvent.notifyObservers(msg); // 通知所有的观察者
    }
}
