/*
 * Creates CalloutNoteRepository instances, each wired to the LanberioApi that the stored provider
 * returns. Nothing is cached here: every get() asks the provider again and builds another
 * repository via newInstance.
 */
package com.lanberio.app.data.repository;

import dagger.internal.Factory;

import com.lanberio.app.data.api.LanberioApi;

import javax.inject.Provider;

public final class CalloutNoteRepository_Factory implements Factory {
    private final Provider<LanberioApi> apiProvider;

    @Override
    public CalloutNoteRepository get() {
        return newInstance(this.apiProvider.get());
    }

    public CalloutNoteRepository_Factory(Provider<LanberioApi> provider) {
        this.apiProvider = provider;
    }

    public static CalloutNoteRepository_Factory create(Provider<LanberioApi> provider) {
        return new CalloutNoteRepository_Factory(provider);
    }

    public static CalloutNoteRepository newInstance(LanberioApi api) {
        return new CalloutNoteRepository(api);
    }
}
