/*
 * Shows a note's attached photo with Coil's AsyncImage, loading the model that photoModel builds
 * from the note's attachment URL. FullSize fills all the space it is given, while invoke fills the
 * width and caps the height at 200 dp.
 */
package app.ui.callout

import androidx.compose.foundation.layout.ColumnScope
import coil.compose.AsyncImage as PhotoView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanberio.app.data.model.CalloutNote

class AttachmentPhotoContent(private val note: CalloutNote) {
    @Composable
    fun FullSize(columnScope: ColumnScope) {
        // The second argument is the content description read by accessibility services; both
        // variants pass the same fixed text.
        PhotoView(
            photoModel(note.attachmentUrl),
            "Photo",
            Modifier.fillMaxSize(),
        )
    }

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        PhotoView(
            photoModel(note.attachmentUrl),
            "Photo",
            Modifier
                .fillMaxWidth()
                .heightIn(max = 200.dp),
        )
    }
}
