/*
 * Shows a technician's display name in medium weight, either alone inside a column or wrapped in a
 * CalloutSection titled "Technician" with an engineering icon.
 */
package app.ui.callout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Engineering
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.lanberio.app.data.model.CalloutTechnician

class TechnicianSection(
    private val technician: CalloutTechnician
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Only displayName is shown; no other field of the technician appears here.
        Text(technician.displayName, fontWeight = FontWeight.Medium)
    }

    @Composable
    operator fun invoke(scope: LazyItemScope) =
        CalloutSection("Technician", Icons.Filled.Engineering) { TechnicianSection(technician)(this) }
}
