/*
 * Hands out QuoteRepository instances built on LanberioApi. Each get() reads the provider once and
 * constructs a new repository through newInstance. newInstance can also be called directly when an
 * API object is already available.
 */
package com.lanberio.app.data.repository;

import dagger.internal.Factory;

import com.lanberio.app.data.api.LanberioApi;

import javax.inject.Provider;

public final class QuoteRepository_Factory implements Factory {
    private final Provider<LanberioApi> apiProvider;

    public QuoteRepository_Factory(Provider<LanberioApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public QuoteRepository get() {
        return newInstance(this.apiProvider.get());
    }

    public static QuoteRepository_Factory create(Provider<LanberioApi> apiProvider) {
        return new QuoteRepository_Factory(apiProvider);
    }

    public static QuoteRepository newInstance(LanberioApi api) {
        return new QuoteRepository(api);
    }
}
