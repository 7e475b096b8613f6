/*
 * Turns a fixed index from 0 to 34 into a new view model each time get is called. Each dependency
 * comes from the application component's providers, and for detail screens the SavedStateHandle
 * comes from the view model component. Because those providers are DoubleCheck-cached, every view
 * model made here shares the same repository, client and API instances, while the view model
 * itself is never reused. The case order matches the key order of
 * ActivityComponentImpl.getViewModelKeys, sorted by simple class name, and an index outside that
 * range fails with AssertionError on get rather than at construction.
 */
package app.di;

import com.lanberio.app.data.api.LanberioApi;
import com.lanberio.app.data.ptt.PttAudioManager;
import com.lanberio.app.data.ptt.PttWebSocketClient;
import com.lanberio.app.data.repository.AppUpdateRepository;
import com.lanberio.app.data.repository.AuthRepository;
import com.lanberio.app.data.repository.CalloutNoteRepository;
import com.lanberio.app.data.repository.CalloutRepository;
import com.lanberio.app.data.repository.ChatRepository;
import com.lanberio.app.data.repository.CustomerRepository;
import com.lanberio.app.data.repository.DashboardRepository;
import com.lanberio.app.data.repository.InventoryRepository;
import com.lanberio.app.data.repository.InvoiceRepository;
import com.lanberio.app.data.repository.JobRepository;
import com.lanberio.app.data.repository.LeadRepository;
import com.lanberio.app.data.repository.NotificationRepository;
import com.lanberio.app.data.repository.PttRepository;
import com.lanberio.app.data.repository.QuoteRepository;
import com.lanberio.app.data.repository.SupplierRepository;
import com.lanberio.app.data.repository.VoipRepository;
import com.lanberio.app.ui.auth.LoginViewModel;
import com.lanberio.app.ui.callouts.CalloutDetailViewModel;
import com.lanberio.app.ui.callouts.CalloutsViewModel;
import com.lanberio.app.ui.callouts.NewCalloutViewModel;
import com.lanberio.app.ui.chat.ChatViewModel;
import com.lanberio.app.ui.customers.CustomerDetailViewModel;
import com.lanberio.app.ui.customers.CustomersViewModel;
import com.lanberio.app.ui.customers.NewCustomerViewModel;
import com.lanberio.app.ui.dashboard.DashboardViewModel;
import com.lanberio.app.ui.inventory.InventoryDetailViewModel;
import com.lanberio.app.ui.inventory.InventoryViewModel;
import com.lanberio.app.ui.inventory.NewInventoryItemViewModel;
import com.lanberio.app.ui.invoices.InvoiceDetailViewModel;
import com.lanberio.app.ui.invoices.InvoicesViewModel;
import com.lanberio.app.ui.invoices.NewInvoiceViewModel;
import com.lanberio.app.ui.leads.LeadDetailViewModel;
import com.lanberio.app.ui.leads.LeadsViewModel;
import com.lanberio.app.ui.leads.NewLeadViewModel;
import com.lanberio.app.ui.notifications.NotificationsViewModel;
import com.lanberio.app.ui.phone.PhoneViewModel;
import com.lanberio.app.ui.ptt.PttViewModel;
import com.lanberio.app.ui.quotes.NewQuoteViewModel;
import com.lanberio.app.ui.quotes.QuoteDetailViewModel;
import com.lanberio.app.ui.quotes.QuotesViewModel;
import com.lanberio.app.ui.settings.BillingViewModel;
import com.lanberio.app.ui.settings.RolesViewModel;
import com.lanberio.app.ui.settings.SecuritySettingsViewModel;
import com.lanberio.app.ui.settings.SettingsViewModel;
import com.lanberio.app.ui.settings.VoipSettingsViewModel;
import com.lanberio.app.ui.suppliers.NewSupplierViewModel;
import com.lanberio.app.ui.suppliers.SupplierDetailViewModel;
import com.lanberio.app.ui.suppliers.SuppliersViewModel;
import com.lanberio.app.ui.workshop.JobDetailViewModel;
import com.lanberio.app.ui.workshop.NewJobViewModel;
import com.lanberio.app.ui.workshop.WorkshopViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

