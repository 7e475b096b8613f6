/*
 * Fragment component that stores only its activity component; the application and retained
 * components passed to the constructor are not kept.
 */
package app.di;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;


public final class FragmentComponentImpl extends FragmentScopedComponent {

    public final ActivityComponentImpl activityImpl;

    public FragmentComponentImpl(ApplicationComponentImpl applicationImpl, ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl) {
        this.activityImpl = activityImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates to the activity, so fragments get the same key set and the same view model
        // builder parents as their activity.
        return activityImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        // Returns the same builder type the activity uses for views, with no parent attached.
        ViewComponentBuilderImpl viewComponentBuilderImpl = new ViewComponentBuilderImpl();
        return viewComponentBuilderImpl;
    }
}
