/*
 * Draws one of many small pieces of screen content, picked by a fixed index and fed from a single
 * shared MutableState. Each ScreenLambda is itself a composable with no parameters, so it can be
 * passed straight into content or title slots of buttons and app bars. Several cases build click
 * handlers from the same state and a numeric code, then put another ScreenLambda over the same
 * state as the button's content, so the button and its icon both read one value. Each case casts
 * the state's value to the type it expects, so the index and the state's type must match.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.login.LoginUiState
import app.ptt.ChannelComposableSingletons
import app.ptt.PttUiState
import app.quote.ui.QuoteComposables
import app.settings.ui.AccountComposables
import app.settings.ui.SettingsUiState
import app.settings.ui.VoipComposables
import app.sip.PhoneUiState
import app.supplier.ui.SupplierDetailComposables
import app.ui.callout.CalloutDetailUiState
import app.ui.callout.CalloutLambdas
import app.ui.callout.CalloutsUiState
import app.ui.callout.NewCalloutUiState
import app.ui.callout.SetFlagAction
import app.ui.callout.ViewMode
import app.ui.common.AppColors
import app.ui.common.AppIconSet
import app.ui.common.CalloutIcons
import app.ui.common.DimensionsKt
import app.ui.common.EditIcons
import app.ui.common.FailureCheckKt
import app.ui.common.IconCache
import app.ui.common.TrailingIcon
import app.ui.content.CustomerDetailUiState
import app.ui.content.CustomerFormComposables
import app.ui.workshop.JobScreenLambdas
import app.ui.workshop.WorkshopListState
import app.ui.workshop.WorkshopUiState

/**
 * Composable content slots shared by several screens.
 * [idx] selects the slot that is drawn, [stateFlow] is the state it reads.
 */