import dagger.internal.Provider;
import okhttp3.OkHttpClient;

/**
 * Creates the view model that belongs to the given index.
 */
public final class ViewModelSwitchingProvider implements Provider {

    /**
     * Source of the shared repositories, API, HTTP client and application context module read in
     * every case.
     */
    public final ApplicationComponentImpl applicationImpl;

    /**
     * Only its savedStateHandle is read, and only by the eight detail view models.
     */
    public final ViewModelComponentImpl viewModelImpl;

    /**
     * Set at construction and never changed, so one instance always yields the same kind of view
     * model.
     */
    public final int index;

    /**
     * There is no range check here; an index such as 35 is accepted and fails only later inside
     * get.
     */
    public ViewModelSwitchingProvider(ApplicationComponentImpl applicationImpl, ViewModelComponentImpl viewModelImpl, int index) {
        this.applicationImpl = applicationImpl;
        this.viewModelImpl = viewModelImpl;
        this.index = index;
    }

    @Override
    public Object get() {
        ViewModelComponentImpl viewModelImpl = this.viewModelImpl;
        ApplicationComponentImpl applicationImpl = this.applicationImpl;
        int index = this.index;
        // Arguments are fetched left to right in constructor order, so the first use of a
        // repository in any case is what triggers its one-time creation.
        switch (index) {
            case 0:
                // Billing and Roles, at case 28, take the same two dependencies. Each cast assumes
                // its provider field yields that type, so an index mismatch in ServiceFactory
                // would surface here as ClassCastException.
                BillingViewModel billingViewModel = new BillingViewModel((LanberioApi) applicationImpl.lanberioApiProvider.get(), (AuthRepository) applicationImpl.authRepositoryProvider.get());
                return billingViewModel;

            case 1:
                // This is the widest constructor: the saved handle first, then both callout
                // repositories, the shared OkHttpClient, and the Application last.
                CalloutDetailViewModel calloutDetailViewModel = new CalloutDetailViewModel(viewModelImpl.savedStateHandle, (CalloutRepository) applicationImpl.calloutRepositoryProvider.get(), (CalloutNoteRepository) applicationImpl.calloutNoteRepositoryProvider.get(), (OkHttpClient) applicationImpl.clientProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationImpl.applicationContextModule));
                return calloutDetailViewModel;

            case 2:
                // Shares its CalloutRepository instance with cases 1 and 15.
                CalloutsViewModel calloutsViewModel = new CalloutsViewModel((CalloutRepository) applicationImpl.calloutRepositoryProvider.get());
                return calloutsViewModel;

            case 3:
                // Only this case reads chatRepositoryProvider.
                ChatViewModel chatViewModel = new ChatViewModel((ChatRepository) applicationImpl.chatRepositoryProvider.get());
                return chatViewModel;

            case 4:
                // Detail screens take the SavedStateHandle as their first argument. The same
                // CustomerRepository object is passed here and in seven other cases.
                CustomerDetailViewModel customerDetailViewModel = new CustomerDetailViewModel(viewModelImpl.savedStateHandle, (CustomerRepository) applicationImpl.customerRepositoryProvider.get());
                return customerDetailViewModel;

            case 5:
                // List screens, here and in cases 2, 8, 10, 13, 27, 32 and 34, take their single
                // repository and no saved handle.
                CustomersViewModel customersViewModel = new CustomersViewModel((CustomerRepository) applicationImpl.customerRepositoryProvider.get());
                return customersViewModel;

            case 6:
                // Only this case reads dashboardRepositoryProvider.
                DashboardViewModel dashboardViewModel = new DashboardViewModel((DashboardRepository) applicationImpl.dashboardRepositoryProvider.get());
                return dashboardViewModel;

            case 7:
                // Inventory and job details, at case 11, also take the auth repository after their
                // own repository.
                InventoryDetailViewModel inventoryDetailViewModel = new InventoryDetailViewModel(viewModelImpl.savedStateHandle, (InventoryRepository) applicationImpl.inventoryRepositoryProvider.get(), (AuthRepository) applicationImpl.authRepositoryProvider.get());
                return inventoryDetailViewModel;

            case 8:
                InventoryViewModel inventoryViewModel = new InventoryViewModel((InventoryRepository) applicationImpl.inventoryRepositoryProvider.get());
                return inventoryViewModel;

            case 9:
                // As in the other detail cases, the handle comes from the view model component,
                // not from the application.
                InvoiceDetailViewModel invoiceDetailViewModel = new InvoiceDetailViewModel(viewModelImpl.savedStateHandle, (InvoiceRepository) applicationImpl.invoiceRepositoryProvider.get());
                return invoiceDetailViewModel;

            case 10:
                InvoicesViewModel invoicesViewModel = new InvoicesViewModel((InvoiceRepository) applicationImpl.invoiceRepositoryProvider.get());
                return invoicesViewModel;

            case 11:
                // JobRepository is shared by this case, NewJobViewModel at 19 and
                // WorkshopViewModel at 34.
                JobDetailViewModel jobDetailViewModel = new JobDetailViewModel(viewModelImpl.savedStateHandle, (JobRepository) applicationImpl.jobRepositoryProvider.get(), (AuthRepository) applicationImpl.authRepositoryProvider.get());
                return jobDetailViewModel;

            case 12:
                LeadDetailViewModel leadDetailViewModel = new LeadDetailViewModel(viewModelImpl.savedStateHandle, (LeadRepository) applicationImpl.leadRepositoryProvider.get());
                return leadDetailViewModel;

            case 13:
                LeadsViewModel leadsViewModel = new LeadsViewModel((LeadRepository) applicationImpl.leadRepositoryProvider.get());
                return leadsViewModel;

            case 14:
                // Login needs only the auth repository, the same instance used by cases 0, 7, 11,
                // 28 and 30.
                LoginViewModel loginViewModel = new LoginViewModel((AuthRepository) applicationImpl.authRepositoryProvider.get());
                return loginViewModel;

            case 15:
                // The create screens for callouts, invoices, jobs and quotes, cases 15, 18, 19 and
                // 21, each pair their own repository with the customer repository, always in that
                // order.
                NewCalloutViewModel newCalloutViewModel = new NewCalloutViewModel((CalloutRepository) applicationImpl.calloutRepositoryProvider.get(), (CustomerRepository) applicationImpl.customerRepositoryProvider.get());
                return newCalloutViewModel;

            case 16:
                // NewCustomer, NewInventoryItem, NewLead and NewSupplier, in cases 16, 17, 20 and
                // 22, take only their own repository.
                NewCustomerViewModel newCustomerViewModel = new NewCustomerViewModel((CustomerRepository) applicationImpl.customerRepositoryProvider.get());
                return newCustomerViewModel;

            case 17:
                NewInventoryItemViewModel newInventoryItemViewModel = new NewInventoryItemViewModel((InventoryRepository) applicationImpl.inventoryRepositoryProvider.get());
                return newInventoryItemViewModel;

            case 18:
                NewInvoiceViewModel newInvoiceViewModel = new NewInvoiceViewModel((InvoiceRepository) applicationImpl.invoiceRepositoryProvider.get(), (CustomerRepository) applicationImpl.customerRepositoryProvider.get());
                return newInvoiceViewModel;

            case 19:
                NewJobViewModel newJobViewModel = new NewJobViewModel((JobRepository) applicationImpl.jobRepositoryProvider.get(), (CustomerRepository) applicationImpl.customerRepositoryProvider.get());
                return newJobViewModel;

            case 20:
                NewLeadViewModel newLeadViewModel = new NewLeadViewModel((LeadRepository) applicationImpl.leadRepositoryProvider.get());
                return newLeadViewModel;

            case 21:
                NewQuoteViewModel newQuoteViewModel = new NewQuoteViewModel((QuoteRepository) applicationImpl.quoteRepositoryProvider.get(), (CustomerRepository) applicationImpl.customerRepositoryProvider.get());
                return newQuoteViewModel;

            case 22:
                NewSupplierViewModel newSupplierViewModel = new NewSupplierViewModel((SupplierRepository) applicationImpl.supplierRepositoryProvider.get());
                return newSupplierViewModel;

            case 23:
                // Only this case reads notificationRepositoryProvider.
                NotificationsViewModel notificationsViewModel = new NotificationsViewModel((NotificationRepository) applicationImpl.notificationRepositoryProvider.get());
                return notificationsViewModel;

            case 24:
                // Argument order differs from case 25: the Application comes first here but last
                // for PttViewModel, so changing either constructor needs matching edits here.
                PhoneViewModel phoneViewModel = new PhoneViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationImpl.applicationContextModule), (VoipRepository) applicationImpl.voipRepositoryProvider.get(), (CustomerRepository) applicationImpl.customerRepositoryProvider.get());
                return phoneViewModel;

            case 25:
                // Only this case reads the three Ptt providers: repository, WebSocket client and
                // audio manager.
                PttViewModel pttViewModel = new PttViewModel((PttRepository) applicationImpl.pttRepositoryProvider.get(), (PttWebSocketClient) applicationImpl.pttWebSocketClientProvider.get(), (PttAudioManager) applicationImpl.pttAudioManagerProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationImpl.applicationContextModule));
                return pttViewModel;

            case 26:
                // Quote detail and list, cases 26 and 27, and NewQuoteViewModel at 21 all get one
                // QuoteRepository object.
                QuoteDetailViewModel quoteDetailViewModel = new QuoteDetailViewModel(viewModelImpl.savedStateHandle, (QuoteRepository) applicationImpl.quoteRepositoryProvider.get());
                return quoteDetailViewModel;

            case 27:
                QuotesViewModel quotesViewModel = new QuotesViewModel((QuoteRepository) applicationImpl.quoteRepositoryProvider.get());
                return quotesViewModel;

            case 28:
                // Takes the same dependencies as case 0.
                RolesViewModel rolesViewModel = new RolesViewModel((LanberioApi) applicationImpl.lanberioApiProvider.get(), (AuthRepository) applicationImpl.authRepositoryProvider.get());
                return rolesViewModel;

            case 29:
                // Security settings and Voip settings, cases 29 and 33, depend on the API alone,
                // with no repository.
                SecuritySettingsViewModel securitySettingsViewModel = new SecuritySettingsViewModel((LanberioApi) applicationImpl.lanberioApiProvider.get());
                return securitySettingsViewModel;

            case 30:
                // Only this case reads appUpdateRepositoryProvider, which it takes alongside the
                // auth repository.
                SettingsViewModel settingsViewModel = new SettingsViewModel((AuthRepository) applicationImpl.authRepositoryProvider.get(), (AppUpdateRepository) applicationImpl.appUpdateRepositoryProvider.get());
                return settingsViewModel;

            case 31:
                // SupplierRepository is shared by cases 22, 31 and 32.
                SupplierDetailViewModel supplierDetailViewModel = new SupplierDetailViewModel(viewModelImpl.savedStateHandle, (SupplierRepository) applicationImpl.supplierRepositoryProvider.get());
                return supplierDetailViewModel;

            case 32:
                SuppliersViewModel suppliersViewModel = new SuppliersViewModel((SupplierRepository) applicationImpl.supplierRepositoryProvider.get());
                return suppliersViewModel;

            case 33:
                VoipSettingsViewModel voipSettingsViewModel = new VoipSettingsViewModel((LanberioApi) applicationImpl.lanberioApiProvider.get());
                return voipSettingsViewModel;

            case 34:
                // This is the last valid index; any value above 34 or below 0 goes to default.
                WorkshopViewModel workshopViewModel = new WorkshopViewModel((JobRepository) applicationImpl.jobRepositoryProvider.get());
                return workshopViewModel;

            default:
                // The int index becomes the error message, so index 35 fails with an
                // AssertionError whose message is 35.
                throw new AssertionError(index);
        }
    }
}
