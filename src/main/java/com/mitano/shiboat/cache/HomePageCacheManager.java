package com.mitano.shiboat.cache;

import com.mitano.shiboat.AppController;
import com.mitano.shiboat.ui.home.HomeGrid;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the home page grids. fetch downloads them with HomeDataDownloaderTask and then posts
 * Boolean true on the EventBus, which the home tab answers by reading getHomeGrids.
 */
public class HomePageCacheManager {

    private List<HomeGrid> homeGrids;
    private HomeDataDownloaderTask task;

    /**
     * Downloads again when updateHomeGrids is set or nothing is cached yet; otherwise the cached
     * grids are announced. A download already running is not started twice, its result is
     * announced when it ends. The event always arrives later on the main thread, never inside
     * this call.
     */
    public void fetch(boolean updateHomeGrids) {
        // This runs before the cache test, so even a call with updateHomeGrids true is dropped
        // while a download runs.
        if (task != null) {
            return;
        }
        if (!updateHomeGrids && homeGrids != null) {
            AppController.getInstance().postToMainThread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(Boolean.TRUE);
                }
            });
            return;
        }
        task = new HomeDataDownloaderTask(AppController.getContext()) {
            @Override
            protected void onPostExecute(List<HomeGrid> grids) {
                // If the task returns null, homeGrids stays null and the next fetch downloads
                // again even with updateHomeGrids false.
                homeGrids = grids;
                // Cleared before posting, so a listener that calls fetch again starts a new
                // download instead of being dropped.
                task = null;
                EventBus.getDefault().post(Boolean.TRUE);
            }
        };
        task.execute();
    }

    public List<HomeGrid> getHomeGrids() {
        return homeGrids;
    }
}
