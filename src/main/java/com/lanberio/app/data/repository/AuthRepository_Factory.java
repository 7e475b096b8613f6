/*
 * Constructs AuthRepository from a LanberioApi and a Context, each drawn from its own provider.
 * get() reads both providers on every call and passes the results to newInstance in that order,
 * the API first and then the Context.
 */
package com.lanberio.app.data.repository;

import dagger.internal.Factory;

import android.content.Context;

import com.lanberio.app.data.api.LanberioApi;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Factory {
    private final Provider<LanberioApi> apiProvider;
    private final Provider<Context> contextProvider;

    @Override
    public AuthRepository get() {
        return newInstance(this.apiProvider.get(), this.contextProvider.get());
    }

    public AuthRepository_Factory(Provider<LanberioApi> provider, Provider<Context> provider2) {
        this.apiProvider = provider;
        this.contextProvider = provider2;
    }

    /**
     * The order of the arguments matters: the first provider must yield the API and the second the
     * Context, because they are stored by position.
     */
    public static AuthRepository_Factory create(Provider<LanberioApi> provider, Provider<Context> provider2) {
        return new AuthRepository_Factory(provider, provider2);
    }

    public static AuthRepository newInstance(LanberioApi api, Context context) {
        return new AuthRepository(api, context);
    }
}
