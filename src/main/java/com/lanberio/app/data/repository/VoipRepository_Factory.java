/*
 * Factory for VoipRepository that takes LanberioApi from a stored provider. get() resolves the
 * provider every time it runs and builds a new repository through newInstance. create is a static
 * shortcut for constructing the factory.
 */
package com.lanberio.app.data.repository;

import dagger.internal.Factory;

import com.lanberio.app.data.api.LanberioApi;

import javax.inject.Provider;

public final class VoipRepository_Factory implements Factory {
    private final Provider<LanberioApi> apiProvider;

    public VoipRepository_Factory(Provider<LanberioApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public VoipRepository get() {
        return newInstance(this.apiProvider.get());
    }

    public static VoipRepository_Factory create(Provider<LanberioApi> apiProvider) {
        return new VoipRepository_Factory(apiProvider);
    }

    public static VoipRepository newInstance(LanberioApi api) {
        return new VoipRepository(api);
    }
}
