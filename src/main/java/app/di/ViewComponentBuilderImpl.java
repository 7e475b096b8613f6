/*
 * One builder serves view components both with and without a fragment. view records its argument
 * and returns the builder for chaining, and build creates a new argument-less ViewComponentImpl on
 * each call.
 */
package app.di;

import android.view.View;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/**
 * Builds view components, with or without a fragment; views have no bindings of their own.
 */
public final class ViewComponentBuilderImpl implements ViewComponentBuilder, ViewWithFragmentComponentBuilder {

    public View view;

    @Override
    public ViewComponentBuilderImpl view(View view) {
        this.view = view;
        return this;
    }

    @Override
    public ViewComponentImpl build() {
        return new ViewComponentImpl();
    }
}
