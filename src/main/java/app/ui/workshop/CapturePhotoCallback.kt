/*
 * When invoked with true, names a timestamped JPEG in the cache directory, turns it into a content
 * Uri, records that Uri in shared state and hands it to the launcher; with false nothing happens.
 */
package app.ui.workshop

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import java.io.File

/**
 * Launch the photo capture: creates a temp file in the cache and starts the camera with its Uri.
 */
class CapturePhotoCallback(
    @JvmField val context: Context,
    @JvmField val onPhotoResult: ActivityResultLauncher<Uri>,
    @JvmField val uriState: MutableState<Uri?>,
    @JvmField val kind: Int
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            // Kind 0 gives a name like job_photo_<millis>.jpg, and every other kind uses the
            // callout_photo_ prefix.
            val fileName: String = when (kind) {
                0 -> "job_photo_" + System.currentTimeMillis().toString() + ".jpg"
                else -> "callout_photo_" + System.currentTimeMillis().toString() + ".jpg"
            }
            val file: File = File(context.getCacheDir(), fileName)
            val uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file)
            // Set before launching, so code reading this state later finds the target Uri.
            uriState.value = uri
            onPhotoResult.launch(uri)
        }
    }
}
