/*
 * Holds one ViewModelSwitchingProvider per ViewModel, each built with the application component,
 * this component and its own index. It exposes them as a read-only map keyed by fully qualified
 * class name and wrapped by LazyClassKeyMap. The field declarations, the indexes 0 to 34 and the
 * map's put order all follow one sequence, alphabetical by simple class name, so index N belongs
 * to the (N+1)th key. The assisted map is always empty.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Generated code from Hilt. Do not modify!
 */
public final class ViewModelComponentImpl extends ViewModelScopedComponent {

  /**
   * Held for the component's lifetime; stored before the providers are built.
   */
  public final SavedStateHandle savedStateHandle;

  /**
   * Index 0 and the first map key. BillingViewModel is keyed in the settings package.
   */
  public final ViewModelSwitchingProvider billingViewModelProvider;

  /**
   * Index 1. CalloutDetail sorts before Callouts because uppercase D precedes lowercase s, which
   * fixes the order of these two indexes.
   */
  public final ViewModelSwitchingProvider calloutDetailViewModelProvider;

  /**
   * Index 2. Both callout ViewModels and NewCallout, at index 15, are keyed in the callouts
   * package.
   */
  public final ViewModelSwitchingProvider calloutsViewModelProvider;

  public final ViewModelSwitchingProvider chatViewModelProvider;

  /**
   * Index 4. CustomerDetail precedes Customers by the same D-before-s ordering as the callout
   * pair.
   */
  public final ViewModelSwitchingProvider customerDetailViewModelProvider;

  public final ViewModelSwitchingProvider customersViewModelProvider;

  /**
   * Index 6, the seventh key, so a lookup by the DashboardViewModel class name returns this
   * provider.
   */
  public final ViewModelSwitchingProvider dashboardViewModelProvider;

  /**
   * Index 7. InventoryDetail precedes Inventory because D sorts before V at the first character
   * where they differ.
   */
  public final ViewModelSwitchingProvider inventoryDetailViewModelProvider;

  public final ViewModelSwitchingProvider inventoryViewModelProvider;

  /**
   * Index 9. InvoiceDetail comes before Invoices, and both share the invoices package with
   * NewInvoice at index 18.
   */
  public final ViewModelSwitchingProvider invoiceDetailViewModelProvider;

  public final ViewModelSwitchingProvider invoicesViewModelProvider;

  /**
   * Index 11. JobDetailViewModel is keyed in the workshop package, as are NewJob at index 19 and
   * Workshop at index 34.
   */
  public final ViewModelSwitchingProvider jobDetailViewModelProvider;

  /**
   * Index 12. LeadDetail, Leads and NewLead, at index 20, share the leads package.
   */
  public final ViewModelSwitchingProvider leadDetailViewModelProvider;

  public final ViewModelSwitchingProvider leadsViewModelProvider;

  /**
   * Index 14. LoginViewModel is keyed in the auth package.
   */
  public final ViewModelSwitchingProvider loginViewModelProvider;

  /**
   * Indexes 15 through 22 are the eight New ViewModels, from NewCallout to NewSupplier in
   * alphabetical order.
   */
  public final ViewModelSwitchingProvider newCalloutViewModelProvider;

  public final ViewModelSwitchingProvider newCustomerViewModelProvider;

  public final ViewModelSwitchingProvider newInventoryItemViewModelProvider;

  public final ViewModelSwitchingProvider newInvoiceViewModelProvider;

  public final ViewModelSwitchingProvider newJobViewModelProvider;

  public final ViewModelSwitchingProvider newLeadViewModelProvider;

  public final ViewModelSwitchingProvider newQuoteViewModelProvider;

  public final ViewModelSwitchingProvider newSupplierViewModelProvider;

  /**
   * Index 23, the only ViewModel in the notifications package.
   */
  public final ViewModelSwitchingProvider notificationsViewModelProvider;

  public final ViewModelSwitchingProvider phoneViewModelProvider;

  /**
   * Index 25, keyed as PttViewModel in the ptt package.
   */
  public final ViewModelSwitchingProvider pttViewModelProvider;

