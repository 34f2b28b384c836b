package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for Glide's request builder (the app never names it; it is what load(..) returns),
 * written from the app's callers. into(ImageView) shows
 * the placeholder at once, then fetches a URL on the OkHttp client of Glide (or reads a file) off
 * the main thread, decodes it and sets the bitmap on the main thread, or the error drawable when
 * that fails. A view asked to show something else meanwhile is left alone. Decoded URLs are kept
 * in a memory cache.
 */
public class DrawableRequestBuilder {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService LOADERS = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "glide-loader");
            thread.setDaemon(true);
            return thread;
        }
    });
    private static final LruCache<String, Bitmap> CACHE =
            new LruCache<String, Bitmap>((int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    return bitmap.getByteCount();
                }
            };
    /** The load each view shows last; only touched on the main thread. */
    private static final Map<ImageView, Object> CURRENT = new WeakHashMap<>();

    private final Object model;
    private int placeholderId;
    private Drawable placeholder;
    private int errorId;

    DrawableRequestBuilder(Object model) {
        this.model = model;
    }

    public DrawableRequestBuilder placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public DrawableRequestBuilder placeholder(Drawable drawable) {
        placeholder = drawable;
        return this;
    }

    public DrawableRequestBuilder error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    /** Images are shown as decoded, so this changes nothing here. */
    public DrawableRequestBuilder centerCrop() {
        return this;
    }

    public void into(final ImageView view) {
        final Object load = new Object();
        CURRENT.put(view, load);
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
            return;
        }
        final boolean url = model instanceof String && HttpUrl.parse((String) model) != null;
        Bitmap cached = url ? CACHE.get((String) model) : null;
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        showPlaceholder(view);
        if (model == null) {
            showError(view);
            return;
        }
        LOADERS.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = url ? fetch((String) model) : decodeFile(model.toString());
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (CURRENT.get(view) != load) {
                            return;
                        }
                        if (bitmap == null) {
                            showError(view);
                            return;
                        }
                        if (url) {
                            CACHE.put((String) model, bitmap);
                        }
                        view.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    private void showPlaceholder(ImageView view) {
        if (placeholder != null) {
            view.setImageDrawable(placeholder);
        } else if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        } else {
            view.setImageDrawable(null);
        }
    }

    private void showError(ImageView view) {
        if (errorId != 0) {
            view.setImageResource(errorId);
        } else {
            showPlaceholder(view);
        }
    }

    private static Bitmap fetch(String url) {
        Request request = new Request.Builder().url(url).build();
        try (Response response = Glide.client().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                return null;
            }
            byte[] data = response.body().bytes();
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IOException e) {
            return null;
        }
    }

    private static Bitmap decodeFile(String path) {
        return new File(path).isFile() ? BitmapFactory.decodeFile(path) : null;
    }
}
