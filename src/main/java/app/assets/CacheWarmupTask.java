/*
 * Runs ViewModelCallback.warmUp with a new IconButtonSlot and the default callback. Mode 0 does
 * not warm up itself; it re-queues a copy in mode 1 on a new background executor.
 */
package app.assets;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CacheWarmupTask implements Runnable {
    public final int mode;
    public final Context context;

    public CacheWarmupTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (mode) {
            // With a core size of 0, the executor still starts one thread for the queued task, and
            // the keep-alive of 0 lets that thread end once the queue is empty.
            case 0:
                // Re-run this task in mode 1 on a single background thread.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue())
                        .execute(new CacheWarmupTask(context, 1));
                return;
            // Mode 1, and any other non-zero mode, warms up on the calling thread.
            default:
                IconButtonSlot prefsRepo = new IconButtonSlot();
                WarmupCallback callback = ViewModelCallback.defaultCallback;
                ViewModelCallback.warmUp(context, prefsRepo, callback, false);
                return;
        }
    }

}
