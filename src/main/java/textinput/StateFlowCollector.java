/*
 * Flow collector whose kind decides what each emitted value does to its target. It can start
 * stylus handwriting on API 34 and later, start or stop a ringback by call state, copy tenant or
 * user fields into a view model's UI state, or pass a float to a holder. UI state is changed with
 * a compare-and-set retry loop on the MutableStateFlow. Every branch returns the same value
 * straight away.
 */
package textinput;

import android.os.Build;
import android.view.View;

import com.lanberio.app.data.model.Tenant;
import com.lanberio.app.data.model.User;
import com.lanberio.app.ui.inventory.InventoryDetailViewModel;
import com.lanberio.app.ui.phone.PhoneViewModel;
import com.lanberio.app.ui.settings.BillingViewModel;
import com.lanberio.app.ui.settings.RolesViewModel;
import com.lanberio.app.ui.workshop.JobDetailViewModel;

import app.inventory.ui.InventoryDetailUiState;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.sip.CallState;

import app.settings.ui.BillingUiState;
import app.settings.ui.RolesUiState;

import app.ui.workshop.JobDetailUiState;

import x0.C0_2;

public final class StateFlowCollector implements FlowCollector {
    public final int kind;
    public final Object target;

    public StateFlowCollector(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, R2.e_2 continuation) {
        switch (kind) {
            case 0: {
                N2.q_2 unit = (N2.q_2) value;

                // Below SDK 34 the emission is ignored and no handwriting is started.
                if (Build.VERSION.SDK_INT >= 34) {
                    HandwritingApi34.INSTANCE.startStylusHandwriting(((ActivityRetainedComponentBuilderImpl) target).getInputMethodManager(), ((View) ((ActivityRetainedComponentBuilderImpl) target).target));
                }

                return N2.q_2.a;
            }
            case 1: {
                // CallState ordinals 1 and 2 start ringback; every other state stops it.
                switch (((CallState) value).ordinal()) {
                    case 1:
                    case 2:
                        ((PhoneViewModel) target).startRingback();
                        break;
                    default:
                        ((PhoneViewModel) target).stopRingback();
                }

                return N2.q_2.a;
            }
            case 2: {
                Tenant tenant = (Tenant) value;

                MutableStateFlow<BillingUiState> flow = ((BillingViewModel) target)._uiState;
                BillingUiState state;
                String currency;
                // The loop rereads the current state and retries until compareAndSet succeeds, so
                // an update made in between is not overwritten.
                do {
                    state = (BillingUiState) flow.getValue();
                    // Falls back to rand when the tenant has no currency.
                    if (tenant == null || (currency = tenant.getCurrency()) == null) {
                        currency = "ZAR";
                    }
                } while (!flow.compareAndSet(state, BillingUiState.copy(state, false, null, tenant != null ? tenant.getName() : null, tenant != null ? tenant.getSubscriptionPlan() : null, tenant != null ? tenant.getSubscriptionStatus() : null, tenant != null ? tenant.getSubscriptionEndsAt() : null, tenant != null ? tenant.getTrialEndsAt() : null, currency, null, 259)));

                return N2.q_2.a;
            }
            case 3: {
                // A null user sets the role in the copied state to null.
                User user = (User) value;

                MutableStateFlow<RolesUiState> flow = ((RolesViewModel) target)._uiState;
                RolesUiState state;
                do {
                    state = (RolesUiState) flow.getValue();
                } while (!flow.compareAndSet(state, RolesUiState.copy(state, false, false, null, null, null, null, null, user != null ? user.getRole() : null, 127)));

                return N2.q_2.a;
            }
            case 4: {
                Tenant tenant = (Tenant) value;
                // A null tenant leaves the job detail state unchanged, whereas the billing branch
                // clears the tenant fields and uses the fallback currency.
                if (tenant != null) {
                    MutableStateFlow<JobDetailUiState> flow = ((JobDetailViewModel) target)._uiState;
                    JobDetailUiState state;
                    do {
                        state = (JobDetailUiState) flow.getValue();
                    } while (!flow.compareAndSet(state, JobDetailUiState.copy(state, false, null, null, false, false, false, false, false, tenant.getName(), tenant.getLogoUrl(), 255)));
                }

                return N2.q_2.a;
            }
            case 5: {
                // Any Number is accepted and narrowed to float.
                float value2 = ((Number) value).floatValue();

                ((C0_2) target).c.h(value2);
                return N2.q_2.a;
            }
            default: {
                Tenant tenant = (Tenant) value;
                // As in the job detail branch, a null tenant leaves the inventory state unchanged.
                if (tenant != null) {
                    MutableStateFlow<InventoryDetailUiState> flow = ((InventoryDetailViewModel) target)._uiState;
                    InventoryDetailUiState state;
                    do {
                        state = (InventoryDetailUiState) flow.getValue();
                    } while (!flow.compareAndSet(state, InventoryDetailUiState.copy(state, false, null, null, false, false, false, false, tenant.getName(), tenant.getLogoUrl(), 127)));
                }

                return N2.q_2.a;
            }
        }
    }
}
