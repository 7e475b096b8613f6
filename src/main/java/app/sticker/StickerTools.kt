/*
 * Turns a finished sticker bitmap into output. mmToPx and fitTextToWidth size the layout for the
 * label printer. printBitmap hands the image to the system print framework, and shareStickerImage
 * wraps it in a one-page PDF in the cache directory before offering it to other apps. loadBitmap
 * returns null on an I/O failure. renderJobStickerBitmap passes the job fields to
 * renderStickerBitmap with null as its fourth argument and the price parsed as a Double, so text
 * such as "" or "12,50" arrives as null.
 */
package app.sticker

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.text.TextPaint
import android.text.TextUtils
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import androidx.print.PrintHelper
import java.io.File
import java.io.IOException
import java.net.URL

/** Sizing, printing and sharing of stickers (the renderer and SaveBitmapAction name it TrailingIcon and ComposeHelpers). */
internal object StickerTools {
    /** Millimetres to pixels at the label printer's 300 dpi: the 40 x 30 mm sticker is 472 x 354 px. */
    fun mmToPx(mm: Float): Float = mm * 300f / 25.4f

    /** The text, cut with an ellipsis where it is wider than [maxWidth] pixels. */
    fun fitTextToWidth(text: String, paint: Paint, maxWidth: Int): String =
        TextUtils.ellipsize(text, TextPaint(paint), maxWidth.toFloat(), TextUtils.TruncateAt.END).toString()

    /** Hands the sticker to Android's print framework as the print job [jobName]. */
    fun printBitmap(context: Context, bitmap: Bitmap, jobName: String) {
        // SCALE_MODE_FIT scales the whole bitmap into the printable area and keeps its aspect
        // ratio, so the sticker is resized but never cropped.
        PrintHelper(context).apply { scaleMode = PrintHelper.SCALE_MODE_FIT }.printBitmap(jobName, bitmap)
    }

    /** Writes the sticker as a one-page PDF to the cache and opens the share sheet for it. */
    fun shareStickerImage(context: Context, bitmap: Bitmap, name: String) {
        try {
            val pdf = PdfDocument()
            // The page is the bitmap's size, with one pixel per PDF point. The bitmap is drawn
            // unscaled at the origin, so it fills the page exactly.
            val page = pdf.startPage(PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create())
            page.canvas.drawBitmap(bitmap, 0f, 0f, null)
            pdf.finishPage(page)
            // The same name overwrites the earlier PDF, so repeated shares of one sticker reuse
            // one cache file. A name containing a path separator makes the write fail, and that
            // ends in the toast.
            val file = File(context.cacheDir, "$name.pdf")
            file.outputStream().use { pdf.writeTo(it) }
            pdf.close()
            // getUriForFile throws IllegalArgumentException when the cache directory is not among
            // the paths configured for this authority. Like any failure in this block, it ends in
            // the toast below.
            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            // The read grant lets the chosen app open the content URI without any storage
            // permission of its own.
            val intent = Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(Intent.createChooser(intent, "Share Sticker"))
        } catch (e: Exception) {
            // When e.message is null, the toast ends in "null".
            Toast.makeText(context, "Failed to share sticker: " + e.message, Toast.LENGTH_SHORT).show()
        }
    }
}

/** The image at [url] (the tenant's logo), or null when it cannot be fetched or decoded. */
internal fun loadBitmap(url: String): Bitmap? =
    try { URL(url).openStream().use { BitmapFactory.decodeStream(it) } } catch (e: IOException) { null }

/** The job card sticker: the item sticker's layout with the job number as its barcode and the amount given as text. */
internal suspend fun renderJobStickerBitmap(
    productName: String,
    sku: String,
    imageUrl: String?,
    companyName: String,
    price: String,
    bitmapState: MutableState<Bitmap?>,
    readyState: MutableState<Boolean>,
    generatingState: MutableState<Boolean>,
) = renderStickerBitmap(imageUrl, productName, sku, null, price.toDoubleOrNull(), companyName, bitmapState, readyState, generatingState)
