/*
 * Maps a status name, ignoring case, to a theme colour and returns that colour together with a
 * 12%-alpha copy for the chip background.
 */
package app.nav

import androidx.compose.ui.graphics.Color
import theme.AppColors

/** Colours of a status chip: first the background, second the label and icon. */
object StatusColors {
    fun of(status: String): Pair<Color, Color> {
        // Uppercasing first makes "en_route" match EN_ROUTE; any status not listed falls back to
        // Muted.
        val colour = when (status.uppercase()) {
            "SCHEDULED" -> AppColors.Primary
            "EN_ROUTE", "ON_SITE" -> AppColors.Warning
            "IN_PROGRESS" -> AppColors.Accent
            "COMPLETED" -> AppColors.SuccessColor
            "CANCELLED" -> AppColors.Danger
            else -> AppColors.Muted
        }
        return colour.copy(alpha = 0.12f) to colour
    }
}
