/*
 * Bundles several no-argument callbacks into one class and picks the behaviour by kind. Kind 1
 * ends a voice recording held in Compose state and hands the file to the view model. The other
 * kinds close a status menu and forward the picked status only when it differs from the item's
 * current status.
 */
package app.ui.workshop

import android.media.MediaRecorder
import androidx.compose.runtime.MutableState
import com.lanberio.app.data.model.Invoice
import com.lanberio.app.data.model.WorkshopJob
import com.lanberio.app.ui.callouts.CalloutDetailViewModel
import java.io.File

class CalloutActionLambda private constructor(
    val kind: Int,
    val stateSetter: Any?,
    val flagSetter: Any?,
    val fileHolder: Any?,
    val viewModel: Any?,
) : () -> Unit {

	constructor(
		callSetter: MutableState<MediaRecorder?>,
		stopSetter: MutableState<Boolean>,
		fileHolder: MutableState<File?>,
		vm: CalloutDetailViewModel,
	) : this(1, callSetter, stopSetter, fileHolder, vm)

	/**
	 * This constructor reuses the generic fields: stateSetter holds closeMenu, flagSetter holds
	 * onSelect, fileHolder holds the picked status and viewModel holds the item. Kind 0 expects a
	 * WorkshopJob and any other kind an Invoice.
	 */
	constructor(
		closeMenu: (Any?) -> Unit,
		selected: String,
		item: Any,
		onSelect: (Any?) -> Unit,
		kind: Int,
	) : this(kind, closeMenu, onSelect, selected, item)

	override fun invoke() {
		when (kind) {
			0 -> {
				(stateSetter as (Any?) -> Unit)(false)
				val status = (viewModel as WorkshopJob).status
				// Picking the status already shown only closes the menu and skips onSelect.
				if (fileHolder as String != status) {
					(flagSetter as (Any?) -> Unit)(fileHolder)
				}
			}
			1 -> {
				@Suppress("UNCHECKED_CAST")
				val recState = stateSetter as MutableState<MediaRecorder?>
				@Suppress("UNCHECKED_CAST")
				val stopFlag = flagSetter as MutableState<Boolean>
				@Suppress("UNCHECKED_CAST")
				val recFile = fileHolder as MutableState<File?>
				val vm = viewModel as CalloutDetailViewModel

				// Stops the running recording and uploads the file as a voice note
				try {
					// The recorder is stopped before it is released, and clearing the state
					// afterwards marks that nothing is recording.
					recState.value?.stop()
					recState.value?.release()
					recState.value = null
					stopFlag.value = false
					// The upload starts only after the recorder has stopped, and a null file
					// uploads nothing.
					recFile.value?.let { vm.uploadFileAndCreateNote(it, "voice") }
				} catch (e: Exception) {
					// On failure the recorder is still released and cleared, but no upload is
					// made.
					stopFlag.value = false
					recState.value?.release()
					recState.value = null
				}
			}
			else -> {
				(stateSetter as (Any?) -> Unit)(false)
				val status = (viewModel as Invoice).status
				if (fileHolder as String != status) {
					(flagSetter as (Any?) -> Unit)(fileHolder)
				}
			}
		}
	}
}
