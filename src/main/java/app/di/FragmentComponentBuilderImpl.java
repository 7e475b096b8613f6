/*
 * Builder that produces a FragmentComponentImpl from three public, mutable component fields. There
 * is no constructor, so these fields start null. fragment records its argument and returns the
 * builder. build reads the fields at call time, so they must be assigned first.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds a fragment's component; the activity component sets the fields.
 */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {

    public ApplicationComponentImpl applicationImpl;

    public ActivityRetainedComponentImpl activityRetainedImpl;

    public ActivityComponentImpl activityImpl;

    public Fragment fragment;

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public FragmentComponent build() {
        return new FragmentComponentImpl(applicationImpl, activityRetainedImpl, activityImpl);
    }
}
