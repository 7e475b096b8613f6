/*
 * Supplies CustomerRepository instances for the dependency component, each constructed around
 * LanberioApi. create and the constructor only keep the provider. get() resolves it at call time
 * and builds the repository through the static newInstance.
 */
package com.lanberio.app.data.repository;

import dagger.internal.Factory;

import com.lanberio.app.data.api.LanberioApi;

import javax.inject.Provider;

public final class CustomerRepository_Factory implements Factory {
    private final Provider<LanberioApi> apiProvider;

    public CustomerRepository_Factory(Provider<LanberioApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public CustomerRepository get() {
        return newInstance(this.apiProvider.get());
    }

    public static CustomerRepository_Factory create(Provider<LanberioApi> apiProvider) {
        return new CustomerRepository_Factory(apiProvider);
    }

    public static CustomerRepository newInstance(LanberioApi api) {
        return new CustomerRepository(api);
    }
}
