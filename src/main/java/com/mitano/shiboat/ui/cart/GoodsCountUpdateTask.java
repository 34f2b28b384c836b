/*
 * Pushes quantity changes for one cart item to the server, one request at a time. The UI side
 * calls setUpdateCount with the wanted count; a worker started by startTask takes it and sends
 * only the difference from the item's stored count. On success it updates the session's cart total
 * and the item's count, then calls onAfter. After each result the worker restarts itself to wait,
 * and only the newest value set before it wakes is sent.
 */
package com.mitano.shiboat.ui.cart;

import okhttp3.Call;

import android.content.Context;
import android.os.AsyncTask;

import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.bean.ShoppingCarResult;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.manager.SessionManager;

import java.util.concurrent.Executors;

public abstract class GoodsCountUpdateTask {

    private int userId;
    private Context context;
    private Cart.GoodsNode goodsNode;
    /**
     * -1 means no pending value; getUpdateCount resets it to -1 after taking it.
     */
    private int updateCount = -1;
    private AsyncTask task;
    private volatile boolean destroyed;

    public GoodsCountUpdateTask(Context context, int userId, Cart.GoodsNode goodsNode) {
        this.goodsNode = goodsNode;
        updateCount = -1;
        this.userId = userId;
        this.context = context;
    }

    /**
     * An interrupt from destroy's cancel(true) leaves the value at -1, which doInBackground treats
     * as a signal to stop.
     */
    private synchronized int getUpdateCount() {
        if (updateCount == -1) {
            try {
                wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        int r = updateCount;
        updateCount = -1;
        return r;
    }

    public void destroy() {
        destroyed = true;
        if (task != null) {
            onFailed();
            task.cancel(true);
        }
    }

    public abstract void onAfter();

    public abstract void onFailed();

    public synchronized void setUpdateCount(int count) {
        this.updateCount = count;
        notify();
    }

    public void startTask() {
        final ShoppingCarResult.Goods goods = goodsNode.getGoods();
        task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                int originCount = goods.getCount();
                final int updateCount = getUpdateCount();
                if (updateCount == -1) {
                    return null;
                }
                // No change is needed, so it reports onAfter from the worker thread and restarts
                // to wait for the next value without a request.
                if (originCount == updateCount) {
                    onAfter();
                    startTask();
                    return null;
                }
                // For example, a stored count of 3 and a wanted 5 send +2; going from 3 to 1 sends
                // -2.
                final int changed = updateCount - originCount;
                ModelServiceFactory.get(context).getTransactionService().updateItemCountToCar(userId, changed, goods.getId(), goods.getSkuId(), new BaseCallback.VoidCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        GoodsCountUpdateTask.this.onFailed();
                        if (!destroyed) {
                            startTask();
                        }
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // The session's cart total moves by the same difference, and the stored
                        // count becomes the new base for the next change.
                        SessionManager.getInstance().addCartCount(changed);
                        goods.setCount(updateCount);
                        GoodsCountUpdateTask.this.onAfter();
                        if (!destroyed) {
                            startTask();
                        }
                    }
                });
                return null;
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

}
