/*
 * Renders one of three Compose bodies from a single callable object, choosing the branch from the
 * integer `kind` each time it is invoked. The generic slots hold different things per branch. The
 * customer detail body uses MutableState<String> form fields and a Context. The top bar actions
 * use a MutableState<Boolean> kept in `context`. The dashboard uses plain callbacks. Every branch
 * reads `uiState.value` during composition and casts it to its own state type, so it recomposes
 * whenever that state changes. Click handlers are action objects built with remember and handed
 * the view model or state they act on. Callers must pair each `kind` with slot values of the
 * matching types, because a mismatch fails with ClassCastException when the branch runs.
 */
package app.ui.content

import a.a_2
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sms
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import app.dashboard.DashboardComposables
import app.dashboard.DashboardUiState
import app.dashboard.DashboardViewModelAction
import app.dashboard.ui.DashboardContent
import app.supplier.ui.SupplierContactAction
import app.ui.callout.CalloutContent2
import app.ui.callout.CustomerCardContent
import app.ui.callout.SetFlagAction
import app.ui.screens.DetailCardContent
import app.ui.theme.CallColor
import app.ui.theme.ErrorColor
import app.ui.theme.PrimaryColor
import app.ui.theme.SmsColor
import app.ui.workshop.FieldValueSetter
import com.lanberio.app.ui.customers.CustomerDetailViewModel
import com.lanberio.app.ui.dashboard.DashboardViewModel
import o0.c_2
import app.ui.screens2.d_2
import app.ui.screens2.l_2

/**
 * Composable content shared by several screens. `kind` selects the body:
 * 0 = customer detail top bar actions, 1 = customer detail body,
 * anything else = dashboard body.
 */
