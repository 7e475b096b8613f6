/*
 * Collects a SavedStateHandle and a ViewModelLifecycle through chained setters. build then checks
 * that both were given and creates a ViewModelComponentImpl from the stored application and
 * retained components and the handle.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

import java.util.Objects;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {

    public final ApplicationComponentImpl applicationImpl;

    public final ActivityRetainedComponentImpl activityRetainedImpl;

    /**
     * Stays null until savedStateHandle is called, and build refuses to run while it is null.
     */
    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(ApplicationComponentImpl applicationImpl, ActivityRetainedComponentImpl activityRetainedImpl) {
        this.applicationImpl = applicationImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public ViewModelComponent build() {
        // checkBuilderRequirement throws IllegalStateException naming the missing type, so calling
        // build with no setters called fails at this first check.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        SavedStateHandle savedStateHandle = this.savedStateHandle;
        ApplicationComponentImpl applicationImpl = this.applicationImpl;
        ActivityRetainedComponentImpl activityRetainedImpl = this.activityRetainedImpl;
        // Each build makes a new component, so two builds give two components that share the same
        // handle.
        ViewModelComponentImpl viewModelComponentImpl = new ViewModelComponentImpl(applicationImpl, activityRetainedImpl, savedStateHandle);
        return viewModelComponentImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // A null argument throws NullPointerException here, before the field changes, so build
        // never sees a null set through this setter.
        Objects.requireNonNull(handle);
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        Objects.requireNonNull(lifecycle);
        this.viewModelLifecycle = lifecycle;
        return this;
    }
}
