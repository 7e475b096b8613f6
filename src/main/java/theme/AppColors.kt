/*
 * Holds the palette as Compose Color constants, with many aliases pointing at a few base values.
 * Changing a base such as Danger, Muted or TextSecondary recolours every alias that refers to it.
 */
package theme

import androidx.compose.ui.graphics.Color

/**
 * The app's palette; every screen takes its colours from here. A lower-case alias of a name the
 * pieces also spell capitalised gets its own JVM name.
 */
object AppColors {
    val Primary = Color(0xFF1565C0)
    val Accent = Color(0xFF00897B)
    val Danger = Color(0xFFC62828)
    val Error = Danger
    /**
     * Without the JvmName, the getter for error would be getError, which clashes on the JVM with
     * the getter of Error. Each annotated alias below avoids the same clash with its capitalised
     * twin.
     */
    @get:JvmName("errorAlias") val error = Danger
    @get:JvmName("primaryAlias") val primary = Primary
    val customersColor = Color(0xFF3B82F6)
    val jobsColor = Color(0xFFF59E0B)
    val calloutsColor = Color(0xFF22C55E)
    val invoicesColor = Color(0xFF8B5CF6)
    val lowStockColor = Color(0xFFEF4444)
    val Muted = Color(0xFF6B7280)
    val Warning = Color(0xFFF59E0B)
    val SuccessColor = Color(0xFF2E7D32)
    val TextPrimary = Color(0xFF111827)
    val TextSecondary = Color(0xFF6B7280)
    @get:JvmName("textPrimaryAlias") val textPrimary = TextPrimary
    @get:JvmName("textSecondaryAlias") val textSecondary = TextSecondary
    val ErrorColor = Danger
    val PrimaryBlue = Primary
    val AccentColor = Accent
    @get:JvmName("accentAlias") val accent = Accent
    val NoteIconTint = Muted
    val mutedText = Muted
    val secondary = TextSecondary
    val onSurface = TextSecondary
    val high = Danger
    @get:JvmName("mutedAlias") val muted = Muted
    val secondaryText = TextSecondary
    val text = TextPrimary
    @get:JvmName("successColorAlias") val successColor = SuccessColor
    val Highlight = Accent
    /**
     * Secondary is Accent while secondary is TextSecondary, so these two names differ only in case
     * yet give different colours.
     */
    @get:JvmName("secondaryCapitalised") val Secondary = Accent
    val IconMuted = Color(0xFF9CA3AF)
    val SurfaceMuted = Color(0xFFF3F4F6)
    val Divider = Color(0xFFE5E7EB)
}
