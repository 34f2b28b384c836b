package org.greenrobot.eventbus;

/**
 * Stand-in for EventBus' ThreadMode, written from the app's callers: where a subscriber method is
 * called. POSTING: on the posting thread; MAIN: on the main thread.
 */
public enum ThreadMode {
    POSTING,
    /**
     * EventBus also has BACKGROUND, ASYNC and MAIN_ORDERED.
     */
    MAIN
}
