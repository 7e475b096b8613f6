/*
 * The builder records the service handed to service() and returns itself so the calls can be
 * chained. build() then returns a new ViewComponentImpl on every call.
 */
package services;

import android.app.Service;

import app.di.ViewComponentImpl;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Builds the service component; services have no bindings of their own.
 */
public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {

    public Service service;

    public ServiceComponentBuilderImpl(int kind, boolean unused) {
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        this.service = service;
        return this;
    }

    @Override
    public ServiceComponent build() {
        return new ViewComponentImpl();
    }
}
