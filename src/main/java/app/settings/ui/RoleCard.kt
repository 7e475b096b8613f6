/*
 * Draws one role as a column with a header and, below it, either the animated permission editor or
 * a wrapping row of permission chips. The header shows the icon, the formatted name, the
 * permission count and then a badge or an expand arrow. isEditing decides which lower part appears
 * and whether the header reacts to taps, and isAdmin decides whether any editing affordance is
 * shown. Taps go to viewModel.startEditing. The card holds no state of its own beyond the
 * expandedState it forwards, so what it shows changes only when it is recomposed with new
 * arguments.
 */
package app.settings.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors
import com.lanberio.app.data.model.RolePermission
import com.lanberio.app.ui.settings.RolesViewModel

/** Content of a role card: header row, animated permission editor and permission chips. */
class RoleCard(
    private val isAdmin: Boolean,
    private val isEditing: Boolean,
    private val viewModel: RolesViewModel,
    private val role: RolePermission,
    private val icon: ImageVector,
    private val iconTint: Color,
    private val expandedState: MutableState<Boolean>,
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Once a card is being edited its header stops reacting to taps. Because padding comes
            // after then(), the whole padded header is the tap target.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        // Only admins can open a collapsed card for editing.
                        .then(
                            if (isAdmin && !isEditing) {
                                Modifier.clickable { viewModel.startEditing(role) }
                            } else {
                                Modifier
                            },
                        ).padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(28.dp), tint = iconTint)
                Spacer(modifier = Modifier.width(12.dp))
                // weight(1f) gives the name column all remaining width, which pushes the trailing
                // badge or arrow to the row's end.
                Column(modifier = Modifier.weight(1f)) {
                    // Example: "COMPANY_ADMIN" becomes "COMPANY ADMIN", is split into two words
                    // and is joined back as "Company Admin".
                    Text(
                        text =
                            role.role.replace("_", " ").split(" ").joinToString(" ") { word ->
                                word.lowercase().replaceFirstChar { it.uppercase() }
                            },
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Text(
                        text = "${role.permissions.size} permissions",
                        color = AppColors.TextSecondary,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // COMPANY_ADMIN always gets the Admin badge instead of an arrow, even for admins,
                // yet its header is still clickable under the rule above.
                if (role.role == "COMPANY_ADMIN") {
                    Surface(
                        shape = RoundedCornerShape(6.dp),
                        color = AppColors.Accent.copy(alpha = 0.1f),
                        content = {
                            Text(
                                text = "Admin",
                                color = AppColors.Accent,
                                fontSize = 11.sp,
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                            )
                        },
                    )
                } else if (isAdmin) {
                    // The arrow points up while this card is being edited and down otherwise;
                    // non-admins see neither an arrow nor a badge on other roles.
                    Icon(
                        imageVector = if (isEditing) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = AppColors.IconMuted,
                    )
                }
            }

            // The editor expands and shrinks vertically as isEditing changes, and expandedState is
            // passed straight through to it.
            AnimatedVisibility(
                visible = isEditing,
                enter = expandVertically(),
                exit = shrinkVertically(),
            ) {
                PermissionEditor(viewModel, expandedState)
            }

            // The chips are removed without animation while editing, so the editor takes their
            // place instead of stacking above them.
            if (!isEditing) {
                FlowRow(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // The chips reuse the header's icon tint. They are invoked with this
                    // FlowRowScope so they become children of the row and wrap across lines.
                    PermissionChipsContent(role, iconTint, viewModel)(this)
                }
            }
        }
    }
}
