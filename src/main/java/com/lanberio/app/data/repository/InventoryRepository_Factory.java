/*
 * Produces InventoryRepository instances backed by LanberioApi. get() pulls the API from the
 * stored provider and forwards it to newInstance. Callers that already hold an API object can call
 * newInstance directly and skip the provider.
 */
package com.lanberio.app.data.repository;

import dagger.internal.Factory;

import com.lanberio.app.data.api.LanberioApi;

import javax.inject.Provider;

public final class InventoryRepository_Factory implements Factory {
    private final Provider<LanberioApi> apiProvider;

    public InventoryRepository_Factory(Provider<LanberioApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public InventoryRepository get() {
        return newInstance(this.apiProvider.get());
    }

    public static InventoryRepository_Factory create(Provider<LanberioApi> apiProvider) {
        return new InventoryRepository_Factory(apiProvider);
    }

    public static InventoryRepository newInstance(LanberioApi api) {
        return new InventoryRepository(api);
    }
}
