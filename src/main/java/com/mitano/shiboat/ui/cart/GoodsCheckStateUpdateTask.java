/*
 * Sends one cart item's checked state to the server each time update() signals a change, one
 * request at a time. startTask launches an AsyncTask whose worker blocks in shouldUpdate until
 * update() sets the flag and notifies; it then reads the node's current state and calls the
 * transaction service. Either callback reports onAfter or onFailed and, unless destroyed, calls
 * startTask again to wait for the next signal. Signals arriving while a request is in flight only
 * set the flag, so they merge into one later request carrying the latest state.
 */
package com.mitano.shiboat.ui.cart;

import okhttp3.Call;

import android.content.Context;
import android.os.AsyncTask;

import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.common.BaseCallback;

import java.util.concurrent.Executors;

public abstract class GoodsCheckStateUpdateTask {

    private int userId;
    private Context context;
    private Cart.GoodsNode goodsNode;
    private volatile boolean shouldUpdate = false;
    private AsyncTask task;
    private volatile boolean destroyed;

    public GoodsCheckStateUpdateTask(Context context, int userId, Cart.GoodsNode goodsNode) {
        this.goodsNode = goodsNode;
        shouldUpdate = false;
        this.userId = userId;
        this.context = context;
    }

    /**
     * Returns at once if a signal is pending, otherwise waits for notify; the flag is cleared
     * either way. An interrupt from destroy's cancel(true) ends the wait, and the destroyed check
     * that follows stops the worker.
     */
    private synchronized void shouldUpdate() {
        if (!shouldUpdate) {
            try {
                wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        shouldUpdate = false;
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

    public void startTask() {
        goodsNode.getGoods();
        task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                shouldUpdate();
                if (destroyed) {
                    return null;
                }
                // Checked is sent as 1, unchecked as 0, read at send time rather than at signal
                // time.
                int check = goodsNode.isChecked() ? 1 : 0;
                ModelServiceFactory.get(context).getTransactionService().updateItemCheckStateInCart(userId, goodsNode.getGoods().getCartId(), check, new BaseCallback.VoidCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        GoodsCheckStateUpdateTask.this.onFailed();
                        if (!destroyed) {
                            startTask();
                        }
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        GoodsCheckStateUpdateTask.this.onAfter();
                        if (!destroyed) {
                            startTask();
                        }
                    }
                });
                return null;
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    public synchronized void update() {
        shouldUpdate = true;
        notify();
    }

}
