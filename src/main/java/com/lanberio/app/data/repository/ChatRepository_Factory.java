/*
 * Hands out ChatRepository objects built on LanberioApi. The constructor only records the
 * provider. The API is requested from it inside get(), which passes construction to newInstance
 * and returns a new repository on each call.
 */
package com.lanberio.app.data.repository;

import dagger.internal.Factory;

import com.lanberio.app.data.api.LanberioApi;

import javax.inject.Provider;

public final class ChatRepository_Factory implements Factory {
    private final Provider<LanberioApi> apiProvider;

    public ChatRepository_Factory(Provider<LanberioApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public ChatRepository get() {
        return newInstance(this.apiProvider.get());
    }

    public static ChatRepository_Factory create(Provider<LanberioApi> apiProvider) {
        return new ChatRepository_Factory(apiProvider);
    }

    public static ChatRepository newInstance(LanberioApi api) {
        return new ChatRepository(api);
    }
}
