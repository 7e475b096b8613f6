/*
 * Sits between the application component and each activity component. It keeps one lazily made
 * ActivityRetainedLifecycle and hands itself to each new activity component builder.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponentImpl extends ActivityRetainedScopedComponent {

    public final ActivityRetainedComponentImpl self;

    public final ApplicationComponentImpl applicationImpl;

    public final Provider activityRetainedLifecycleProvider;

    public ActivityRetainedComponentImpl(ApplicationComponentImpl applicationImpl) {
        this.self = this;
        this.applicationImpl = applicationImpl;
        // DoubleCheck makes the lifecycle on the first get and returns that same object
        // afterwards, so every caller of getActivityRetainedLifecycle on this instance sees one
        // lifecycle.
        this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        ActivityRetainedComponentImpl self = this.self;
        ApplicationComponentImpl applicationComponentImpl = this.applicationImpl;
        // Each call makes a new builder, given the application component and this retained
        // component as parents.
        ActivityComponentBuilderImpl activityComponentBuilderImpl = new ActivityComponentBuilderImpl(applicationComponentImpl, self);
        return activityComponentBuilderImpl;
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
    }
}
