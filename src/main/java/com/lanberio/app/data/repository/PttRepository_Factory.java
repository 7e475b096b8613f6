/*
 * Creates PttRepository objects backed by LanberioApi. get() looks up the API through the stored
 * provider at call time and passes it to newInstance. The factory holds only the provider, never a
 * repository.
 */
package com.lanberio.app.data.repository;

import dagger.internal.Factory;

import com.lanberio.app.data.api.LanberioApi;

import javax.inject.Provider;

public final class PttRepository_Factory implements Factory {
    private final Provider<LanberioApi> apiProvider;

    public PttRepository_Factory(Provider<LanberioApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public PttRepository get() {
        return newInstance(this.apiProvider.get());
    }

    public static PttRepository_Factory create(Provider<LanberioApi> apiProvider) {
        return new PttRepository_Factory(apiProvider);
    }

    public static PttRepository newInstance(LanberioApi api) {
        return new PttRepository(api);
    }
}
