/*
 * Builds PttAudioManager objects for the dependency component from a Context provider. get() asks
 * the provider for a Context on each call and constructs a new manager. newInstance does the same
 * construction when a Context is already at hand.
 */
package com.lanberio.app.data.ptt;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class PttAudioManager_Factory implements Factory {
    private final Provider<Context> contextProvider;

    @Override
    public PttAudioManager get() {
        return newInstance(this.contextProvider.get());
    }

    public PttAudioManager_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static PttAudioManager_Factory create(Provider<Context> provider) {
        return new PttAudioManager_Factory(provider);
    }

    public static PttAudioManager newInstance(Context context) {
        return new PttAudioManager(context);
    }
}
