/*
 * Factory for CalloutRepository that waits until get() is called before fetching LanberioApi. Each
 * call reads the provider and passes the API to newInstance, which produces a separate repository
 * object.
 */
package com.lanberio.app.data.repository;

import dagger.internal.Factory;

import com.lanberio.app.data.api.LanberioApi;

import javax.inject.Provider;

public final class CalloutRepository_Factory implements Factory {
    private final Provider<LanberioApi> apiProvider;

    @Override
    public CalloutRepository get() {
        return newInstance(this.apiProvider.get());
    }

    public CalloutRepository_Factory(Provider<LanberioApi> provider) {
        this.apiProvider = provider;
    }

    public static CalloutRepository_Factory create(Provider<LanberioApi> provider) {
        return new CalloutRepository_Factory(provider);
    }

    public static CalloutRepository newInstance(LanberioApi api) {
        return new CalloutRepository(api);
    }
}
