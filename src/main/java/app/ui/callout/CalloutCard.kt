/*
 * Renders one callout as a padded card: a header with the callout number and a status chip that
 * anchors an options dropdown, then an optional priority row. The card keeps no state of its own.
 * The caller decides open and close through expanded and onDismissRequest, and handles picks
 * through onOptionSelected. Because the class implements the composable function type, an instance
 * can be passed wherever ColumnScope content is expected, though cardScope itself goes unused.
 */
package app.ui.callout

import app.nav.CalloutStatusContent
import app.sip.ScreenContentLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanberio.app.data.model.Callout
import theme.AppColors
import util.statusAppearance
import java.util.Locale

class CalloutCard(
    val callout: Callout,
    val onDismissRequest: () -> Unit,
    val expanded: Boolean,
    val highlighted: Boolean,
    val options: List<Any>,
    val onOptionSelected: (Any?) -> Unit
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(
        cardScope: ColumnScope
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null calloutNumber falls back to the literal "Callout", so the header is never
                // blank.
                Text(text = callout.calloutNumber ?: "Callout", fontWeight = K0.l_2.i, fontSize = 22.sp)
                // The Box stacks the chip and the menu, so the DropdownMenu is placed against the
                // chip.
                Box {
                    // Clicking the chip calls onDismissRequest, the same callback the menu fires
                    // on dismiss. Its fill is the third value that statusAppearance returns for
                    // the callout's status.
                    Surface(
                        onClick = onDismissRequest,
                        shape = RoundedCornerShape(8.dp),
                        color = statusAppearance(callout.status).third,
                        content = CalloutStatusContent(highlighted, 1, callout)
                    )
                    // The menu shows only while expanded is true. Its items are built from
                    // options, and picks go to onOptionSelected.
                    DropdownMenu(
                        expanded = expanded,
                        onDismissRequest = onDismissRequest,
                        content = ScreenContentLambda(options, onOptionSelected, callout, 8)
                    )
                }
            }
            // When priority is null, the spacer and the row are both skipped, so no empty gap is
            // left.
            if (callout.priority != null) {
                Spacer(Modifier.height(8.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    (callout.priority ?: "").lowercase(Locale.ROOT).let {
                        // Matching uses the lowercased text, so "HIGH" and "high" both tint
                        // Danger. Any other value, such as "low", gets Muted.
                        Icon(v3.l_2.y(), null, modifier = Modifier.size(16.dp), tint = when (it) {
                            "urgent", "high" -> AppColors.Danger
                            "medium" -> AppColors.Warning
                            else -> AppColors.Muted
                        })
                    }
                    Spacer(Modifier.width(4.dp))
                    // Only the first character is uppercased and the rest is kept, so "high" shows
                    // "Priority: High" while "URGENT" stays "URGENT".
                    Text(
                        text = "Priority: " + (callout.priority ?: "").replaceFirstChar { it.uppercase(Locale.ROOT) },
                        color = AppColors.Muted,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}
