/*
 * Builder that produces an ActivityRetainedComponentImpl from the application component given at
 * construction. savedStateHandleHolder records the holder in a mutable field and returns the
 * builder itself, so calls chain. build constructs a fresh component from the application
 * component on every call, so repeated calls return distinct instances.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the retained component of an activity on the application component.
 */
public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {

    public final ApplicationComponentImpl applicationImpl;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedComponentBuilderImpl(ApplicationComponentImpl applicationImpl) {
        this.applicationImpl = applicationImpl;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        this.savedStateHandleHolder = holder;
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        return new ActivityRetainedComponentImpl(applicationImpl);
    }
}
