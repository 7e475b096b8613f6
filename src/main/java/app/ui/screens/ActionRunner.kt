/*
 * Runs a click-style action chosen by an integer kind on a captured target and returns the
 * action's result. Most kinds cast the target to one screen's view model, call its load or refresh
 * method and return Unit. Kind 3 decodes an image in two passes over one buffered stream. Peeked
 * copies read the bounds and the EXIF orientation first. The full stream is then decoded with a
 * sample size and density scaling fitted to the requested size, and the result is flipped and
 * rotated onto a new bitmap. Kind 8 styles the status bar of the view's activity.
 */
package app.ui.screens

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.View

import app.app.ui.theme.AppColors
import app.app.ui.colors.ColorFactory
import app.app.ui.insets.InsetsControllerApi30
import app.app.ui.insets.InsetsControllerApi35
import app.app.ui.insets.InsetsControllerBase
import app.app.ui.insets.WindowInsetsHelper
import app.app.ui.actions.ClickAction
import app.cache.CachePaints
import app.cache.CachedDrawable
import app.cache.LimitedInputStream
import app.cache.LimitedRunner
import app.cache.MimeTypes
import app.app.cache.OrientationInfo
import app.app.cache.ResourceEntry
import app.call.ExceptionRecordingSource
import app.io.PeekingSource
import app.io.SourceBuffers
import app.io.SourceInputStream
import app.decode.SizeMath
import app.decode.SizeSpec
import app.exif.ExifReader
import app.state.StateHolder
import com.lanberio.app.ui.inventory.InventoryDetailViewModel
import com.lanberio.app.ui.invoices.InvoicesViewModel
import com.lanberio.app.ui.leads.LeadDetailViewModel
import com.lanberio.app.ui.leads.LeadsViewModel
import com.lanberio.app.ui.quotes.QuoteDetailViewModel
import com.lanberio.app.ui.quotes.QuotesViewModel
import com.lanberio.app.ui.suppliers.SupplierDetailViewModel
import com.lanberio.app.ui.suppliers.SuppliersViewModel
import com.lanberio.app.ui.workshop.JobDetailViewModel
import com.lanberio.app.ui.workshop.WorkshopViewModel

import kotlin.math.roundToInt

/**
 * Runs one of several captured actions on [target], chosen by [kind].
 */
