package app.ui.workshop

import android.net.Uri
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/**
 * Handler for the photo camera result: on success the pending Uri is copied into the result state.
 * Kind 1 is the DisposableEffect body for the same pair of states.
 */
class PhotoUriEffect(
    @JvmField val pendingUri: MutableState<Uri?>,
    @JvmField val resultUri: MutableState<Uri?>,
    @JvmField val kind: Int
) : (Any?) -> Any {
    /**
     * Kind 1 expects a DisposableEffectScope argument, any other kind a Boolean; a mismatched
     * argument throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            1 -> {
                val scope = p1 as DisposableEffectScope
                // On dispose a pending Uri is copied even without a camera success result.
                return scope.onDispose {
                    if (pendingUri.value != null) {
                        resultUri.value = pendingUri.value
                    }
                }
            }

            else -> {
                // False means the camera gave no photo, so resultUri keeps its previous value.
                if (p1 as Boolean) {
                    if (pendingUri.value != null) {
                        val uri: Uri? = pendingUri.value
                        resultUri.value = uri
                    }
                }
                return Unit
            }
        }
    }
}
