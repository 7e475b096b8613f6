package app.ptt;

import runtime.MutableState;

import core.Unit;

import functions.ClickAction;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Q_2;

import app.diskcache.CompositeBuilder;

import com.lanberio.app.ui.auth.LoginViewModel;
import com.lanberio.app.ui.customers.CustomerDetailViewModel;
import com.lanberio.app.ui.invoices.InvoiceDetailViewModel;
import com.lanberio.app.ui.ptt.PttViewModel;
import com.lanberio.app.ui.settings.SettingsViewModel;

import app.login.LoginUiState;
import app.ui.content.CustomerDetailUiState;
import app.ui.newinvoice.InvoiceDetailScreenKt;

import strings.StringParsing;

import textinput.ActivityRetainedComponentBuilderImpl;

import java.util.List;

public final class ViewModelActionLambda implements ClickAction {

    public final int variant;
    public final Object viewModel;
    public final Object action;
    public final MutableState state;

    public ViewModelActionLambda(int variant, MutableState mutableState, Object obj, Object obj2) {
        this.variant = variant;
        this.viewModel = obj;
        this.action = obj2;
        this.state = mutableState;
    }

    public ViewModelActionLambda(Q_2 viewModel, MutableState mutableState, MutableState mutableState2, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.state = mutableState;
        this.action = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                if (((PttUiState) this.state.getValue()).activeChannelId != null) {
                    ((PttViewModel) this.viewModel).disconnect();
                } else {
                    ((ClickAction) this.action).invoke();
                }
                return Unit.INSTANCE;
            case 1:
                {
                    this.state.setValue(Boolean.FALSE);
                    ((SettingsViewModel) this.viewModel).logout();
                    ((ClickAction) this.action).invoke();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    String username = (String) this.state.getValue();
                    String password = (String) ((MutableState) this.action).getValue();
                    ((LoginViewModel) this.viewModel).login(username, password);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Context context = (Context) this.viewModel;
                    String clientId = ((LoginUiState) this.state.getValue()).googleClientId;
                    if (clientId != null) {
                        String encodedClientId = Uri.encode(clientId);
                        String encodedRedirect = Uri.encode("https://app.service.example/api/auth/google/callback");
                        String encodedScope = Uri.encode("openid email profile");
                        String authUrl = "https://accounts.google.com/o/oauth2/v2/auth?client_id=" + encodedClientId + "&redirect_uri=" + encodedRedirect + "&response_type=code&scope=" + encodedScope + "&state=android&prompt=select_account";
                        Log.d("LoginScreen", "Launching Google OAuth: " + authUrl);
                        try {
                            CompositeBuilder builder = new CompositeBuilder(2);
                            ((Intent) builder.target).putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                            ActivityRetainedComponentBuilderImpl customTabsIntent = builder.build();
                            ((Intent) customTabsIntent.intent).setData(Uri.parse(authUrl));
                            context.startActivity((Intent) customTabsIntent.intent, (Bundle) customTabsIntent.startBundle);
                        } catch (Exception e) {
                            Log.e("LoginScreen", "Failed to launch Custom Tab", e);
                            ((LoginViewModel) this.action).setError("Could not open Google Sign-In");
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                if (((CustomerDetailUiState) this.state.getValue()).isEditing) {
                    ((CustomerDetailViewModel) this.viewModel).toggleEdit();
                } else {
                    ((ClickAction) this.action).invoke();
                }
                return Unit.INSTANCE;
            default:
                {
                    List emptyList = InvoiceDetailScreenKt.statuses;
                    Double it = StringParsing.toDoubleOrNull((String) this.state.getValue());
                    if (it != null && it.doubleValue() > 0.) {
                        double d = it;
                        String paymentMethod = (String) ((MutableState) this.action).getValue();
                        ((InvoiceDetailViewModel) this.viewModel).recordPayment(d, paymentMethod);
                        this.state.setValue("");
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
