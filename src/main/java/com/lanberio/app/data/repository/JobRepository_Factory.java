/*
 * Factory that turns a LanberioApi provider into JobRepository instances. The provider is read on
 * every get() call, and the API it returns is passed to newInstance, which builds a new
 * repository.
 */
package com.lanberio.app.data.repository;

import dagger.internal.Factory;

import com.lanberio.app.data.api.LanberioApi;

import javax.inject.Provider;

public final class JobRepository_Factory implements Factory {
    private final Provider<LanberioApi> apiProvider;

    @Override
    public JobRepository get() {
        return newInstance(this.apiProvider.get());
    }

    public JobRepository_Factory(Provider<LanberioApi> provider) {
        this.apiProvider = provider;
    }

    public static JobRepository_Factory create(Provider<LanberioApi> provider) {
        return new JobRepository_Factory(provider);
    }

    public static JobRepository newInstance(LanberioApi api) {
        return new JobRepository(api);
    }
}
