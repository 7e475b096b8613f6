/*
 * Supplies LeadRepository objects constructed around LanberioApi. The constructor records the
 * provider, and get() resolves it and builds a repository through newInstance. create is a static
 * way to construct the factory itself.
 */
package com.lanberio.app.data.repository;

import dagger.internal.Factory;

import com.lanberio.app.data.api.LanberioApi;

import javax.inject.Provider;

public final class LeadRepository_Factory implements Factory {
    private final Provider<LanberioApi> apiProvider;

    public LeadRepository_Factory(Provider<LanberioApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public LeadRepository get() {
        return newInstance(this.apiProvider.get());
    }

    public static LeadRepository_Factory create(Provider<LanberioApi> apiProvider) {
        return new LeadRepository_Factory(apiProvider);
    }

    public static LeadRepository newInstance(LanberioApi api) {
        return new LeadRepository(api);
    }
}
