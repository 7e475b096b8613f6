/*
 * Forms the root of the component tree. It keeps the application context module and 22 lazily
 * created providers for the HTTP client, API, services and repositories, each a DoubleCheck around
 * a ServiceFactory that receives this component and an index. ViewModelSwitchingProvider reads
 * these provider fields directly to pass shared instances into view model constructors, and the
 * retained builder returned here gets this component as its parent. Because DoubleCheck caches
 * each provider, each binding is made at most once for the life of this component.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Collections;
import java.util.Set;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import services.ServiceComponentBuilderImpl;

public final class ApplicationComponentImpl extends SingletonAppComponent {

    /**
     * Read through ApplicationContextModule_ProvideApplicationFactory whenever a view model needs
     * the Application, as in cases 1, 24 and 25 of ViewModelSwitchingProvider.
     */
    public final ApplicationContextModule applicationContextModule;

    public final ApplicationComponentImpl self;

    public final Provider clientProvider;

    public final Provider coreServiceProvider;

    /**
     * Handed as LanberioApi straight to the billing, roles, security settings and Voip settings
     * view models.
     */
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

    public ApplicationComponentImpl(ApplicationContextModule applicationContextModuleParam) {
        this.self = this;
        this.applicationContextModule = applicationContextModuleParam;
        // Each binding provider is created for its own index.
        this.clientProvider = DoubleCheck.provider(new ServiceFactory(this, 0));
        // DoubleCheck.provider only wraps its factory and calls it on the first get, so creating
        // these providers builds nothing, even though each factory receives this component before
        // all of its fields are set.
        this.coreServiceProvider = DoubleCheck.provider(new ServiceFactory(this, 3));
        // Indices do not follow field order at the start: client is 0, baseService 1, lanberioApi
        // 2 and coreService 3. From authRepository at 4 up to appUpdateRepository at 21 they rise
        // with the fields.
        this.lanberioApiProvider = DoubleCheck.provider(new ServiceFactory(this, 2));
        this.baseServiceProvider = DoubleCheck.provider(new ServiceFactory(this, 1));
        this.authRepositoryProvider = DoubleCheck.provider(new ServiceFactory(this, 4));
        this.calloutRepositoryProvider = DoubleCheck.provider(new ServiceFactory(this, 5));
        this.calloutNoteRepositoryProvider = DoubleCheck.provider(new ServiceFactory(this, 6));
        this.chatRepositoryProvider = DoubleCheck.provider(new ServiceFactory(this, 7));
        this.customerRepositoryProvider = DoubleCheck.provider(new ServiceFactory(this, 8));
        this.dashboardRepositoryProvider = DoubleCheck.provider(new ServiceFactory(this, 9));
        this.inventoryRepositoryProvider = DoubleCheck.provider(new ServiceFactory(this, 10));
        this.invoiceRepositoryProvider = DoubleCheck.provider(new ServiceFactory(this, 11));
        this.jobRepositoryProvider = DoubleCheck.provider(new ServiceFactory(this, 12));
        this.leadRepositoryProvider = DoubleCheck.provider(new ServiceFactory(this, 13));
        this.quoteRepositoryProvider = DoubleCheck.provider(new ServiceFactory(this, 14));
        this.supplierRepositoryProvider = DoubleCheck.provider(new ServiceFactory(this, 15));
        this.notificationRepositoryProvider = DoubleCheck.provider(new ServiceFactory(this, 16));
        this.voipRepositoryProvider = DoubleCheck.provider(new ServiceFactory(this, 17));
        this.pttRepositoryProvider = DoubleCheck.provider(new ServiceFactory(this, 18));
        this.pttWebSocketClientProvider = DoubleCheck.provider(new ServiceFactory(this, 19));
        this.pttAudioManagerProvider = DoubleCheck.provider(new ServiceFactory(this, 20));
        this.appUpdateRepositoryProvider = DoubleCheck.provider(new ServiceFactory(this, 21));
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
        // Always returns the empty set, so this component contributes no value for the fragment
        // getContext flag.
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call makes a new retained builder whose parent is this component.
        return new ActivityRetainedComponentBuilderImpl(this.self);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Each call makes a new service builder, and unlike the retained builder it is not handed
        // this component.
        return new ServiceComponentBuilderImpl(3, false);
    }
}