class ScreenContentLambda(
    val viewModel: ViewModel,
    val uiState: MutableState<*>,
    val firstField: Any?,
    val secondField: Any?,
    val thirdField: Any?,
    val fourthField: Any?,
    val fifthField: Any?,
    val sixthField: Any?,
    val notesField: Any?,
    val context: Any?,
    val kind: Int,
) {
    /**
     * Typed entry point for the customer detail body. It fixes `kind` to 1 and checks the slot
     * types at compile time, so the other branches can only be built through the untyped primary
     * constructor. It takes uiState before viewModel, while the primary constructor takes
     * viewModel first, and the delegation below swaps them back.
     */
    constructor(
        uiState: MutableState<*>,
        viewModel: CustomerDetailViewModel,
        firstField: MutableState<*>,
        secondField: MutableState<*>,
        thirdField: MutableState<*>,
        fourthField: MutableState<*>,
        fifthField: MutableState<*>,
        sixthField: MutableState<*>,
        notesField: MutableState<*>,
        context: Context,
    ) : this(
        viewModel,
        uiState,
        firstField,
        secondField,
        thirdField,
        fourthField,
        fifthField,
        sixthField,
        notesField,
        context,
        1,
    )

    /**
     * The casts from Any? and MutableState<*> are unchecked, so a slot of the wrong type is caught
     * only when a branch reads it, not at construction. Branch 0 ignores `p1`. The other two
     * branches require it to be PaddingValues.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(p1: Any?) {
        // `kind` is a val, so each instance always draws the same branch. Any value other than 0
        // and 1, for example 2 or -1, falls into the dashboard branch.
        when (kind) {
            0 -> {
                val p1State = uiState.value as CustomerDetailUiState
                val vm = viewModel as CustomerDetailViewModel
                // View mode shows two icon buttons and edit mode replaces them with a single save
                // text button, so the top bar never shows both sets at once.
                if (!p1State.isEditing) {
                    // The handler is keyed on the view model. Recomposition reuses the same
                    // object, and a new one is built only if a different view model instance
                    // arrives. Selector 0 is passed to CustomerViewModelAction as is.
                    IconButton(
                        onClick = remember(vm) { CustomerViewModelAction(vm, 0) },
                        content = CustomerFormComposables.editIconLambda,
                    )
                    // In this branch the `context` slot is not a Context but a
                    // MutableState<Boolean> supplied by the caller. The unkeyed remember builds
                    // this handler once for this call site and keeps it while the button stays in
                    // the composition.
                    IconButton(
                        onClick = remember { SetFlagAction(context as MutableState<Boolean>, 6) },
                        content = CustomerFormComposables.deleteIconLambda,
                    )
                } else {
                    // Save is enabled only when no save is in flight and the first field holds
                    // visible text. A value of "" or "   " counts as blank and disables the
                    // button, while " A " enables it.
                    TextButton(
                        onClick = remember(vm) {
                            // The handler receives all seven field state objects themselves rather
                            // than their current strings, so no text snapshot is captured at the
                            // moment it is remembered.
                            SaveCustomerAction(
                                vm,
                                firstField as MutableState<String>,
                                secondField as MutableState<String>,
                                thirdField as MutableState<String>,
                                fourthField as MutableState<String>,
                                fifthField as MutableState<String>,
                                sixthField as MutableState<String>,
                                notesField as MutableState<String>,
                            )
                        },
                        enabled = !(uiState.value as CustomerDetailUiState).isSaving &&
                            !(firstField as MutableState<String>).value.isBlank(),
                    ) {
                        // The label content receives the whole uiState holder rather than a copied
                        // value, so it reads the current state when it composes.
                        CalloutContent2(uiState, 9)
                    }
                }
            }
            // The body checks three cases in order. Loading wins over everything. An error with no
            // loaded customer replaces the page. Otherwise the customer is shown. If loading has
            // finished and both customer and error are null, nothing is drawn inside the padding.
            1 -> {
                val padding = p1 as PaddingValues
                val p1State = uiState.value as CustomerDetailUiState
                // While loading, the spinner replaces everything, including a customer or error
                // already held in the state.
                if (p1State.isLoading) {
                    Box(
                        modifier = Modifier.fillMaxSize().padding(padding),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(color = PrimaryColor)
                    }
                } else {
                    val error2 = p1State.error
                    // An error alone does not replace the page. When a customer is already loaded,
                    // control falls through to the content path and the error appears in the card
                    // at the bottom.
                    if (error2 != null && p1State.customer == null) {
                        Box(
                            modifier = Modifier.fillMaxSize().padding(padding),
                            contentAlignment = Alignment.Center,
                        ) {
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                Icon(
                                    imageVector = c_2.t(),
                                    contentDescription = null,
                                    modifier = Modifier.size(48.dp),
                                    tint = ErrorColor,
                                )
                                // The `!!` rests on the null check of error2 above, which was
                                // taken from the same state value.
                                Text(
                                    text = (uiState.value as CustomerDetailUiState).error!!,
                                    color = ErrorColor,
                                )
                                Spacer(modifier = Modifier.height(16.dp))
                                val vm = viewModel as CustomerDetailViewModel
                                // Retry passes selector 1 to the same action class the edit button
                                // uses with 0. It is keyed on the view model, so recompositions
                                // reuse one handler.
                                Button(
                                    onClick = remember(vm) { CustomerViewModelAction(vm, 1) },
                                    content = CustomerFormComposables.retryLabelLambda,
                                )
                            }
                        }
                    } else {
                        val current2 = p1State.customer
                        if (current2 != null) {
                            // Modifier order matters here. The scaffold padding comes before
                            // verticalScroll, so it stays fixed while the user scrolls. The 16.dp
                            // padding comes after it, so it belongs to the scrolled content and
                            // moves with it.
                            Column(
                                modifier = Modifier.fillMaxSize()
                                    .padding(padding)
                                    .verticalScroll(rememberScrollState())
                                    .padding(16.dp),
                            ) {
                                // Edit mode shows seven text fields bound to the caller's states.
                                // View mode builds read-only cards and actions from the loaded
                                // customer, not from those states.
                                if (p1State.isEditing) {
                                    val nameState = firstField as MutableState<String>
                                    OutlinedTextField(
                                        value = nameState.value,
                                        onValueChange = remember { FieldValueSetter(nameState, 1) },
                                        modifier = Modifier.fillMaxWidth(),
                                        label = CustomerFormComposables.nameLabelLambda,
                                        singleLine = true,
                                        shape = RoundedCornerShape(12.dp),
                                    )
                                    Spacer(modifier = Modifier.height(12.dp))
                                    val companyState = secondField as MutableState<String>
                                    OutlinedTextField(
                                        value = companyState.value,
                                        onValueChange = remember { FieldValueSetter(companyState, 2) },
                                        modifier = Modifier.fillMaxWidth(),
                                        label = CustomerFormComposables.companyLabelLambda,
                                        singleLine = true,
                                        shape = RoundedCornerShape(12.dp),
                                    )
                                    Spacer(modifier = Modifier.height(12.dp))
                                    val emailState = thirdField as MutableState<String>
                                    OutlinedTextField(
                                        value = emailState.value,
                                        onValueChange = remember { FieldValueSetter(emailState, 3) },
                                        modifier = Modifier.fillMaxWidth(),
                                        label = CustomerFormComposables.emailLabelLambda,
                                        singleLine = true,
                                        shape = RoundedCornerShape(12.dp),
                                    )
                                    Spacer(modifier = Modifier.height(12.dp))
                                    val phoneState = fourthField as MutableState<String>
                                    OutlinedTextField(
                                        value = phoneState.value,
                                        onValueChange = remember { FieldValueSetter(phoneState, 4) },
                                        modifier = Modifier.fillMaxWidth(),
                                        label = CustomerFormComposables.phoneLabelLambda,
                                        singleLine = true,
                                        shape = RoundedCornerShape(12.dp),
                                    )
                                    Spacer(modifier = Modifier.height(12.dp))
                                    val addressState = fifthField as MutableState<String>
                                    OutlinedTextField(
                                        value = addressState.value,
                                        onValueChange = remember { FieldValueSetter(addressState, 5) },
                                        modifier = Modifier.fillMaxWidth(),
                                        label = CustomerFormComposables.addressLabelLambda,
                                        singleLine = true,
                                        shape = RoundedCornerShape(12.dp),
                                    )
                                    Spacer(modifier = Modifier.height(12.dp))
                                    val cityState = sixthField as MutableState<String>
                                    OutlinedTextField(
                                        value = cityState.value,
                                        onValueChange = remember { FieldValueSetter(cityState, 6) },
                                        modifier = Modifier.fillMaxWidth(),
                                        label = CustomerFormComposables.cityLabelLambda,
                                        singleLine = true,
                                        shape = RoundedCornerShape(12.dp),
                                    )
                                    Spacer(modifier = Modifier.height(12.dp))
                                    val notesState = notesField as MutableState<String>
                                    // Notes is the only multi-line field. It has no singleLine, a
                                    // fixed 120.dp height and at most five lines.
                                    OutlinedTextField(
                                        value = notesState.value,
                                        onValueChange = remember { FieldValueSetter(notesState, 7) },
                                        modifier = Modifier.fillMaxWidth().height(120.dp),
                                        label = CustomerFormComposables.notesLabelLambda,
                                        maxLines = 5,
                                        shape = RoundedCornerShape(12.dp),
                                    )
                                } else {
                                    // The summary card is tinted with PrimaryColor at 8% alpha.
                                    // The same CustomerCardContent class is used again below with
                                    // selectors 1 and 2 for the other cards.
                                    Card(
                                        shape = RoundedCornerShape(16.dp),
                                        colors = CardDefaults.cardColors(
                                            containerColor = PrimaryColor.copy(alpha = 0.08f),
                                        ),
                                    ) {
                                        CustomerCardContent(current2, 3)
                                    }
                                    Spacer(modifier = Modifier.height(16.dp))
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.SpaceEvenly,
                                    ) {
                                        // Here the `context` slot must be an Android Context. The
                                        // context and the contact value are both remember keys, so
                                        // a changed phone number or email builds a new action
                                        // instead of reusing one bound to the old value.
                                        val ctx = context as Context
                                        val phone3 = current2.phone
                                        // Buttons appear only for data that exists. A null phone
                                        // hides both Call and SMS, and a null email hides Email.
                                        // SpaceEvenly spreads whichever buttons remain.
                                        if (phone3 != null) {
                                            contactActionButton(
                                                d_2.l(),
                                                "Call",
                                                CallColor,
                                                remember(ctx, phone3) { SupplierContactAction(ctx, 4, phone3) },
                                            )
                                        }
                                        val email3 = current2.email
                                        if (email3 != null) {
                                            contactActionButton(
                                                l_2.x(),
                                                "Email",
                                                PrimaryColor,
                                                remember(ctx, email3) { SupplierContactAction(ctx, 2, email3) },
                                            )
                                        }
                                        // The phone is read again for SMS. The same number feeds
                                        // the Call action with selector 4 and the SMS action with
                                        // selector 3.
                                        val phone4 = current2.phone
                                        if (phone4 != null) {
                                            contactActionButton(
                                                Icons.Filled.Sms,
                                                "SMS",
                                                SmsColor,
                                                remember(ctx, phone4) { SupplierContactAction(ctx, 3, phone4) },
                                            )
                                        }
                                    }
                                    Spacer(modifier = Modifier.height(16.dp))
                                    Card(shape = RoundedCornerShape(16.dp)) {
                                        CustomerCardContent(current2, 1)
                                    }
                                    val notes4 = current2.notes
                                    // The notes card is shown for any non-null notes, including an
                                    // empty string, since only null is checked.
                                    if (notes4 != null) {
                                        Spacer(modifier = Modifier.height(12.dp))
                                        Card(shape = RoundedCornerShape(16.dp)) {
                                            DetailCardContent(notes4, 18)
                                        }
                                    }
                                    val tags5 = current2.tags
                                    // Tags need a collection that is both non-null and non-empty.
                                    // An empty list hides the card together with its spacer.
                                    if (tags5 != null && !tags5.isEmpty()) {
                                        Spacer(modifier = Modifier.height(12.dp))
                                        Card(shape = RoundedCornerShape(16.dp)) {
                                            CustomerCardContent(current2, 2)
                                        }
                                    }
                                    Spacer(modifier = Modifier.height(12.dp))
                                    // The three stat cards share the row width equally because
                                    // each has weight 1 with fill. The arrangement leaves two
                                    // 12.dp gaps between them.
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                                    ) {
                                        // A missing counts object or a missing count shows "0".
                                        // For example, counts null gives "0", and workshopJobs 7
                                        // gives "7".
                                        statCard(
                                            "Jobs",
                                            (current2.counts?.workshopJobs ?: 0).toString(),
                                            d_2.k(),
                                            Modifier.weight(1.0f, true),
                                        )
                                        statCard(
                                            "Invoices",
                                            (current2.counts?.invoices ?: 0).toString(),
                                            a_2.x(),
                                            Modifier.weight(1.0f, true),
                                        )
                                        statCard(
                                            "Callouts",
                                            (current2.counts?.callouts ?: 0).toString(),
                                            l_2.A(),
                                            Modifier.weight(1.0f, true),
                                        )
                                    }
                                }
                                // An error (e.g. from saving) is shown below the content in both modes
                                val it7 = (uiState.value as CustomerDetailUiState).error
                                if (it7 != null) {
                                    Spacer(modifier = Modifier.height(12.dp))
                                    Card(
                                        shape = RoundedCornerShape(12.dp),
                                        colors = CardDefaults.cardColors(
                                            containerColor = ErrorColor.copy(alpha = 0.1f),
                                        ),
                                    ) {
                                        // The error text goes to DetailCardContent with selector
                                        // 19. The same class draws the notes card above with 18.
                                        DetailCardContent(it7, 19)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // This branch requires a DashboardUiState in uiState and a DashboardViewModel. The
                // view model cast happens before the loading check, so a wrong view model type
                // fails even while the spinner would be shown.
                val padding = p1 as PaddingValues
                val state = uiState.value as DashboardUiState
                val vm = viewModel as DashboardViewModel
                // The full-screen spinner appears only on a first load. With isLoading true and
                // isRefreshing false the spinner shows. With both true the content stays and
                // PullToRefreshBox shows its own indicator.
                if (state.isLoading && !state.isRefreshing) {
                    Box(
                        modifier = Modifier.fillMaxSize().padding(padding),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(color = PrimaryColor)
                    }
                } else {
                    val error3 = state.error
                    // As in the customer branch, an error replaces the page only when no stats are
                    // loaded yet. With stats present, the dashboard content is drawn despite the
                    // error.
                    if (error3 != null && state.stats == null) {
                        Box(
                            modifier = Modifier.fillMaxSize().padding(padding),
                            contentAlignment = Alignment.Center,
                        ) {
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                Icon(
                                    imageVector = c_2.t(),
                                    contentDescription = null,
                                    modifier = Modifier.size(48.dp),
                                    tint = ErrorColor,
                                )
                                Spacer(modifier = Modifier.height(8.dp))
                                // The message is reread from uiState and falls back to "Unknown
                                // error" if that read yields null.
                                Text(
                                    text = (uiState.value as DashboardUiState).error ?: "Unknown error",
                                    color = ErrorColor,
                                )
                                Spacer(modifier = Modifier.height(16.dp))
                                // Retry uses selector 0 and pull-to-refresh uses selector 1 on the
                                // same DashboardViewModelAction class. Each is remembered per view
                                // model.
                                Button(
                                    onClick = remember(vm) { DashboardViewModelAction(vm, 0) },
                                    content = DashboardComposables.retryLabelLambda,
                                )
                            }
                        }
                    } else {
                        // In this branch the slots carry callbacks. Five take no argument, and
                        // three take one argument of any type, including the one in the `context`
                        // slot. None is called here; all are passed on to DashboardContent.
                        val firstAction = firstField as () -> Unit
                        val secondAction = secondField as () -> Unit
                        val thirdAction = thirdField as () -> Unit
                        val fourthAction = fourthField as () -> Unit
                        val fifthAction = fifthField as () -> Unit
                        val sixthAction = sixthField as (Any?) -> Unit
                        val seventhAction = notesField as (Any?) -> Unit
                        val eighthAction = context as (Any?) -> Unit
                        // isRefreshing is read from the current state, so the indicator follows
                        // state changes. The onRefresh handler is built once per view model.
                        PullToRefreshBox(
                            isRefreshing = (uiState.value as DashboardUiState).isRefreshing,
                            onRefresh = remember(vm) { DashboardViewModelAction(vm, 1) },
                            modifier = Modifier.fillMaxSize().padding(padding),
                        ) {
                            // DashboardContent receives the uiState holder itself, fourth among
                            // the callbacks, and reads the dashboard data from it. The argument
                            // order must match its parameters. Several callbacks share the same
                            // type, so a swap would still compile.
                            DashboardContent(
                                firstAction,
                                secondAction,
                                thirdAction,
                                uiState,
                                fourthAction,
                                fifthAction,
                                sixthAction,
                                seventhAction,
                                eighthAction,
                            )
                        }
                    }
                }
            }
        }
    }
}
