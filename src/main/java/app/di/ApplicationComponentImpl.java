package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Collections;
import java.util.Set;

import services.ServiceComponentBuilderImpl;
import support.Provider;
import textinput.ActivityRetainedComponentBuilderImpl;

/**
 * Application-wide component; it holds every repository and network provider that view models draw
 * from.
 */
public final class ApplicationComponentImpl extends SingletonAppComponent {

    /**
     * Kept so the application object can be handed to view models that need it.
     */
    public final ApplicationContextModule applicationContextModule;

    public final ApplicationComponentImpl self;

    public final Provider clientProvider;

    public final Provider coreServiceProvider;

    public final Provider lanberioApiProvider;

    public final Provider baseServiceProvider;

    public final Provider authRepositoryProvider;

    public final Provider calloutRepositoryProvider;

    public final Provider calloutNoteRepositoryProvider;

    public final Provider chatRepositoryProvider;

    public final Provider customerRepositoryProvider;

    public final Provider dashboardRepositoryProvider;

    public final Provider inventoryRepositoryProvider;

    public final Provider invoiceRepositoryProvider;

    public final Provider jobRepositoryProvider;

    public final Provider leadRepositoryProvider;

    public final Provider quoteRepositoryProvider;

    public final Provider supplierRepositoryProvider;

    public final Provider notificationRepositoryProvider;

    public final Provider voipRepositoryProvider;

    public final Provider pttRepositoryProvider;

    public final Provider pttWebSocketClientProvider;

    public final Provider pttAudioManagerProvider;

    public final Provider appUpdateRepositoryProvider;

    /**
     * Runs once for the application; every provider field is set here and never reassigned.
     */
    public ApplicationComponentImpl(ApplicationContextModule applicationContextModuleParam) {
        this.self = this;
        this.applicationContextModule = applicationContextModuleParam;
        // Each binding provider is created for its own index.
        this.clientProvider = androidx.datastore.preferences.protobuf.a_2.l(this, 0);
        this.coreServiceProvider = androidx.datastore.preferences.protobuf.a_2.l(this, 3);
        this.lanberioApiProvider = androidx.datastore.preferences.protobuf.a_2.l(this, 2);
        this.baseServiceProvider = androidx.datastore.preferences.protobuf.a_2.l(this, 1);
        this.authRepositoryProvider = androidx.datastore.preferences.protobuf.a_2.l(this, 4);
        this.calloutRepositoryProvider = androidx.datastore.preferences.protobuf.a_2.l(this, 5);
        this.calloutNoteRepositoryProvider = androidx.datastore.preferences.protobuf.a_2.l(this, 6);
        this.chatRepositoryProvider = androidx.datastore.preferences.protobuf.a_2.l(this, 7);
        this.customerRepositoryProvider = androidx.datastore.preferences.protobuf.a_2.l(this, 8);
        this.dashboardRepositoryProvider = androidx.datastore.preferences.protobuf.a_2.l(this, 9);
        this.inventoryRepositoryProvider = androidx.datastore.preferences.protobuf.a_2.l(this, 10);
        this.invoiceRepositoryProvider = androidx.datastore.preferences.protobuf.a_2.l(this, 11);
        this.jobRepositoryProvider = androidx.datastore.preferences.protobuf.a_2.l(this, 12);
        this.leadRepositoryProvider = androidx.datastore.preferences.protobuf.a_2.l(this, 13);
        this.quoteRepositoryProvider = androidx.datastore.preferences.protobuf.a_2.l(this, 14);
        this.supplierRepositoryProvider = androidx.datastore.preferences.protobuf.a_2.l(this, 15);
        this.notificationRepositoryProvider = androidx.datastore.preferences.protobuf.a_2.l(this, 16);
        this.voipRepositoryProvider = androidx.datastore.preferences.protobuf.a_2.l(this, 17);
        this.pttRepositoryProvider = androidx.datastore.preferences.protobuf.a_2.l(this, 18);
        this.pttWebSocketClientProvider = androidx.datastore.preferences.protobuf.a_2.l(this, 19);
        this.pttAudioManagerProvider = androidx.datastore.preferences.protobuf.a_2.l(this, 20);
        this.appUpdateRepositoryProvider = androidx.datastore.preferences.protobuf.a_2.l(this, 21);
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
        // An empty set means no entries are given to that fragment context setting.
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Every retained component built from here shares this single application component.
        return new ActivityRetainedComponentBuilderImpl(this.self);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Service builders are made with fixed arguments and no link to this component.
        return new ServiceComponentBuilderImpl(3, false);
    }
}