class ActionRunner(private val target: Any, private val kind: Int) : ClickAction {
    /**
     * Each branch casts target to the type it needs, so a target of another type makes that branch
     * throw ClassCastException; any kind outside 0 to 12, negative ones included, falls to the
     * last branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> { (target as LeadDetailViewModel).loadLead(); Unit }
        1 -> { (target as LeadsViewModel).loadLeads(); Unit }
        // Returns the holder's current state value instead of Unit, so callers of kind 2 get data
        // back.
        2 -> (target as StateHolder).currentState.value
        3 -> {
            val options = BitmapFactory.Options()
            val decoder = target as LimitedRunner
            val imageSource = decoder.imageSource
            // The wrapper records any read exception, which is rethrown after each decode so that
            // a failing source surfaces as its own error rather than as an empty or partial
            // decode.
            val exceptionSource = ExceptionRecordingSource(imageSource.source())
            val buffered = SourceBuffers.buffer(exceptionSource)
            // Read only the image bounds from a peeked copy of the stream.
            options.inJustDecodeBounds = true
            // Peeking leaves buffered at the start of the data, so the later full decode still
            // reads from the first byte.
            val boundsSource = SourceBuffers.buffer(PeekingSource(buffered))
            BitmapFactory.decodeStream(SourceInputStream(boundsSource, 1), null, options)
            exceptionSource.exception?.let { throw it }
            options.inJustDecodeBounds = false
            val paint = CachePaints.paint
            val outMimeType = options.outMimeType
            val exifMimeTypes = MimeTypes.exifSupported
            // Ordinal 0 skips orientation, 1 reads EXIF only for MIME types in the supported set,
            // 2 always reads it, and any other ordinal throws.
            val policy = decoder.decoderFactory.ordinal
            val orientation =
                if (policy == 0) {
                    OrientationInfo.NONE
                } else if (policy != 1 && policy != 2) {
                    throw NoWhenBranchMatchedException()
                } else if (policy == 1 && (outMimeType == null || !MimeTypes.exifSupported.contains(outMimeType))) {
                    OrientationInfo.NONE
                } else {
                    // Read the EXIF orientation from another peeked copy of the stream.
                    val debugEnabled = ExifReader.debugEnabled
                    val exifSource = SourceBuffers.buffer(PeekingSource(buffered))
                    val exifStream = SourceInputStream(exifSource, 1)
                    val reader = ExifReader(LimitedInputStream(exifStream))
                    val flipAttribute = reader.getAttribute("Orientation")
                    val flipValue =
                        if (flipAttribute != null) {
                            try {
                                flipAttribute.intValue(reader.byteOrder)
                            } catch (e: NumberFormatException) {
                                1
                            }
                        } else {
                            1
                        }
                    // EXIF values 2, 4, 5 and 7 are the mirrored orientations; an absent or
                    // unparsable tag counts as 1, which is neither flipped nor rotated.
                    val isFlipped = flipValue == 2 || flipValue == 7 || flipValue == 4 || flipValue == 5
                    val rotationAttribute = reader.getAttribute("Orientation")
                    val rotationValue =
                        if (rotationAttribute != null) {
                            try {
                                rotationAttribute.intValue(reader.byteOrder)
                            } catch (e: NumberFormatException) {
                                1
                            }
                        } else {
                            1
                        }
                    // Example: value 6 gives 90 degrees unflipped, value 7 gives 90 degrees
                    // flipped and value 5 gives 270 degrees flipped.
                    val rotationDegrees = when (rotationValue) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    OrientationInfo(rotationDegrees, isFlipped)
                }
            // Rethrown here too, so a read failure while peeking for EXIF is not hidden by the
            // decode that follows.
            exceptionSource.exception?.let { throw it }
            options.inMutable = false
            val settings = decoder.options
            val colorSpace = settings.colorSpace
            if (colorSpace != null) {
                options.inPreferredColorSpace = colorSpace
            }
            options.inPremultiplied = settings.premultipliedAlpha
            val rotation = orientation.rotationDegrees
            var config = settings.config
            val flipped = orientation.isFlipped
            // The bitmap is later redrawn through a Canvas to apply the orientation, so a missing
            // or HARDWARE config is replaced by ARGB_8888 whenever a flip or rotation is due.
            if ((flipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                config = Bitmap.Config.ARGB_8888
            }
            // JPEG has no alpha channel, so RGB_565 loses nothing visible there and uses half the
            // memory of ARGB_8888.
            if (settings.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                config = Bitmap.Config.RGB_565
            }
            val outConfig = options.outConfig
            val halfFloatConfig = Bitmap.Config.RGBA_F16
            // A source whose natural config is RGBA_F16 keeps it, unless HARDWARE was asked for.
            options.inPreferredConfig =
                if (outConfig == halfFloatConfig && config != Bitmap.Config.HARDWARE) halfFloatConfig else config
            val metadata = imageSource.metadata()
            val isResource = metadata is ResourceEntry
            val context = settings.context
            val size = settings.size
            // A resource at original size is scaled the way platform resources are, from its
            // stored density to the display density, with no subsampling.
            if (isResource && size == SizeSpec.ORIGINAL) {
                options.inSampleSize = 1
                options.inScaled = true
                options.inDensity = (metadata as ResourceEntry).density
                options.inTargetDensity = context.resources.displayMetrics.densityDpi
            } else {
                // A non-positive width or height from the bounds pass means no size is known, so
                // the image decodes at full size with no scaling.
                val outWidth = options.outWidth
                if (outWidth > 0) {
                    val outHeight = options.outHeight
                    if (outHeight > 0) {
                        // Choose a sample size and density scaling for the requested size.
                        val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                        val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                        val scale = settings.scale
                        val dstWidth =
                            if (size == SizeSpec.ORIGINAL) srcWidth else SizeMath.toPx(size.width, scale)
                        val dstHeight =
                            if (size == SizeSpec.ORIGINAL) srcHeight else SizeMath.toPx(size.height, scale)
                        // highestOneBit rounds each ratio down to a power of two; a target larger
                        // than the source gives 0, which the clamp below turns into 1. Example:
                        // 4000x3000 to 1000x1000 gives samples 4 and 2.
                        val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                        // Ordinal 0 takes the smaller sample and ordinal 1 the larger; in the
                        // example these are 2 and 4.
                        var sampleSize = when (scale.ordinal) {
                            0 -> Math.min(widthSample, heightSample)
                            1 -> Math.max(widthSample, heightSample)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        options.inSampleSize = sampleSize
                        val sample = sampleSize.toDouble()
                        val widthScale = dstWidth / (srcWidth / sample)
                        val heightScale = dstHeight / (srcHeight / sample)
                        // This is the scale left over after sampling. With sample 2 the scales are
                        // 1000/2000 = 0.5 and 1000/1500 ≈ 0.667, and ordinal 0 takes 0.667. With
                        // sample 4 they are 1.0 and 1.333, and ordinal 1 takes 1.0, which counts
                        // as exact.
                        var multiplier = when (scale.ordinal) {
                            0 -> Math.max(widthScale, heightScale)
                            1 -> Math.min(widthScale, heightScale)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // With inexact size allowed, the image is never scaled up past its sampled
                        // size.
                        if (settings.allowInexactSize && multiplier > 1.0) {
                            multiplier = 1.0
                        }
                        val isExact = multiplier == 1.0
                        options.inScaled = !isExact
                        // The decoder scales by inTargetDensity / inDensity, and keeping one side
                        // at Int.MAX_VALUE keeps the ratio as precise as an Int allows; for 0.667
                        // the density stays at Int.MAX_VALUE and the target becomes about two
                        // thirds of it.
                        if (!isExact) {
                            if (multiplier > 1.0) {
                                options.inDensity = (Int.MAX_VALUE / multiplier).roundToInt()
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = (Int.MAX_VALUE * multiplier).roundToInt()
                            }
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                } else {
                    options.inSampleSize = 1
                    options.inScaled = false
                }
            }
            // use closes buffered after the decode, whether it returns or throws.
            val decoded = buffered.use { BitmapFactory.decodeStream(SourceInputStream(buffered, 1), null, options) }
            exceptionSource.exception?.let { throw it }
            if (decoded == null) {
                throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            }
            var bitmap: Bitmap = decoded
            // Stamping the display density on the bitmap keeps BitmapDrawable from scaling it
            // again by density when drawn.
            bitmap.density = context.resources.displayMetrics.densityDpi
            // Apply the EXIF flip and rotation.
            if (flipped || rotation > 0) {
                // Scale and rotation both pivot on the bitmap center, with the mirror applied
                // before the turn.
                val matrix = Matrix()
                val centerX = bitmap.width / 2.0f
                val centerY = bitmap.height / 2.0f
                if (flipped) {
                    matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                }
                if (rotation > 0) {
                    matrix.postRotate(rotation.toFloat(), centerX, centerY)
                }
                val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                matrix.mapRect(bounds)
                val left = bounds.left
                // Rotating about the center can push the image off the canvas, and translating by
                // the mapped top-left brings it back. Example: a 400x300 bitmap turned 90 degrees
                // maps to left 50 and top -50, so it moves by (-50, 50) onto a 300x400 bitmap.
                if (left != 0.0f || bounds.top != 0.0f) {
                    matrix.postTranslate(-left, -bounds.top)
                }
                val transformed =
                    if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                Canvas(transformed).drawBitmap(bitmap, matrix, CachePaints.paint)
                // The decoded bitmap is recycled once copied, so only transformed stays in use.
                bitmap.recycle()
                bitmap = transformed
            }
            val resources = context.resources
            val drawable = BitmapDrawable(resources, bitmap)
            // The drawable is marked as sampled when the decode was subsampled or density-scaled,
            // so it is not the image at its stored pixel size.
            val isSampled = options.inSampleSize > 1 || options.inScaled
            CachedDrawable(drawable, isSampled)
        }
        4 -> { (target as QuoteDetailViewModel).loadQuote(); Unit }
        5 -> { (target as QuotesViewModel).loadQuotes(); Unit }
        6 -> { (target as SupplierDetailViewModel).loadSupplier(); Unit }
        7 -> { (target as SuppliersViewModel).loadSuppliers(); Unit }
        8 -> {
            val cutoff = target as View
            // The view's context must itself be an Activity; a context that only wraps one fails
            // this cast.
            val activity = cutoff.getContext() as Activity
            val window = activity.getWindow()
            window.setStatusBarColor(ColorFactory.toArgb(AppColors.statusBar))
            if (Build.VERSION.SDK_INT >= 30) {
                WindowInsetsHelper(cutoff).view = cutoff
            }
            // The insets controller is picked by SDK level: 35 and up, 30 to 34, then older. In
            // each case light status-bar appearance is then turned off.
            val scopedStorageMonitor =
                if (Build.VERSION.SDK_INT >= 35) {
                    InsetsControllerApi35(window)
                } else if (Build.VERSION.SDK_INT >= 30) {
                    InsetsControllerApi30(window)
                } else {
                    InsetsControllerBase(window)
                }
            scopedStorageMonitor.setAppearanceLightStatusBars(false)
            Unit
        }

        9 -> { (target as JobDetailViewModel).loadJob(); Unit }
        10 -> { (target as WorkshopViewModel).refresh(); Unit }
        // Kind 11 runs another ClickAction, discards its result and returns Unit.
        11 -> { (target as ClickAction).invoke(); Unit }
        12 -> { (target as InventoryDetailViewModel).loadItem(); Unit }
        else -> { (target as InvoicesViewModel).refresh(); Unit }
    }
}
