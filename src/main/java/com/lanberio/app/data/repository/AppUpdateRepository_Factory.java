/*
 * Produces AppUpdateRepository objects backed by LanberioApi for the dependency component. The
 * provider is stored at construction and read on every get(), which hands the API to newInstance,
 * so each call yields a new repository.
 */
package com.lanberio.app.data.repository;

import dagger.internal.Factory;

import com.lanberio.app.data.api.LanberioApi;

import javax.inject.Provider;

public final class AppUpdateRepository_Factory implements Factory {
    private final Provider<LanberioApi> apiProvider;

    public AppUpdateRepository_Factory(Provider<LanberioApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public AppUpdateRepository get() {
        return newInstance(this.apiProvider.get());
    }

    public static AppUpdateRepository_Factory create(Provider<LanberioApi> apiProvider) {
        return new AppUpdateRepository_Factory(apiProvider);
    }

    public static AppUpdateRepository newInstance(LanberioApi api) {
        return new AppUpdateRepository(api);
    }
}
