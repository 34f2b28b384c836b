package com.android.volley.a;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * Stand-in for the app's Volley request-queue holder (obfuscated com.android.volley.a.a_2),
 * written from the app's callers; hands on to the served Volley 1.2.1. a(Context) makes the
 * queue, a(Request) adds to it.
 */
public class a_2 {

    private static final a_2 instance = new a_2();

    private RequestQueue queue;

    /** getInstance() */
    public static a_2 a() {
        return instance;
    }

    /** init(Context): the queue is made once and kept for the process. */
    public synchronized void a(Context context) {
        if (queue == null) {
            // Built by hand: Volley.newRequestQueue also links the Apache HTTP stack, which SDK 35 lacks.
            queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            queue.start();
        }
    }

    /** addToRequestQueue(Request) */
    public void a(Request<?> request) {
        queue.add(request);
    }

    /** getRequestQueue() */
    public Queue b() {
        return new Queue();
    }

    /** The request queue (the app never names it) under the member names the app calls. */
    public class Queue {

        /** getCache() */
        public QueueCache d() {
            return new QueueCache();
        }
    }

    /** The queue's cache (the app never names it) under the member names the app calls. */
    public class QueueCache {

        /** clear() */
        public void b() {
            queue.getCache().clear();
        }
    }
}
