/*
 * Serves as the per-activity dependency component. It holds the application component and the
 * activity-retained component it was created under, and passes them to builders for fragments,
 * views and view models. View model creation goes through getHiltInternalFactoryFactory, which
 * pairs the view model names from getViewModelKeys with a new ViewModelComponentBuilderImpl tied
 * to the retained component rather than to this one. Every call here makes its own new builder,
 * key map or factory.
 */
package app.di;


import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;


public final class ActivityComponentImpl extends ActivityScopedComponent {

    /**
     * Always the same object as this, set first in the constructor; fragment builders receive it
     * as their activity parent.
     */
    public final ActivityComponentImpl self;

    public final ApplicationComponentImpl applicationImpl;

    /**
     * Parent for view model builders, so view models made from this activity attach to the
     * retained component instead of to this one.
     */
    public final ActivityRetainedComponentImpl activityRetainedImpl;

    public ActivityComponentImpl(ApplicationComponentImpl applicationImpl, ActivityRetainedComponentImpl activityRetainedImpl) {
        this.self = this;
        this.applicationImpl = applicationImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        ApplicationComponentImpl applicationImpl = this.applicationImpl;
        ActivityRetainedComponentImpl activityRetainedImpl = this.activityRetainedImpl;
        ActivityComponentImpl self = this.self;
        // The fragment builder gets all three parents through direct field writes, one for each
        // level, instead of through a constructor.
        FragmentComponentBuilderImpl fragmentComponentBuilderImpl = new FragmentComponentBuilderImpl();
        fragmentComponentBuilderImpl.applicationImpl = applicationImpl;
        fragmentComponentBuilderImpl.activityRetainedImpl = activityRetainedImpl;
        fragmentComponentBuilderImpl.activityImpl = self;
        return fragmentComponentBuilderImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // A fresh key map is built on each call, so two calls give equal but separate maps.
        Map map = getViewModelKeys();
        ActivityRetainedComponentImpl activityRetainedImpl = this.activityRetainedImpl;
        ApplicationComponentImpl applicationImpl = this.applicationImpl;
        // The builder handed to the factory has no SavedStateHandle or ViewModelLifecycle yet, so
        // its build fails until both setters have been called.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(map, new ViewModelComponentBuilderImpl(applicationImpl, activityRetainedImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        ActivityRetainedComponentImpl activityRetainedImpl = this.activityRetainedImpl;
        ApplicationComponentImpl applicationImpl = this.applicationImpl;
        ViewModelComponentBuilderImpl viewModelComponentBuilderImpl = new ViewModelComponentBuilderImpl(applicationImpl, activityRetainedImpl);
        return viewModelComponentBuilderImpl;
    }

    @Override
    public Map getViewModelKeys() {
        // Every value is Boolean.TRUE; only the keys carry information, each a fully qualified
        // view model class name.
        Boolean trueBoolean = Boolean.TRUE;
        // LinkedHashMap keeps insertion order, and the names are listed by simple class name in
        // the same order as cases 0 to 34 of ViewModelSwitchingProvider.get, from BillingViewModel
        // at 0 to WorkshopViewModel at 34.
        Map map = new LinkedHashMap();
        map.put("com.lanberio.app.ui.settings.BillingViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.callouts.CalloutDetailViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.callouts.CalloutsViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.chat.ChatViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.customers.CustomerDetailViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.customers.CustomersViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.dashboard.DashboardViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.inventory.InventoryDetailViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.inventory.InventoryViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.invoices.InvoiceDetailViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.invoices.InvoicesViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.workshop.JobDetailViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.leads.LeadDetailViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.leads.LeadsViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.auth.LoginViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.callouts.NewCalloutViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.customers.NewCustomerViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.inventory.NewInventoryItemViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.invoices.NewInvoiceViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.workshop.NewJobViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.leads.NewLeadViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.quotes.NewQuoteViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.suppliers.NewSupplierViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.notifications.NotificationsViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.phone.PhoneViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.ptt.PttViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.quotes.QuoteDetailViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.quotes.QuotesViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.settings.RolesViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.settings.SecuritySettingsViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.settings.SettingsViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.suppliers.SupplierDetailViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.suppliers.SuppliersViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.settings.VoipSettingsViewModel", trueBoolean);
        map.put("com.lanberio.app.ui.workshop.WorkshopViewModel", trueBoolean);
        Map map2;
        // With 35 entries this test is false and the unmodifiable wrapper is used; the empty
        // branch is reached only if no names were put.
        if (map.isEmpty()) {
            map2 = Collections.emptyMap();
        } else {
            map2 = Collections.unmodifiableMap(map);
        }
        // Wraps the name-keyed map so that it can be queried by class, matching keys by class
        // name.
        return LazyClassKeyMap.of(map2);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        // Each call returns a new view builder, and unlike the fragment builder it is given none
        // of this component's parents.
        return new ViewComponentBuilderImpl();
    }
}
