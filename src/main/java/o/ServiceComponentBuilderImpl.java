/*
 * Each call to get builds a new ApplicationComponentImpl from an ApplicationContextModule that
 * wraps the stored application. Nothing is cached, so repeated calls return distinct components.
 */
package o;

import android.app.Application;

import app.di.ApplicationComponentImpl;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Supplies the application component to the application's component manager.
 */
public final class ServiceComponentBuilderImpl implements ComponentSupplier {

    public final Application application;

    public final int kind;

    public ServiceComponentBuilderImpl(Application application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new ApplicationComponentImpl(new ApplicationContextModule(application));
    }
}
