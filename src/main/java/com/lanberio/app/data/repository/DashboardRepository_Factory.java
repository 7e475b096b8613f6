/*
 * Builds DashboardRepository objects from a LanberioApi provider. get() reads the provider at call
 * time rather than at construction, so the factory can exist before the API is ever resolved. Each
 * call returns a new repository.
 */
package com.lanberio.app.data.repository;

import dagger.internal.Factory;

import com.lanberio.app.data.api.LanberioApi;

import javax.inject.Provider;

public final class DashboardRepository_Factory implements Factory {
    private final Provider<LanberioApi> apiProvider;

    public DashboardRepository_Factory(Provider<LanberioApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public DashboardRepository get() {
        return newInstance(this.apiProvider.get());
    }

    public static DashboardRepository_Factory create(Provider<LanberioApi> apiProvider) {
        return new DashboardRepository_Factory(apiProvider);
    }

    public static DashboardRepository newInstance(LanberioApi api) {
        return new DashboardRepository(api);
    }
}
