/*
 * Wraps content in MaterialTheme with a light scheme whose primary, secondary and error slots come
 * from AppColors. Every other slot keeps the default from lightColorScheme.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/** The app's MaterialTheme, coloured from [AppColors]. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = AppColors.Primary,
            secondary = AppColors.Accent,
            error = AppColors.Danger,
        ),
        content = content,
    )
}
