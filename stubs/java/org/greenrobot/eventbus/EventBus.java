package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for greenrobot EventBus, written from the app's callers. One bus: register finds the
 * subscriber's public one-argument methods marked @Subscribe, and post calls each one whose
 * parameter takes the event, on the posting thread or, for ThreadMode.MAIN, on the main thread.
 */
public class EventBus {

    private static final String TAG = "EventBus";
    private static final EventBus defaultInstance = new EventBus();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Subscription> subscriptions = new ArrayList<>();

    public static EventBus getDefault() {
        return defaultInstance;
    }

    public synchronized void register(Object subscriber) {
        for (Method method : subscriber.getClass().getMethods()) {
            ThreadMode threadMode = threadModeOf(method);
            if (threadMode != null && method.getParameterTypes().length == 1) {
                subscriptions.add(new Subscription(subscriber, method, threadMode));
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        for (int i = subscriptions.size() - 1; i >= 0; i--) {
            if (subscriptions.get(i).subscriber == subscriber) {
                subscriptions.remove(i).active = false;
            }
        }
    }

    public void post(Object event) {
        List<Subscription> targets = new ArrayList<>();
        synchronized (this) {
            for (Subscription subscription : subscriptions) {
                if (subscription.method.getParameterTypes()[0].isInstance(event)) {
                    targets.add(subscription);
                }
            }
        }
        boolean onMainThread = Looper.myLooper() == Looper.getMainLooper();
        for (final Subscription subscription : targets) {
            if (subscription.threadMode == ThreadMode.MAIN && !onMainThread) {
                final Object mainEvent = event;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        subscription.invoke(mainEvent);
                    }
                });
            } else {
                subscription.invoke(event);
            }
        }
    }

    /** The thread mode of a subscriber method, or null when it is none. */
    private static ThreadMode threadModeOf(Method method) {
        Subscribe subscribe = method.getAnnotation(Subscribe.class);
        return subscribe != null ? subscribe.threadMode() : null;
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final ThreadMode threadMode;
        /** False once unregistered: an event still on its way to the main thread is dropped. */
        volatile boolean active = true;

        Subscription(Object subscriber, Method method, ThreadMode threadMode) {
            this.subscriber = subscriber;
            this.method = method;
            this.threadMode = threadMode;
        }

        void invoke(Object event) {
            if (!active) {
                return;
            }
            try {
                method.invoke(subscriber, event);
            } catch (InvocationTargetException e) {
                Log.e(TAG, "Could not dispatch event " + event + " to " + method, e.getCause());
            } catch (IllegalAccessException e) {
                Log.e(TAG, "Could not dispatch event " + event + " to " + method, e);
            }
        }
    }
}
