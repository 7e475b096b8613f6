/*
 * Builder that produces an ActivityComponentImpl from the application and retained components it
 * receives at construction and keeps in final fields. activity stores its argument and returns the
 * same builder, so calls chain. build creates a new component from the two final fields on every
 * call.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds an activity's component on its retained component.
 */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {

    public final ApplicationComponentImpl applicationImpl;

    public final ActivityRetainedComponentImpl activityRetainedImpl;

    public Activity activity;

    public ActivityComponentBuilderImpl(ApplicationComponentImpl applicationImpl, ActivityRetainedComponentImpl activityRetainedImpl) {
        this.applicationImpl = applicationImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponent build() {
        return new ActivityComponentImpl(applicationImpl, activityRetainedImpl);
    }
}
