/*
 * Supplies button labels as composable row content: each ButtonContent picks its label from a
 * fixed index, and the companion holds one shared instance per label.
 */
package app.ui.workshop

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * As a composable function of RowScope, an instance can stand in for a row content lambda.
 */
class ButtonContent(val index: Int) : @Composable (RowScope) -> Unit {
  @Composable
  override fun invoke(p1: RowScope) {
    when (index) {
      0 -> Text("Delete")
      1 -> Text("Cancel")
      2 -> Text("Retry")
      // every other index shows the photo button
      else -> {
        val icon: ImageVector = cameraAltIcon()
        // A null contentDescription leaves the following Text to convey the button's meaning.
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        Text(text = "Take Photo")
      }
    }
  }
  /**
   * These instances cover indices 0 to 3, so callers reuse one object per label.
   */
  companion object {
    val deleteButton = ButtonContent(0)
    val cancelButton = ButtonContent(1)
    val retryButton = ButtonContent(2)
    val takePhotoButton = ButtonContent(3)
  }
}
