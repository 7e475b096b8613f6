/*
 * Performs the print or share step for a finished sticker as a () -> Unit object for a button
 * handler. The operation and the name prefix both come from kind, and the timestamp is appended to
 * that prefix to form the print job or file name. TrailingIcon and ComposeHelpers are both import
 * aliases of StickerTools.
 */
package app.sticker

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.sticker.StickerTools as TrailingIcon
import app.sticker.StickerTools as ComposeHelpers

// kind: 0 prints and 1 shares a barcode sticker, 2 prints and any other value shares a job sticker
internal class SaveBitmapAction(
    private val context: Context,
    private val timestamp: String,
    private val bitmapState: MutableState<Bitmap?>,
    private val kind: Int,
) : () -> Unit {
    /**
     * The bitmap is read from bitmapState when this is invoked, not when the object is built, so
     * it uses the latest sticker. If no sticker is stored, the !! throws a NullPointerException.
     */
    override fun invoke() {
        when (kind) {
            0 ->
                TrailingIcon.printBitmap(
                    context,
                    bitmapState.value!!,
                    "Barcode-$timestamp"
                )
            1 ->
                ComposeHelpers.shareStickerImage(
                    context,
                    bitmapState.value!!,
                    "barcode-sticker-$timestamp"
                )
            2 ->
                TrailingIcon.printBitmap(
                    context,
                    bitmapState.value!!,
                    "JobSticker-$timestamp"
                )
            else ->
                ComposeHelpers.shareStickerImage(
                    context,
                    bitmapState.value!!,
                    "job-sticker-$timestamp"
                )
        }
    }
}
