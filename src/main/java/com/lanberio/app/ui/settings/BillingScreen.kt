/*
 * Shows the billing page inside SettingsPage as three cards: the current subscription, the payment
 * history and a seat-upgrade request. All text comes from one BillingUiState snapshot of
 * BillingViewModel. The plan card shows only the fields that are non-null, and the history card
 * shows at most one status line followed by every loaded payment. The upgrade button's action is
 * given the state holder and the Android context rather than a snapshot.
 */
package com.lanberio.app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.ui.BillingUiState
import app.settings.ui.CalloutAction
import theme.AppColors

/**
 * The plan, status, trial and renewal dates of the stored tenant, the payment history from the
 * backend, and the seat-upgrade request, which opens a mail (CalloutAction type 0).
 */
@Composable
fun BillingScreen(onNavigateBack: () -> Unit, viewModel: BillingViewModel = hiltViewModel()) {
    // The holder is kept, not only its value, because CalloutAction below takes the state object
    // itself.
    val state = viewModel.uiState.collectAsState() as MutableState<BillingUiState>
    val s = state.value
    // Captured during composition because the button's onClick runs outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    SettingsPage("Subscription & Billing", onNavigateBack) {
        Card(shape = RoundedCornerShape(12.dp)) {
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text("Current Plan", color = AppColors.TextSecondary, style = MaterialTheme.typography.labelSmall)
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Only the first letter of the plan is capitalised, so "pro" shows as "Pro". A
                    // null plan shows "No plan".
                    Text(s.subscriptionPlan?.replaceFirstChar { it.uppercase() } ?: "No plan", fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    s.subscriptionStatus?.let { status ->
                        val color = if (status == "active") AppColors.SuccessColor else AppColors.Warning
                        Surface(shape = RoundedCornerShape(6.dp), color = color.copy(alpha = 0.12f)) {
                            Text(status.uppercase(), Modifier.padding(horizontal = 8.dp, vertical = 3.dp), color = color, fontSize = 11.sp)
                        }
                    }
                }
                s.tenantName?.let { Text(it, color = AppColors.TextSecondary) }
                // Trial and renewal lines keep the first ten characters of their values, such as
                // the YYYY-MM-DD prefix of a timestamp. Each line is omitted when its field is
                // null.
                s.trialEndsAt?.let { Text("Trial ends: ${it.take(10)}", color = AppColors.Warning) }
                s.subscriptionEndsAt?.let { Text("Renews: ${it.take(10)}", color = AppColors.TextSecondary) }
            }
        }
        SectionLabel("Payment History")
        Card(shape = RoundedCornerShape(12.dp)) {
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The when shows at most one status line, checked in the order loading, error,
                // empty. Payments are listed after it in every case, so a reload over existing
                // payments shows the spinner above them.
                when {
                    s.isLoading -> CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
                    s.error != null -> Text(s.error, color = AppColors.Danger)
                    s.payments.isEmpty() -> Text("No payments yet", color = AppColors.TextSecondary)
                }
                s.payments.forEachIndexed { index, payment ->
                    if (index > 0) HorizontalDivider(color = AppColors.Divider)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            Text(payment.plan?.replaceFirstChar { it.uppercase() } ?: "Payment", fontWeight = FontWeight.Medium)
                            // The subtitle joins whichever of reference and date exist with a
                            // middle dot. The date is the period start, falling back to createdAt,
                            // and the line is empty when neither field is present.
                            Text(listOfNotNull(payment.reference, (payment.periodStart ?: payment.createdAt)?.take(10)).joinToString(" · "),
                                color = AppColors.TextSecondary, style = MaterialTheme.typography.bodySmall)
                        }
                        // Amounts get two decimals after the currency, so 49.5 with "EUR" gives
                        // "EUR 49.50". format uses the default locale, so the decimal separator
                        // may be a comma.
                        Text("${s.currency} ${"%.2f".format(payment.amount)}", fontWeight = FontWeight.SemiBold)
                    }
                }
            }
        }
        SectionLabel("Users")
        Card(shape = RoundedCornerShape(12.dp)) {
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Need more user seats? Ask us to upgrade your plan.", style = MaterialTheme.typography.bodySmall)
                // A new action is built on every recomposition from the current state holder and
                // context.
                Button(onClick = CalloutAction(state, context, 0), Modifier.fillMaxWidth()) {
                    Icon(Icons.Filled.Email, null)
                    Spacer(Modifier.width(8.dp))
                    Text("Request Seat Upgrade")
                }
            }
        }
    }
}
