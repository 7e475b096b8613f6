/*
 * Least-recently-used cache capped at 10 entries; using an entry makes it the last to be evicted.
 */
package com.google.android.gms.internal.base;

import androidx.collection.LruCache;

public final class zak extends LruCache {
    public zak() {
        super(10);
    }
}
