/*
 * Click callbacks for several screens, picked by variant. Each one reads a MutableState and then
 * either calls a view model or falls back to a plain action. The two constructors put their
 * arguments in different orders, so check which one the caller used. The casts in each case fix
 * what viewModel, action and state must hold: a Context or LoginViewModel in case 3, and a second
 * MutableState as action in cases 2 and 5.
 */
package app.ptt;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ViewModel;

import androidx.browser.customtabs.CustomTabsIntent;

import com.lanberio.app.ui.auth.LoginViewModel;
import com.lanberio.app.ui.customers.CustomerDetailViewModel;
import com.lanberio.app.ui.invoices.InvoiceDetailViewModel;
import com.lanberio.app.ui.ptt.PttViewModel;
import com.lanberio.app.ui.settings.SettingsViewModel;

import app.login.LoginUiState;
import app.ui.content.CustomerDetailUiState;

import com.lanberio.app.data.api.ApiConfig;

import kotlin.text.StringsKt;

import java.util.List;

public final class ViewModelActionLambda implements Function0<Object> {

    public final int variant;
    public final Object viewModel;
    public final Object action;
    public final MutableState state;

    /**
     * Argument order: variant, state, then viewModel and action.
     */
    public ViewModelActionLambda(int variant, MutableState mutableState, Object obj, Object obj2) {
        this.variant = variant;
        this.viewModel = obj;
        this.action = obj2;
        this.state = mutableState;
    }

    /**
     * Argument order: view model, state, a second state stored as action, then variant last.
     */
    public ViewModelActionLambda(ViewModel viewModel, MutableState mutableState, MutableState mutableState2, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.state = mutableState;
        this.action = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // With an active channel the tap disconnects; with none it runs the fallback
                // action.
                if (((PttUiState) this.state.getValue()).getActiveChannelId() != null) {
                    ((PttViewModel) this.viewModel).disconnect();
                } else {
                    ((Function0) this.action).invoke();
                }
                return Unit.INSTANCE;
            case 1:
                {
                    // The Boolean state is set to false before the action runs.
                    this.state.setValue(Boolean.FALSE);
                    // The action (the app's sign-out) unregisters the push token with the stored login
                    // token, then clears the store: clearing it here first left the unregister without one.
                    ((Function0) this.action).invoke();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // The username comes from state and the password from the second state held in
                    // action.
                    String username = (String) this.state.getValue();
                    String password = (String) ((MutableState) this.action).getValue();
                    ((LoginViewModel) this.viewModel).login(username, password);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // In this case viewModel holds a Context and action holds the LoginViewModel,
                    // the reverse of the other cases.
                    Context context = (Context) this.viewModel;
                    String clientId = ((LoginUiState) this.state.getValue()).getGoogleClientId();
                    // Without a client ID the tap does nothing, and no error is set.
                    if (clientId != null) {
                        String encodedClientId = Uri.encode(clientId);
                        String encodedRedirect = Uri.encode(ApiConfig.getGoogleCallbackUrl());
                        // Every query value goes through Uri.encode, so the spaces in the scope
                        // are percent-encoded rather than breaking the URL.
                        String encodedScope = Uri.encode("openid email profile");
                        String authUrl = "https://accounts.google.com/o/oauth2/v2/auth?client_id=" + encodedClientId + "&redirect_uri=" + encodedRedirect + "&response_type=code&scope=" + encodedScope + "&state=android&prompt=select_account";
                        Log.d("LoginScreen", "Launching Google OAuth: " + authUrl);
                        try {
                            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                            // The extra value 1 asks the Custom Tab to show the page title.
                            customTabsIntent.intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                            ((Intent) customTabsIntent.intent).setData(Uri.parse(authUrl));
                            context.startActivity((Intent) customTabsIntent.intent, (Bundle) customTabsIntent.startAnimationBundle);
                        } catch (Exception e) {
                            // A failed launch is logged and turned into an error message on the
                            // LoginViewModel, so the exception does not propagate.
                            Log.e("LoginScreen", "Failed to launch Custom Tab", e);
                            ((LoginViewModel) this.action).setError("Could not open Google Sign-In");
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                // While editing, the tap leaves edit mode instead of running the fallback action.
                if (((CustomerDetailUiState) this.state.getValue()).isEditing()) {
                    ((CustomerDetailViewModel) this.viewModel).toggleEdit();
                } else {
                    ((Function0) this.action).invoke();
                }
                return Unit.INSTANCE;
            default:
                {
                    // Examples: "12.5" parses to 12.5 and records a payment, while "0", "-3",
                    // "abc" and "" do nothing and leave the field as it is.
                    Double it = StringsKt.toDoubleOrNull((String) this.state.getValue());
                    if (it != null && it.doubleValue() > 0.) {
                        double d = it;
                        // The payment method is read from the second state held in action.
                        String paymentMethod = (String) ((MutableState) this.action).getValue();
                        ((InvoiceDetailViewModel) this.viewModel).recordPayment(d, paymentMethod);
                        // The amount field is cleared only after a payment has been recorded.
                        this.state.setValue("");
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
