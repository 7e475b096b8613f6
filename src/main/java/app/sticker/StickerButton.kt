package app.sticker

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import kotlinx.coroutines.CoroutineScope
import theme.AppColors

/**
 * A full-width button that renders a sticker with [generate] (StickerGenerateAction or GenerateJobStickerAction
 * built on the given scope and states) and previews it; the preview prints or shares it through
 * SaveBitmapAction [saveKind] (0 barcode, 2 job) and [saveKind] + 1 under [name].
 */
@Composable
internal fun StickerButton(
    label: String,
    title: String,
    name: String,
    saveKind: Int,
    generate: (CoroutineScope, MutableState<Boolean>, MutableState<Bitmap?>, MutableState<Boolean>) -> () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val bitmapState = remember { mutableStateOf<Bitmap?>(null) }
    val showPreview = remember { mutableStateOf(false) }
    val isGenerating = remember { mutableStateOf(false) }
    Button(onClick = generate(scope, isGenerating, bitmapState, showPreview), modifier = Modifier.fillMaxWidth(), enabled = !isGenerating.value) {
        Text(if (isGenerating.value) "Generating..." else label)
    }
    val bitmap = bitmapState.value
    if (showPreview.value && bitmap != null) {
        StickerPreviewDialog(bitmap, title, { showPreview.value = false },
            SaveBitmapAction(context, name, bitmapState, saveKind), SaveBitmapAction(context, name, bitmapState, saveKind + 1))
    }
}

/** The rendered sticker at its 4:3 shape with Close, Share and Print. */
@Composable
internal fun StickerPreviewDialog(bitmap: Bitmap, title: String, onDismiss: () -> Unit, onPrint: () -> Unit, onShare: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Card(shape = RoundedCornerShape(16.dp)) {
            Column(Modifier.padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(title, Modifier.padding(bottom = 16.dp), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Box(
                    Modifier.fillMaxWidth().aspectRatio(4f / 3f).clip(RoundedCornerShape(8.dp))
                        .border(1.dp, Color.LightGray, RoundedCornerShape(8.dp)).background(Color.White),
                    contentAlignment = Alignment.Center,
                ) {
                    Image(bitmap.asImageBitmap(), "Sticker Preview", Modifier.fillMaxSize().padding(4.dp))
                }
                Text("40 × 30 mm", Modifier.padding(top = 8.dp, bottom = 16.dp), color = AppColors.secondaryText, style = MaterialTheme.typography.bodySmall)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = onDismiss, modifier = Modifier.weight(1f), content = ActionButtonContent.CLOSE_BUTTON)
                    Button(onClick = onShare, modifier = Modifier.weight(1f), content = ActionButtonContent.SHARE_BUTTON)
                    Button(onClick = onPrint, modifier = Modifier.weight(1f), content = ActionButtonContent.PRINT_BUTTON)
                }
            }
        }
    }
}
