/*
 * Keeps one r_2 created with the argument 23 on the first call to getInstance, and hands that same
 * object to later callers as a Component.
 */
package app.messaging;

import com.google.firebase.messaging.r_2;

import common.Component;

public abstract class MessagingHolder {
    public static volatile r_2 instance;
    public static final Object lock = new Object();

    public static Component getInstance() {
        // 懒加载 + 双重检查锁
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new r_2(23);
                }
            }
        }
        return instance;
    }
}
