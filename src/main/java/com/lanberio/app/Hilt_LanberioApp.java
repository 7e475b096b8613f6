package com.lanberio.app;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import m3.NetworkClient;

import o.ServiceComponentBuilderImpl;

import app.di.ApplicationComponentImpl;
import app.di.LanberioApp_GeneratedInjector;

public abstract class Hilt_LanberioApp extends Application implements GeneratedComponentManagerHolder {
    /**
     * One component manager per application instance, created with the field so it exists before
     * onCreate runs any injection.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ServiceComponentBuilderImpl(this, 4));
    private boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Guarded by the injected flag so fields are filled once even if this is called again.
     */
    public void hiltInternalInject() {
        if (!this.injected) {
            // The flag is set before injecting, so a re-entrant call during injection returns at
            // once instead of injecting twice.
            this.injected = true;
            LanberioApp_GeneratedInjector injector = (LanberioApp_GeneratedInjector) generatedComponent();
            ((LanberioApp) UnsafeCasts.unsafeCast(this)).okHttpClient = (NetworkClient) ((ApplicationComponentImpl) injector).okHttpClientProvider.get();
        }
    }

    @Override // android.app.Application
    public void onCreate() {
        // Injection must run before super.onCreate so okHttpClient is already set when base-class
        // startup code runs.
        hiltInternalInject();
        super.onCreate();
    }
}