class ScreenLambda(@JvmField val stateFlow: MutableState<*>, @JvmField val idx: Int) : @Composable () -> Unit {
    /**
     * The opt-in is needed because case 18 uses TopAppBar, which Material3 marks as experimental.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        // The index is fixed when the object is built, so an instance always takes the same case;
        // only stateFlow.value changes what it shows. The value is read during composition, so a
        // change to the state recomposes this content.
        when (idx) {
            0 -> {
                // remember has no keys, so the handler is built once for this spot in the
                // composition and keeps the stateFlow it first captured, even if later calls pass
                // a different state.
                val onClick = remember { ActionLambda(stateFlow, 1) }
                TextButton(
                    onClick = onClick,
                    content = ScreenComposables.textButtonContent
                )
            }
            1 -> {
                run {
                    Column {
                        Text("Phone", fontWeight = FontWeight.Bold)
                        // The cast throws a ClassCastException if the state here holds anything
                        // other than a PhoneUiState.
                        val uiState = stateFlow.value as PhoneUiState
                        Text(
                            text = when {
                                // The order of checks decides the label: loading wins over
                                // registering, and registering wins over registered, so a state
                                // that is both loading and registered shows "Loading...".
                                uiState.isLoading -> "Loading..."
                                uiState.isRegistering -> "Registering..."
                                uiState.isRegistered -> "Registered \u2713"
                                else -> "Not registered"
                            },
                            color = if (uiState.isRegistered) AppColors.success
                                else if (uiState.isRegistering) AppColors.warning else AppColors.error,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
            2 -> {
                val onClick = remember { ActionLambda(stateFlow, 6) }
                TextButton(
                    onClick = onClick,
                    content = ChannelComposableSingletons.textButtonContent
                )
            }
            3 -> {
                run {
                    val s = stateFlow.value as PttUiState
                    // A non-null active channel id switches from the plain "Push-to-Talk" title to
                    // the channel's name and participant count.
                    if (s.activeChannelId != null) {
                        Column {
                            Text(
                                s.activeChannelName ?: "PTT",
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                            )
                            Text(
                                "${s.participants.size} participant${if (s.participants.size != 1) "s" else ""}",
                                color = Color.Gray,
                                fontSize = 12.sp
                            )
                        }
                    } else {
                        Text("Push-to-Talk",
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
            4 -> {
                val onClick = remember { ActionLambda(stateFlow, 8) }
                TextButton(
                    onClick = onClick,
                    content = QuoteComposables.textButtonContent
                )
            }
            5 -> {
                val onClick = remember { ActionLambda(stateFlow, 12) }
                TextButton(
                    onClick = onClick,
                    content = AccountComposables.textButtonContent
                )
            }
            6 -> {
                Icon(
                    imageVector = run { val x = stateFlow.value as Boolean; if (x) IconCache.toggledOnIcon() else DimensionsKt.toggledOffIcon() },
                    contentDescription = null
                )
            }
            7 -> {
                val onClick = remember { ActionLambda(stateFlow, 13) }
                // The button's content is case 6 over the same state, so the icon follows the same
                // Boolean the handler was built from.
                IconButton(
                    onClick = onClick,
                    content = ScreenLambda(stateFlow, 6)
                )
            }
            8 -> {
                run {
                    val s = stateFlow.value as Boolean
                    Icon(
                        imageVector = if (s) IconCache.toggledOnIcon() else DimensionsKt.toggledOffIcon(),
                        contentDescription = null
                    )
                }
            }
            9 -> {
                val onClick = remember { ActionLambda(stateFlow, 14) }
                // The button's content is case 8 over the same state.
                IconButton(
                    onClick = onClick,
                    content = ScreenLambda(stateFlow, 8)
                )
            }
            10 -> {
                run {
                    Box(contentAlignment = Alignment.Center) {
                        Text(
                            (stateFlow.value as SettingsUiState).userName?.take(2)?.uppercase() ?: "U",
                            color = AppColors.accent,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
            11 -> {
                val onClick = remember { ActionLambda(stateFlow, 18) }
                TextButton(
                    onClick = onClick,
                    content = VoipComposables.textButtonContent
                )
            }
            12 -> {
                run {
                    val s = stateFlow.value as Boolean
                    // Same Boolean-to-icon choice as case 21, drawn at 20 dp.
                    Icon(
                        imageVector = if (s) FailureCheckKt.activeIcon() else TrailingIcon.inactiveIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                }
            }
            13 -> {
                val onClick = remember { ActionLambda(stateFlow, 20) }
                // The button's content is case 12 over the same state.
                IconButton(
                    onClick = onClick,
                    content = ScreenLambda(stateFlow, 12)
                )
            }
            14 -> {
                val onClick = remember { ActionLambda(stateFlow, 22) }
                TextButton(
                    onClick = onClick,
                    content = SupplierDetailComposables.textButtonContent
                )
            }
            15 -> {
                val onClick = remember { ActionLambda(stateFlow, 25) }
                OutlinedButton(
                    onClick = onClick,
                    content = JobScreenLambdas.outlinedButtonContent
                )
            }
            16 -> {
                run {
                    val s = stateFlow.value as WorkshopListState
                    // A spinner takes priority while loading. Otherwise a success icon appears
                    // only for a search query that is not blank, and nothing is drawn when the
                    // query is blank.
                    if (s.isLoading) CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                    else if (!s.searchQuery.isBlank()) Icon(AppIconSet.successIcon(), contentDescription = null, tint = AppColors.success)
                }
            }
            17 -> {
                run {
                    Column {
                        Text("Workshop", fontWeight = FontWeight.Bold)
                        // The count is the size of the jobs list at this recomposition, for
                        // example "4 jobs".
                        Text("${(stateFlow.value as WorkshopUiState).jobs.size} jobs", color = AppColors.textMuted, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
            18 -> {
                TopAppBar(
                    title = ScreenLambda(stateFlow, 17)
                )
            }
            19 -> {
                run {
                    // The column scrolls vertically, so long text stays inside it instead of being
                    // cut off.
                    Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(4.dp)) {
                        Text(
                            (stateFlow.value as String?) ?: "",
                            fontSize = 10.sp,
                            fontFamily = FontFamily.Monospace,
                            lineHeight = 14.sp
                        )
                    }
                }
            }
            20 -> {
                run {
                    Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
                        Icon(AppIconSet.errorIcon(), null, Modifier.size(18.dp), AppColors.error)
                        Spacer(Modifier.width(10.dp))
                        // The non-null assertion throws if error is null, so this case should only
                        // be composed while the login state carries an error.
                        Text((stateFlow.value as LoginUiState).error!!, color = AppColors.error, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
            21 -> {
                Icon(
                    imageVector = run { val x = stateFlow.value as Boolean; if (x) FailureCheckKt.activeIcon() else TrailingIcon.inactiveIcon() },
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
            22 -> {
                val onClick = remember { ActionLambda(stateFlow, 27) }
                // The button's content is case 21 over the same state.
                IconButton(
                    onClick = onClick,
                    content = ScreenLambda(stateFlow, 21)
                )
            }
            23 -> {
                val onClick = remember { ActionLambda(stateFlow, 29) }
                TextButton(
                    onClick = onClick,
                    content = CalloutLambdas.textButtonContent
                )
            }
            24 -> {
                val s = stateFlow.value as CalloutDetailUiState
                // The icon switches to the editing form while isEditing is set. The "Edit"
                // description stays the same in both forms.
                Icon(if (s.isEditing) AppIconSet.editingIcon() else EditIcons.editIcon(), "Edit", tint = AppColors.accent)
            }
            25 -> {
                val s = stateFlow.value as CalloutDetailUiState
                // While loading, a small spinner replaces the send icon, so the send icon is not
                // shown until loading ends.
                if (s.isLoading) CircularProgressIndicator(color = AppColors.onAccent, strokeWidth = 2.dp, modifier = Modifier.size(20.dp))
                else Icon(CalloutIcons.sendIcon(), "Send", tint = AppColors.onAccent)
            }
            26 -> {
                run {
                    // Only CALENDAR mode counts as calendar. Any other view mode shows the
                    // CalendarMonth icon.
                    val isCalendar = (stateFlow.value as CalloutsUiState).viewMode == ViewMode.CALENDAR
                    Icon(
                        imageVector = if (isCalendar) AppIconSet.calendarModeIcon()
                            else Icons.Filled.CalendarMonth,
                        contentDescription = "Toggle view"
                    )
                }
            }
            27 -> {
                run {
                    val state = stateFlow.value as NewCalloutUiState
                    // A success icon appears only once the customer name is not blank. Otherwise
                    // this case draws nothing.
                    if (!state.customerName.isBlank()) Icon(AppIconSet.successIcon(), null, Modifier.size(20.dp), AppColors.success)
                }
            }
            28 -> {
                // Unlike the other button cases, this handler is a SetFlagAction built with code
                // 5, not an ActionLambda.
                val onClick = remember { SetFlagAction(stateFlow, 5) }
                OutlinedButton(
                    onClick = onClick,
                    content = CustomerFormComposables.outlinedButtonContent
                )
            }
            else -> {
                // Any index outside 0 to 28, including negative ones, lands here and expects a
                // CustomerDetailUiState.
                run {
                    val s = stateFlow.value as CustomerDetailUiState
                    // The title follows isEditing: "Edit Customer" while editing, "Customer
                    // Details" otherwise.
                    Text(if (s.isEditing) "Edit Customer" else "Customer Details")
                }
            }
        }
    }
}
