/*
 * Creates InvoiceRepository objects wired to LanberioApi for the dependency component. Each get()
 * resolves the stored provider and constructs a new repository via newInstance, so the factory
 * keeps no repository between calls.
 */
package com.lanberio.app.data.repository;

import dagger.internal.Factory;

import com.lanberio.app.data.api.LanberioApi;

import javax.inject.Provider;

public final class InvoiceRepository_Factory implements Factory {
    private final Provider<LanberioApi> apiProvider;

    public InvoiceRepository_Factory(Provider<LanberioApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public InvoiceRepository get() {
        return newInstance(this.apiProvider.get());
    }

    public static InvoiceRepository_Factory create(Provider<LanberioApi> apiProvider) {
        return new InvoiceRepository_Factory(apiProvider);
    }

    public static InvoiceRepository newInstance(LanberioApi api) {
        return new InvoiceRepository(api);
    }
}
