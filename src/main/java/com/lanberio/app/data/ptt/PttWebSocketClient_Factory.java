/*
 * Supplies PttWebSocketClient instances built around an OkHttpClient taken from the injected
 * provider. create only wraps the provider. Each get() then fetches a client from it and
 * constructs a new PttWebSocketClient through the static newInstance.
 */
package com.lanberio.app.data.ptt;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PttWebSocketClient_Factory implements Factory {
    private final Provider<OkHttpClient> okHttpClientProvider;

    @Override
    public PttWebSocketClient get() {
        return newInstance(this.okHttpClientProvider.get());
    }

    public PttWebSocketClient_Factory(Provider<OkHttpClient> provider) {
        this.okHttpClientProvider = provider;
    }

    public static PttWebSocketClient_Factory create(Provider<OkHttpClient> provider) {
        return new PttWebSocketClient_Factory(provider);
    }

    public static PttWebSocketClient newInstance(OkHttpClient networkClient) {
        return new PttWebSocketClient(networkClient);
    }
}
