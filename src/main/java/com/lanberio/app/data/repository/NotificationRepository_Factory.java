/*
 * Builds NotificationRepository instances for the dependency component, each taking the
 * LanberioApi returned by the stored provider. The API is requested only inside get(), and
 * construction goes through newInstance, so every call produces a separate repository object.
 */
package com.lanberio.app.data.repository;

import dagger.internal.Factory;

import com.lanberio.app.data.api.LanberioApi;

import javax.inject.Provider;

public final class NotificationRepository_Factory implements Factory {
    private final Provider<LanberioApi> apiProvider;

    public NotificationRepository_Factory(Provider<LanberioApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public NotificationRepository get() {
        return newInstance(this.apiProvider.get());
    }

    public static NotificationRepository_Factory create(Provider<LanberioApi> apiProvider) {
        return new NotificationRepository_Factory(apiProvider);
    }

    public static NotificationRepository newInstance(LanberioApi api) {
        return new NotificationRepository(api);
    }
}
