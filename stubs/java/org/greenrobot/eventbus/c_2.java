package org.greenrobot.eventbus;

/**
 * Stand-in for EventBus under its obfuscated name c_2, written from the app's callers: the same
 * bus as EventBus.getDefault(), under the obfuscated member names.
 */
public class c_2 {

    private static final c_2 instance = new c_2();

    /** getDefault() */
    public static c_2 a() {
        return instance;
    }

    /** register(Object) */
    public void a(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    /** unregister(Object) */
    public void b(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    /** post(Object) */
    public void c(Object event) {
        EventBus.getDefault().post(event);
    }
}
