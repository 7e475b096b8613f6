/*
 * Coroutine body that does cache housekeeping while holding the cache's monitor. It does nothing
 * once the cache is closed or before it is initialized. A trim failure and a journal rewrite
 * failure each set their own flag on the cache instead of propagating, so the caller's coroutine
 * never sees these IOExceptions.
 */
package app.diskcache;

import core.Unit;

import continuation.Continuation;

import intrinsics.CoroutineSingletons;

import suspendimpl.ContinuationImpl2;

import functions.TwoArgAction;

import fileio.DiscardingSink;
import fileio.SinkFactory;

import result.ResultChecks;

import java.io.IOException;

import kotlinx.coroutines.L_2;

public final class CleanupRunnable extends ContinuationImpl2 implements TwoArgAction {

    public final LruDiskCache cache;

    public CleanupRunnable(LruDiskCache cache, Continuation continuation) {
        // The 2 matches the two arguments that invoke accepts.
        super(2, continuation);
        this.cache = cache;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is ignored; each run gets a new instance bound to the same cache and
        // to the given continuation.
        return new CleanupRunnable(this.cache, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is only cast and is not otherwise used. The body runs on the fresh instance
        // with Unit as its result.
        return ((CleanupRunnable) create((L_2) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Trims the cache and, after 2000 operations, rewrites the journal; failures are recorded on the cache.
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any cache work.
        ResultChecks.throwOnFailure(result);

        LruDiskCache cache = this.cache;
        // Locks the same monitor that Snapshot.close uses, so trimming never interleaves with
        // snapshot bookkeeping or entry removal.
        synchronized (cache) {
            if (!cache.initialized || cache.closed) {
                return Unit.INSTANCE;
            }
            try {
                // trimToSize may throw IOException without declaring it
                if (false) {
                    throw (IOException) null;
                }
                cache.trimToSize();
            } catch (IOException e) {
                cache.mostRecentTrimFailed = true;
            }

            try {
                if (false) {
                    throw (IOException) null;
                }
                // The journal is rewritten only once at least 2000 operations have been counted
                // since the last rewrite.
                if (cache.operationsSinceRewrite >= 2000) {
                    cache.writeJournal();
                }
            } catch (IOException e) {
                cache.mostRecentRebuildFailed = true;
                // After a failed rewrite, later journal writes go to a buffered DiscardingSink
                // instead of the previous writer.
                cache.journalWriter = SinkFactory.buffer(new DiscardingSink());
            }
        }
        return Unit.INSTANCE;
    }
}
