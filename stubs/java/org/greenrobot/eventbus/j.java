package org.greenrobot.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for EventBus' @Subscribe under its obfuscated name j, written from the app's callers:
 * a() is the thread mode. EventBus finds methods by it as by @Subscribe.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface j {

    ThreadMode a() default ThreadMode.POSTING;
}
