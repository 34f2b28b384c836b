package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's one-key share screen, written from the app's callers: a share service
 * that is not rebuilt. show() has the ShareContentCustomizeCallback fill in the content and then
 * shares nothing; the content is kept for {@link #lastShared()}.
 */
public class OnekeyShare {

    private static Platform.ShareParams lastShared;

    private ShareContentCustomizeCallback callback;

    /** Nothing to do: there is no platform to authorize with. */
    public void disableSSOWhenAuthorize() {
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Platform.ShareParams params = new Platform.ShareParams();
        if (callback != null) {
            // Runs at once with a bare Platform; OnekeyShare runs it once a platform is picked.
            callback.onShare(new Platform(), params);
        }
        lastShared = params;
    }

    /** Test hook: the content of the last show(), or null. */
    public static Platform.ShareParams lastShared() {
        return lastShared;
    }
}
