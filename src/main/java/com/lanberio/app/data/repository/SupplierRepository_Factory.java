/*
 * Produces SupplierRepository objects for the dependency component from a LanberioApi provider.
 * The provider is kept from construction and consulted on each get(), which hands the API to
 * newInstance to build a new repository.
 */
package com.lanberio.app.data.repository;

import dagger.internal.Factory;

import com.lanberio.app.data.api.LanberioApi;

import javax.inject.Provider;

public final class SupplierRepository_Factory implements Factory {
    private final Provider<LanberioApi> apiProvider;

    public SupplierRepository_Factory(Provider<LanberioApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public SupplierRepository get() {
        return newInstance(this.apiProvider.get());
    }

    public static SupplierRepository_Factory create(Provider<LanberioApi> apiProvider) {
        return new SupplierRepository_Factory(apiProvider);
    }

    public static SupplierRepository newInstance(LanberioApi api) {
        return new SupplierRepository(api);
    }
}
