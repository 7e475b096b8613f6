package com.lanberio.app.data.ptt;

import M2.Provider2;

import javax.inject.Provider;

import m3.NetworkClient;

/**
 * Builds a PttWebSocketClient from the injected network client, producing a fresh client on every
 * get call.
 */
public final class PttWebSocketClient_Factory implements Provider2 {
    private final Provider<NetworkClient> okHttpClientProvider;

    @Override
    public PttWebSocketClient get() {
        // The network client is fetched from its provider on each call, so its scope is set by
        // that provider.
        return newInstance(this.okHttpClientProvider.get());
    }

    public PttWebSocketClient_Factory(Provider<NetworkClient> provider) {
        this.okHttpClientProvider = provider;
    }

    public static PttWebSocketClient_Factory create(Provider<NetworkClient> provider) {
        return new PttWebSocketClient_Factory(provider);
    }

    /**
     * Static constructor path used when the network client is already at hand.
     */
    public static PttWebSocketClient newInstance(NetworkClient networkClient) {
        return new PttWebSocketClient(networkClient);
    }
}
