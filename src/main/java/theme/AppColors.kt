package theme

import androidx.compose.ui.graphics.Color

/** The app's palette; every screen takes its colours from here. */
object AppColors {
    val Primary = Color(0xFF1565C0)
    val Accent = Color(0xFF00897B)
    val Danger = Color(0xFFC62828)
}
