/*
 * Provides a no-argument callback that launches an external intent chosen by an integer type,
 * reading whatever object the shared MutableState holds. Each branch casts that object to the type
 * it expects, so the caller must pair the two: 0 with BillingUiState, 1 with SettingsUiState, and
 * 2 or any other value with CalloutDetailUiState. A mismatch throws ClassCastException.
 */
package app.settings.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.ui.callout.CalloutDetailUiState

// Depending on type: seat upgrade e-mail, update download, map directions or dialing the customer
internal class CalloutAction(private val state: MutableState<*>, private val context: Context, private val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            // A missing mail app is swallowed silently, and a null tenant name leaves the body
            // ending at "Company:%20".
            0 -> try { context.startActivity(Intent(Intent.ACTION_SENDTO).apply { data = android.net.Uri.parse("mailto:support@company.example?subject=User%20Seat%20Upgrade%20Request&body=Company:%20${(state.value as BillingUiState).tenantName ?: ""}") }) } catch (e: ActivityNotFoundException) {}
            // Nothing is launched when no download URL is set.
            1 -> (state.value as SettingsUiState).updateDownloadUrl?.let { url -> context.startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url))) }
            2 -> {
                // Joins address and city as "12 Main St, Durban". With only a city set, the result
                // starts with ", ".
                val address = buildString { (state.value as CalloutDetailUiState).callout?.siteAddress?.let { append(it) }; (state.value as CalloutDetailUiState).callout?.siteCity?.let { append(", $it") } }
                // A blank address launches nothing.
                if (address.isNotBlank()) {
                    val gmmIntent = Uri.parse("google.navigation:q=${Uri.encode(address)}")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntent).apply { setPackage("com.google.android.apps.maps") }
                    // If the Maps app cannot take the navigation intent, the same encoded address
                    // opens as a web directions URL instead.
                    try { context.startActivity(mapIntent) } catch (e: Exception) {
                        val googleMapsWeb = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=${Uri.encode(address)}")
                        context.startActivity(Intent(Intent.ACTION_VIEW, googleMapsWeb))
                    }
                }
            }
            else -> {
                (state.value as CalloutDetailUiState).callout?.customer?.phone?.let { number ->
                    try { context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))) } catch (e: ActivityNotFoundException) {}
                }
            }
        }
    }
}
