/*
 * Supplies the content for thirteen screen branches as one two-argument callable, and the kind
 * field picks which branch runs. Each call receives a composer and an integer of flags, and every
 * branch begins with the same early exit that calls K() instead of emitting content. Kinds 0, 1,
 * 2, 4, 5, 6, 7, 9 and 10 and the fallback build a TopAppBar whose navigation slot wraps onBack
 * and whose actions slot wraps viewModel and state. Kind 3 emits a TextButton and kind 8 an
 * IconButton. Kind 11 lays out a column with a balance line, a text field and a chip row, and
 * there onBack and viewModel hold state values instead of a callback and a view model.
 */
package app.ui.screens

import C.h0_2
import L.a1_2
import L.e0_2
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.ChipKt
import androidx.compose.material3.IconButtonKt
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.TextKt
import app.ui.callout.CalloutFormLambda
import app.ui.callout.CalloutFormLambdas
import app.ui.callout.CalloutIconButtonContent
import com.lanberio.app.data.model.Invoice
import com.lanberio.app.ui.callouts.NewCalloutViewModel
import com.lanberio.app.ui.customers.CustomerDetailViewModel
import com.lanberio.app.ui.customers.NewCustomerViewModel
import com.lanberio.app.ui.inventory.NewInventoryItemViewModel
import com.lanberio.app.ui.invoices.NewInvoiceViewModel
import com.lanberio.app.ui.leads.NewLeadViewModel
import com.lanberio.app.ui.phone.PhoneViewModel
import com.lanberio.app.ui.quotes.NewQuoteViewModel
import com.lanberio.app.ui.settings.SettingsViewModel
import com.lanberio.app.ui.settings.VoipSettingsViewModel
import com.lanberio.app.ui.suppliers.NewSupplierViewModel
import com.lanberio.app.ui.workshop.NewJobViewModel
import app.ui.content.CustomerScreenContent
import app.ui.content.HeaderComposables
import app.ui.content.NewCustomerScreen
import app.inventory.ui.FormLambdas
import app.inventory.ui.NewInventoryItemScreenLambda
import invoicescreen.InvoiceFieldComposables
import invoicescreen.InvoiceUiState
import app.ui.newinvoice.NewInvoiceComposables
import app.ui.newinvoice.NewInvoiceComposables2
import app.sip.PhoneBarsSlot
import quotescreen.NewQuoteComposables
import app.quote.ui.NewQuoteScreenSlots
import app.ptt.ViewModelActionLambda
import app.settings.ui.SettingsComposables2
import app.settings.ui.VoipSettingsComposable
import settingsscreen.VoipSettingsTitleComposables
import app.supplier.ui.NewSupplierScreen
import app.supplier.ui.SupplierScreenComposables
import theme.TextStyles
import u.s0_2
import app.timing.ComposeHelpers
import app.ui.workshop.CustomerMenuContent
import app.ui.workshop.NewJobFormLambdas
import workshopscreen.ParamClickAction

