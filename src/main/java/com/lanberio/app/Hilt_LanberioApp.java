/*
 * Application base class that owns the dependency component and, from onCreate, fills the
 * okHttpClient field of the LanberioApp subclass with the client from that component's binding.
 * The component manager builds the component when it is first requested. The injected flag means
 * only the first call to hiltInternalInject does any injecting.
 */
package com.lanberio.app;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import okhttp3.OkHttpClient;

import o.ServiceComponentBuilderImpl;

import app.di.ApplicationComponentImpl;
import app.di.AppScopedBindings;

public abstract class Hilt_LanberioApp extends Application implements GeneratedComponentManagerHolder {
    /**
     * The manager is created together with the application, and the component is built from it on
     * the first generatedComponent call.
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

    public void hiltInternalInject() {
        if (!this.injected) {
            this.injected = true;
            // The component is cast to its concrete type to reach clientProvider, and the cast to
            // LanberioApp requires the running instance to be that subclass.
            AppScopedBindings injector = (AppScopedBindings) generatedComponent();
            ((LanberioApp) UnsafeCasts.unsafeCast(this)).okHttpClient = (OkHttpClient) ((ApplicationComponentImpl) injector).clientProvider.get();
        }
    }

    @Override // android.app.Application
    public void onCreate() {
        // Injection runs before super.onCreate, so the client is set before any onCreate work that
        // follows.
        hiltInternalInject();
        super.onCreate();
    }
}
