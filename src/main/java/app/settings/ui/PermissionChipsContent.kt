/*
 * Emits small tinted chips for a role's permissions into the caller's FlowRow, which lays them out
 * and wraps them onto new lines. Each chip uses the role colour at low alpha as its background and
 * the full colour for its text. The text is a readable form of the permission code, with
 * underscores turned into spaces and everything lower-cased. When a role has more permissions than
 * are shown, a neutral chip reports how many were left out.
 */
package app.settings.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors
import com.lanberio.app.data.model.RolePermission
import com.lanberio.app.ui.settings.RolesViewModel

/** Permission chips shown under a collapsed role card: the first eight, then a "+N" chip. */
class PermissionChipsContent(
    private val role: RolePermission,
    private val color: Color,
    private val viewModel: RolesViewModel,
) {
    @Composable
    operator fun invoke(scope: FlowRowScope) {
        // take(8) on a shorter list returns the whole list, so a role with three permissions gets
        // three chips; a code like "A_B" renders as "a b".
        role.permissions.take(8).forEach { perm ->
            Surface(
                shape = RoundedCornerShape(6.dp),
                color = color.copy(alpha = 0.08f),
                content = {
                    Text(
                        text = perm.replace("_", " ").lowercase(),
                        color = color,
                        fontSize = 11.sp,
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    )
                },
            )
        }

        // Example: 11 permissions give eight chips plus "+3", while exactly eight give no overflow
        // chip.
        if (role.permissions.size > 8) {
            Surface(
                shape = RoundedCornerShape(6.dp),
                color = AppColors.SurfaceMuted,
                content = {
                    Text(
                        text = "+${role.permissions.size - 8}",
                        color = AppColors.TextSecondary,
                        fontSize = 11.sp,
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    )
                },
            )
        }
    }
}