// Slot content shared by several form screens; kind selects which screen's content is rendered.
class FormScreenContent(
    val kind: Int,
    val state: e0_2<*>,
    val onBack: Any,
    val viewModel: Any,
) : (Any?, Any?) -> Any {
    /**
     * Fixes kind to 8, so this instance renders the IconButton branch. Its parameter order differs
     * from the primary constructor, so callers choose an overload by parameter types.
     */
    constructor(
        state: e0_2<*>,
        viewModel: CustomerDetailViewModel,
        onBack: () -> Unit,
    ) : this(8, state, onBack, viewModel)
    /**
     * Passes kind through unchanged. viewModel is typed androidx.lifecycle.Q_2 here, but each
     * branch casts it to its own concrete type, so a kind paired with the wrong model throws
     * ClassCastException when invoke runs, not at construction.
     */
    constructor(
        onBack: () -> Unit,
        viewModel: androidx.lifecycle.Q_2,
        state: e0_2<*>,
        kind: Int,
    ) : this(kind, state, onBack, viewModel)
    /**
     * Fixes kind to 3, the TextButton branch, which casts viewModel back to SettingsViewModel and
     * onBack to a no-argument function.
     */
    constructor(
        viewModel: SettingsViewModel,
        onBack: () -> Unit,
        state: e0_2<*>,
    ) : this(3, state, onBack, viewModel)

    /**
     * Returns Unit on every path. o1 must be the composer and o2 a Number, or the first casts
     * throw before any branch logic runs.
     */
    override fun invoke(o1: Any?, o2: Any?): Any {
        // Any kind outside 0 to 11, including negative values, falls through to the else branch
        // and renders the invoice top bar.
        when (kind) {
            0 -> {
                val composer = o1 as L.m_2
                // Early exit: when the low two bits of the flags equal 2 and x() returns true,
                // only K() is called. For example, flags 6 gives 6 and 3 = 2, so x() is consulted,
                // while flags 7 gives 3 and always renders.
                if ((o2 as Number).toInt() and 3 == 2 && (composer as L.q_2).x()) {
                    composer.K()
                } else {
                    // The title is a fixed composable. The navigation slot wraps onBack through
                    // ScreenLambda kind 3, and the actions slot wraps the lead model and state.
                    // Each slot lambda is passed to T.i_2.b with its own integer and the composer.
                    AppBarKt.TopAppBar_GHTll3U(
                        LeadFormComposables.topBarTitle,
                        null,
                        T.i_2.b(-490632937, ScreenLambda(3, onBack as () -> Unit), composer),
                        T.i_2.b(1661545984, NewLeadContent(viewModel as NewLeadViewModel, state, 0), composer),
                        0.0f,
                        null,
                        null,
                        null,
                        composer,
                        3462,
                        242
                    )
                }
                return Unit
            }
            1 -> {
                val composer = o1 as L.m_2
                if ((o2 as Number).toInt() and 3 == 2 && (composer as L.q_2).x()) {
                    composer.K()
                } else {
                    val d1 = state
                    // Unlike the other top bars, this title is built from state through
                    // StateContentLambda instead of a fixed composable.
                    val d3 = T.i_2.b(1527442242, StateContentLambda(d1, 1), composer)
                    val d4 = T.i_2.b(-1320944188, ScreenLambda(4, onBack as () -> Unit), composer)
                    // The actions slot receives the PhoneViewModel together with the same state
                    // object that the title uses.
                    val d5 = T.i_2.b(1859949741, PhoneBarsSlot(viewModel as PhoneViewModel, d1, 0), composer)
                    AppBarKt.TopAppBar_GHTll3U(d3, null, d4, d5, 0.0f, null, null, null, composer, 3462, 242)
                }
                return Unit
            }
            2 -> {
                val composer = o1 as L.m_2
                if ((o2 as Number).toInt() and 3 == 2 && (composer as L.q_2).x()) {
                    composer.K()
                } else {
                    // Same shape as kind 0, with the quote title, ScreenLambda kind 6 and the
                    // quote actions slot.
                    AppBarKt.TopAppBar_GHTll3U(
                        NewQuoteComposables.topBarTitle,
                        null,
                        T.i_2.b(402854965, ScreenLambda(6, onBack as () -> Unit), composer),
                        T.i_2.b(816585886, NewQuoteScreenSlots(viewModel as NewQuoteViewModel, state, 0), composer),
                        0.0f,
                        null,
                        null,
                        null,
                        composer,
                        3462,
                        242
                    )
                }
                return Unit
            }
            3 -> {
                val composer = o1 as L.m_2
                if ((o2 as Number).toInt() and 3 == 2 && (composer as L.q_2).x()) {
                    composer.K()
                } else {
                    val composerImpl = composer as L.q_2
                    // Q is called before the remember block and p(false) after it. Keep this pair
                    // around the block, in this order.
                    composerImpl.Q(1332703067)
                    val f = viewModel as SettingsViewModel
                    // The action is rebuilt only when h(f) or f(e) returns true, or when G()
                    // returns the L.l_2.a marker. Otherwise the lambda stored earlier through a0
                    // is reused. state is not part of this check.
                    val changedModel = composerImpl.h(f)
                    val e = onBack as () -> Unit
                    val changed = changedModel or composerImpl.f(e)
                    var remembered = composerImpl.G()
                    if (changed || remembered == L.l_2.a) {
                        // ViewModelActionLambda kind 1 captures state, the settings model and
                        // onBack in one click handler.
                        remembered = ViewModelActionLambda(1, state, f, e)
                        composerImpl.a0(remembered)
                    }
                    val action = remembered as () -> Unit
                    composerImpl.p(false)
                    // The button label is the fixed SettingsComposables2.buttonLabel. Only the
                    // click action depends on this instance's fields.
                    ButtonKt.TextButton(action, null, false, null, null, null, null, null, null, SettingsComposables2.buttonLabel, composerImpl, 805306368, 510)
                }
                return Unit
            }
            4 -> {
                val composer = o1 as L.m_2
                if ((o2 as Number).toInt() and 3 == 2 && (composer as L.q_2).x()) {
                    composer.K()
                } else {
                    // Same top bar shape, with the VoIP settings title and ScreenLambda kind 19
                    // for the navigation slot.
                    AppBarKt.TopAppBar_GHTll3U(
                        VoipSettingsTitleComposables.topBarTitle,
                        null,
                        T.i_2.b(-721605610, ScreenLambda(19, onBack as () -> Unit), composer),
                        T.i_2.b(-408299521, VoipSettingsComposable(viewModel as VoipSettingsViewModel, state, 0), composer),
                        0.0f,
                        null,
                        null,
                        null,
                        composer,
                        3462,
                        242
                    )
                }
                return Unit
            }
            5 -> {
                val composer = o1 as L.m_2
                if ((o2 as Number).toInt() and 3 == 2 && (composer as L.q_2).x()) {
                    composer.K()
                } else {
                    // Same top bar shape for the supplier form, using ScreenLambda kind 20.
                    AppBarKt.TopAppBar_GHTll3U(
                        SupplierScreenComposables.topBarTitle,
                        null,
                        T.i_2.b(-1481046057, ScreenLambda(20, onBack as () -> Unit), composer),
                        T.i_2.b(-153896256, NewSupplierScreen(viewModel as NewSupplierViewModel, state, 0), composer),
                        0.0f,
                        null,
                        null,
                        null,
                        composer,
                        3462,
                        242
                    )
                }
                return Unit
            }
            6 -> {
                val composer = o1 as L.m_2
                if ((o2 as Number).toInt() and 3 == 2 && (composer as L.q_2).x()) {
                    composer.K()
                } else {
                    // The job form's actions slot uses CustomerMenuContent, which takes only the
                    // model and state, with no trailing kind argument.
                    AppBarKt.TopAppBar_GHTll3U(
                        NewJobFormLambdas.topBarTitle,
                        null,
                        T.i_2.b(829066660, ScreenLambda(26, onBack as () -> Unit), composer),
                        T.i_2.b(-1313721715, CustomerMenuContent(viewModel as NewJobViewModel, state), composer),
                        0.0f,
                        null,
                        null,
                        null,
                        composer,
                        3462,
                        242
                    )
                }
                return Unit
            }
            7 -> {
                val composer = o1 as L.m_2
                if ((o2 as Number).toInt() and 3 == 2 && (composer as L.q_2).x()) {
                    composer.K()
                } else {
                    // From this branch onward, the navigation slot uses CalloutIconButtonContent
                    // instead of ScreenLambda. Its kinds are 1, 5, 9 and 12 for branches 7, 9, 10
                    // and the fallback.
                    AppBarKt.TopAppBar_GHTll3U(
                        CalloutFormLambdas.topBarTitle,
                        null,
                        T.i_2.b(1880281589, CalloutIconButtonContent(1, onBack as () -> Unit), composer),
                        T.i_2.b(-1018863266, CalloutFormLambda(viewModel as NewCalloutViewModel, state, 0), composer),
                        0.0f,
                        null,
                        null,
                        null,
                        composer,
                        3462,
                        242
                    )
                }
                return Unit
            }
            8 -> {
                val composer = o1 as L.m_2
                if ((o2 as Number).toInt() and 3 == 2 && (composer as L.q_2).x()) {
                    composer.K()
                } else {
                    val composerImpl = composer as L.q_2
                    // Unlike kind 3, state is included in the check that decides whether to
                    // rebuild the action, alongside the view model and the callback.
                    composerImpl.Q(-1336022415)
                    val d1 = state
                    val changedState = composerImpl.f(d1)
                    val f1 = viewModel as CustomerDetailViewModel
                    val changedModel = changedState or composerImpl.h(f1)
                    val e = onBack as () -> Unit
                    val changed = changedModel or composerImpl.f(e)
                    var remembered = composerImpl.G()
                    if (changed || remembered == L.l_2.a) {
                        // ViewModelActionLambda kind 4 captures state, the customer-detail model
                        // and onBack.
                        remembered = ViewModelActionLambda(4, d1, f1, e)
                        composerImpl.a0(remembered)
                    }
                    val action = remembered as () -> Unit
                    composerImpl.p(false)
                    // The remembered action becomes the click handler. The icon content is
                    // CustomerScreenContent, built from state alone.
                    IconButtonKt.IconButton(
                        action,
                        null,
                        false,
                        null,
                        null,
                        T.i_2.b(-2115497291, CustomerScreenContent(d1, 0), composerImpl),
                        composerImpl,
                        196608,
                        30
                    )
                }
                return Unit
            }
            9 -> {
                val composer = o1 as L.m_2
                if ((o2 as Number).toInt() and 3 == 2 && (composer as L.q_2).x()) {
                    composer.K()
                } else {
                    // Same top bar shape for the new-customer form, with CalloutIconButtonContent
                    // kind 5.
                    AppBarKt.TopAppBar_GHTll3U(
                        HeaderComposables.topBarTitle,
                        null,
                        T.i_2.b(-897997425, CalloutIconButtonContent(5, onBack as () -> Unit), composer),
                        T.i_2.b(429152376, NewCustomerScreen(viewModel as NewCustomerViewModel, state, 0), composer),
                        0.0f,
                        null,
                        null,
                        null,
                        composer,
                        3462,
                        242
                    )
                }
                return Unit
            }
            10 -> {
                val composer = o1 as L.m_2
                if ((o2 as Number).toInt() and 3 == 2 && (composer as L.q_2).x()) {
                    composer.K()
                } else {
                    // Same top bar shape for the inventory item form, with
                    // CalloutIconButtonContent kind 9.
                    AppBarKt.TopAppBar_GHTll3U(
                        FormLambdas.topBarTitle,
                        null,
                        T.i_2.b(2001304255, CalloutIconButtonContent(9, onBack as () -> Unit), composer),
                        T.i_2.b(-1963493194, NewInventoryItemScreenLambda(viewModel as NewInventoryItemViewModel, state, 0), composer),
                        0.0f,
                        null,
                        null,
                        null,
                        composer,
                        3462,
                        242
                    )
                }
                return Unit
            }
            11 -> {
                val composer = o1 as L.m_2
                if ((o2 as Number).toInt() and 3 == 2 && (composer as L.q_2).x()) {
                    composer.K()
                } else {
                    // Column node holding the balance, the input field and the payment method row
                    val spacing = u.n_2.g(12)
                    val companion = X.o_2.a
                    val columnMeasurer = u.x_2.a(spacing, X.b_2.o, composer, 6)
                    val composerImpl = composer as L.q_2
                    val compoundKey = composerImpl.P
                    val compositionContext = composerImpl.m()
                    val layoutModifier = X.a_2.d(composer, companion)
                    val nodeFactory = w0.j.b
                    // The node is created through l(nodeFactory) when O is true, and otherwise
                    // d0() is called. After that, the measure policy, local map, compound key and
                    // modifier are set in that order. The row below repeats the same sequence.
                    composerImpl.U()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.d0()
                    }
                    val setMeasurePolicy = w0.j.f
                    L.d_2.U(composer, setMeasurePolicy, columnMeasurer)
                    val setLocalMap = w0.j.e
                    L.d_2.U(composer, setLocalMap, compositionContext)
                    val setCompoundKey = w0.j.g
                    // The compound key is written only when O is true or when G() differs from the
                    // key read before the node was opened.
                    if (composerImpl.O || composerImpl.G() != compoundKey) {
                        androidx.datastore.preferences.protobuf.a_2.A(compoundKey, composerImpl, compoundKey, setCompoundKey)
                    }
                    val setModifier = w0.j.d
                    L.d_2.U(composer, setModifier, layoutModifier)
                    // Casting state.value to InvoiceUiState ties this kind to an invoice state. A
                    // null invoice falls back to a balance of 0.0.
                    val invoice: Invoice? = (state.value as InvoiceUiState).invoice
                    // The balance goes in as a one-element array with count 1, the pattern %,.2f
                    // and a prefix. Under that standard pattern, 1234.5 renders as 1,234.50 in a
                    // comma-grouping locale.
                    val s = ComposeHelpers.prefixedFormat(arrayOf<Any?>(invoice?.balanceDue ?: 0.0), 1, "%,.2f", "Balance due: R ")
                    TextKt.Text__4IGK_g(
                        s,
                        null,
                        TextStyles.subtleTextColor,
                        I.c_2.x(13),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3456,
                        0,
                        131058
                    )
                    // In this kind onBack is not a callback. It must be a state holder whose value
                    // is the field's String text, or these casts throw.
                    val valueState = onBack as e0_2<*>
                    val value = valueState.value as String
                    val fillWidth = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
                    composerImpl.Q(-3877582)
                    // There is no key check here, unlike the chips below. The handler built from
                    // valueState with ParamClickAction kind 9 is created only when G() returns the
                    // L.l_2.a marker, and it is reused after that.
                    var remembered = composerImpl.G()
                    val empty = L.l_2.a
                    if (remembered == empty) {
                        remembered = ParamClickAction(valueState, 9)
                        composerImpl.a0(remembered)
                    }
                    val onChange = remembered as (String) -> Unit
                    composerImpl.p(false)
                    // The field is given the holder's current text, the remembered handler, a
                    // full-width modifier and the label InvoiceFieldComposables.fieldLabel.
                    OutlinedTextFieldKt.OutlinedTextField(
                        value,
                        onChange,
                        fillWidth,
                        false,
                        false,
                        null,
                        InvoiceFieldComposables.fieldLabel,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        true,
                        0,
                        0,
                        null,
                        null,
                        null,
                        composer,
                        1573296,
                        12582912,
                        0,
                        8257464
                    )
                    // The payment method heading uses the same size argument, 13, as the balance
                    // line, and passes K0.l_2.g where the balance line passes null.
                    TextKt.Text__4IGK_g(
                        "Payment Method",
                        null,
                        0L,
                        I.c_2.x(13),
                        null,
                        K0.l_2.g,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        199686,
                        0,
                        131030
                    )
                    // Each pair holds the stored code first and the chip label second. A chip is
                    // selected when its code equals the holder's value, so a null or unlisted
                    // value selects no chip.
                    val methods = listOf(
                        Pair("cash", "Cash"),
                        Pair("card", "Card"),
                        Pair("eft", "EFT"),
                        Pair("other", "Other")
                    )
                    // The row reuses the column's node factory and setters, with its own
                    // full-width modifier and a measurer built from spacing 6.
                    val rowFill = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
                    val rowMeasurer = s0_2.b(u.n_2.g(6), X.b_2.l, composer, 6)
                    val rowCompoundKey = composerImpl.P
                    val rowCompositionContext = composerImpl.m()
                    val rowModifier = X.a_2.d(composer, rowFill)
                    composerImpl.U()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.d0()
                    }
                    L.d_2.U(composer, setMeasurePolicy, rowMeasurer)
                    L.d_2.U(composer, setLocalMap, rowCompositionContext)
                    if (composerImpl.O || composerImpl.G() != rowCompoundKey) {
                        androidx.datastore.preferences.protobuf.a_2.A(rowCompoundKey, composerImpl, rowCompoundKey, setCompoundKey)
                    }
                    L.d_2.U(composer, setModifier, rowModifier)
                    composerImpl.Q(-31128736)
                    for (item in methods) {
                        val code = item.first
                        val label = item.second
                        // In this kind viewModel is the selected-method holder. Its value is read
                        // again on each iteration, so every chip compares against the same current
                        // value.
                        val selectedState: a1_2<*> = viewModel as e0_2<*>
                        val selected = (selectedState.value as String?) == code
                        composerImpl.Q(692843979)
                        // Each chip's action is rebuilt when f(code) returns true or nothing is
                        // stored yet. ValueActionLambda kind 28 captures that chip's code and the
                        // holder.
                        val changed = composerImpl.f(code)
                        var rememberedSelect = composerImpl.G()
                        if (changed || rememberedSelect == empty) {
                            rememberedSelect = ValueActionLambda(28, code, selectedState)
                            composerImpl.a0(rememberedSelect)
                        }
                        val action = rememberedSelect as () -> Unit
                        composerImpl.p(false)
                        // FilterChip receives the selected flag, the remembered action and a label
                        // composed from TextContent kind 14.
                        ChipKt.FilterChip(
                            selected,
                            action,
                            T.i_2.b(469175205, TextContent(label, 14), composer),
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            composer,
                            384,
                            0,
                            4088
                        )
                    }
                    // This is the only call after the chip loop. Neither the row nor the column
                    // opened with U() has any other closing call in this branch.
                    h0_2.n(composerImpl, false, true, true)
                }
                return Unit
            }
            else -> {
                val composer = o1 as L.m_2
                if ((o2 as Number).toInt() and 3 == 2 && (composer as L.q_2).x()) {
                    composer.K()
                } else {
                    // Reached for kind 12 and any other unlisted value. It renders the new-invoice
                    // top bar, with CalloutIconButtonContent kind 12 in the navigation slot.
                    AppBarKt.TopAppBar_GHTll3U(
                        NewInvoiceComposables2.topBarTitle,
                        null,
                        T.i_2.b(1764832821, CalloutIconButtonContent(12, onBack as () -> Unit), composer),
                        T.i_2.b(-1134312034, NewInvoiceComposables(viewModel as NewInvoiceViewModel, state, 0), composer),
                        0.0f,
                        null,
                        null,
                        null,
                        composer,
                        3462,
                        242
                    )
                }
                return Unit
            }
        }
    }
}