  /**
   * Index 26. QuoteDetail, Quotes and NewQuote, at index 21, are keyed in the quotes package.
   */
  public final ViewModelSwitchingProvider quoteDetailViewModelProvider;

  public final ViewModelSwitchingProvider quotesViewModelProvider;

  /**
   * Indexes 28, 29, 30 and 33 are the roles, security, settings and VoIP ViewModels, all keyed in
   * the settings package alongside billing.
   */
  public final ViewModelSwitchingProvider rolesViewModelProvider;

  /**
   * Index 29. SecuritySettings sorts before Settings because c precedes t.
   */
  public final ViewModelSwitchingProvider securitySettingsViewModelProvider;

  public final ViewModelSwitchingProvider settingsViewModelProvider;

  /**
   * Index 31. SupplierDetail, Suppliers and NewSupplier, at index 22, share the suppliers package.
   */
  public final ViewModelSwitchingProvider supplierDetailViewModelProvider;

  public final ViewModelSwitchingProvider suppliersViewModelProvider;

  public final ViewModelSwitchingProvider voipSettingsViewModelProvider;

  /**
   * Index 34, the highest index and the last key put into the map.
   */
  public final ViewModelSwitchingProvider workshopViewModelProvider;

  /**
   * Each provider gets a reference to this component while the constructor is still running.
   * savedStateHandle is assigned before any of them, so it is already set when the first provider
   * is created, while the provider fields are filled in one at a time.
   */
  public ViewModelComponentImpl(ApplicationComponentImpl serviceComponentImpl,
      ActivityRetainedComponentImpl defaultActivityRetainedCImpl, SavedStateHandle savedStateHandle) {
    this.savedStateHandle = savedStateHandle;
    // Each provider differs from the others only by the trailing index, 0 through 34, one per
    // ViewModel. Reordering or reusing an index points a field at a different ViewModel's
    // provider.
    this.billingViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 0);
    this.calloutDetailViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 1);
    this.calloutsViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 2);
    this.chatViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 3);
    this.customerDetailViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 4);
    this.customersViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 5);
    this.dashboardViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 6);
    this.inventoryDetailViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 7);
    this.inventoryViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 8);
    this.invoiceDetailViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 9);
    this.invoicesViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 10);
    this.jobDetailViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 11);
    this.leadDetailViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 12);
    this.leadsViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 13);
    this.loginViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 14);
    this.newCalloutViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 15);
    this.newCustomerViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 16);
    this.newInventoryItemViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 17);
    this.newInvoiceViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 18);
    this.newJobViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 19);
    this.newLeadViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 20);
    this.newQuoteViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 21);
    this.newSupplierViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 22);
    this.notificationsViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 23);
    this.phoneViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 24);
    this.pttViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 25);
    this.quoteDetailViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 26);
    this.quotesViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 27);
    this.rolesViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 28);
    this.securitySettingsViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 29);
    this.settingsViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 30);
    this.supplierDetailViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 31);
    this.suppliersViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 32);
    this.voipSettingsViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 33);
    this.workshopViewModelProvider = new ViewModelSwitchingProvider(serviceComponentImpl, this, 34);
  }

  /**
   * Keys are fully qualified ViewModel class names. A key that does not exactly match a class name
   * leaves that ViewModel without a provider when it is looked up by name.
   */
  @Override
  @SuppressWarnings("unchecked")
  public final Map getHiltViewModelMap() {
    // LinkedHashMap keeps put order, so iterating the map visits ViewModels in the same order as
    // the provider indexes. The raw Map types are why the method suppresses unchecked warnings.
    Map map = new LinkedHashMap();
    // The 35 entries match the 35 provider fields one for one, and every key is distinct, so no
    // put overwrites another. Adding a ViewModel needs a field, an index and a key here.
    map.put("com.lanberio.app.ui.settings.BillingViewModel", billingViewModelProvider);
    map.put("com.lanberio.app.ui.callouts.CalloutDetailViewModel", calloutDetailViewModelProvider);
    map.put("com.lanberio.app.ui.callouts.CalloutsViewModel", calloutsViewModelProvider);
    map.put("com.lanberio.app.ui.chat.ChatViewModel", chatViewModelProvider);
    map.put("com.lanberio.app.ui.customers.CustomerDetailViewModel", customerDetailViewModelProvider);
    map.put("com.lanberio.app.ui.customers.CustomersViewModel", customersViewModelProvider);
    map.put("com.lanberio.app.ui.dashboard.DashboardViewModel", dashboardViewModelProvider);
    map.put("com.lanberio.app.ui.inventory.InventoryDetailViewModel", inventoryDetailViewModelProvider);
    map.put("com.lanberio.app.ui.inventory.InventoryViewModel", inventoryViewModelProvider);
    map.put("com.lanberio.app.ui.invoices.InvoiceDetailViewModel", invoiceDetailViewModelProvider);
    map.put("com.lanberio.app.ui.invoices.InvoicesViewModel", invoicesViewModelProvider);
    map.put("com.lanberio.app.ui.workshop.JobDetailViewModel", jobDetailViewModelProvider);
    map.put("com.lanberio.app.ui.leads.LeadDetailViewModel", leadDetailViewModelProvider);
    map.put("com.lanberio.app.ui.leads.LeadsViewModel", leadsViewModelProvider);
    map.put("com.lanberio.app.ui.auth.LoginViewModel", loginViewModelProvider);
    map.put("com.lanberio.app.ui.callouts.NewCalloutViewModel", newCalloutViewModelProvider);
    map.put("com.lanberio.app.ui.customers.NewCustomerViewModel", newCustomerViewModelProvider);
    map.put("com.lanberio.app.ui.inventory.NewInventoryItemViewModel", newInventoryItemViewModelProvider);
    map.put("com.lanberio.app.ui.invoices.NewInvoiceViewModel", newInvoiceViewModelProvider);
    map.put("com.lanberio.app.ui.workshop.NewJobViewModel", newJobViewModelProvider);
    map.put("com.lanberio.app.ui.leads.NewLeadViewModel", newLeadViewModelProvider);
    map.put("com.lanberio.app.ui.quotes.NewQuoteViewModel", newQuoteViewModelProvider);
    map.put("com.lanberio.app.ui.suppliers.NewSupplierViewModel", newSupplierViewModelProvider);
    map.put("com.lanberio.app.ui.notifications.NotificationsViewModel", notificationsViewModelProvider);
    map.put("com.lanberio.app.ui.phone.PhoneViewModel", phoneViewModelProvider);
    map.put("com.lanberio.app.ui.ptt.PttViewModel", pttViewModelProvider);
    map.put("com.lanberio.app.ui.quotes.QuoteDetailViewModel", quoteDetailViewModelProvider);
    map.put("com.lanberio.app.ui.quotes.QuotesViewModel", quotesViewModelProvider);
    map.put("com.lanberio.app.ui.settings.RolesViewModel", rolesViewModelProvider);
    map.put("com.lanberio.app.ui.settings.SecuritySettingsViewModel", securitySettingsViewModelProvider);
    map.put("com.lanberio.app.ui.settings.SettingsViewModel", settingsViewModelProvider);
    map.put("com.lanberio.app.ui.suppliers.SupplierDetailViewModel", supplierDetailViewModelProvider);
    map.put("com.lanberio.app.ui.suppliers.SuppliersViewModel", suppliersViewModelProvider);
    map.put("com.lanberio.app.ui.settings.VoipSettingsViewModel", voipSettingsViewModelProvider);
    map.put("com.lanberio.app.ui.workshop.WorkshopViewModel", workshopViewModelProvider);
    // With 35 puts the map is never empty here. The result is returned read-only, so callers
    // cannot add or replace providers.
    Map result = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
    // The read-only map is passed to LazyClassKeyMap.of, and callers receive the returned wrapper
    // rather than the map itself.
    return LazyClassKeyMap.of(result);
  }

  /**
   * No ViewModel here uses assisted injection, so this map is always empty.
   */
  @Override
  public final Map getHiltViewModelAssistedMap() {
    // Collections.emptyMap is immutable, so nothing can be added through the returned value.
    return Collections.emptyMap();
  }
}
