/*
 * Building blocks shared by the detail and list screens. DetailScaffold holds only the
 * delete-dialog flag. Loading, error, editing, saving and deleted all come from the caller's
 * state, and its callbacks report taps back, so the screen's view model drives every change.
 * EditFields binds text fields straight to caller-held MutableState values, so edits land in those
 * states. The other composables are stateless rows, titles and cards, and LoadMoreRow leaves its
 * paging trigger to LoadMoreEffect.
 */
package app.ui.workshop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.screens.deletingActions
import com.lanberio.app.ui.suppliers.LoadMoreEffect
import theme.AppColors

/**
 * The frame of the detail screens: Back (Close while editing), then Edit and the delete action ([deleteAction],
 * given the dialog flag; by default the Delete button alone) once loaded, or Save while editing; a spinner while
 * loading; the error with [retry] when nothing is loaded; else the scrolling [content], with a later error under
 * it. Delete asks first ([deleteTitle], [deleteMessage]); once [deleted], the screen goes back. [contactLook] is
 * the customer, lead and supplier screens' look: parts not spaced, the load error without its icon, a later error
 * on a tinted card, and Save that never reads "Saving...".
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DetailScaffold(
    title: @Composable () -> Unit,
    loaded: Boolean,
    isLoading: Boolean,
    error: String?,
    isEditing: Boolean,
    isSaving: Boolean,
    saveEnabled: Boolean,
    deleted: Boolean,
    deleteTitle: String,
    deleteMessage: String,
    deleteLabel: @Composable RowScope.() -> Unit,
    cancelLabel: @Composable RowScope.() -> Unit,
    onBack: () -> Unit,
    onToggleEdit: () -> Unit,
    onDelete: () -> Unit,
    onSave: () -> Unit,
    retry: @Composable () -> Unit,
    deleteAction: @Composable RowScope.(showDelete: MutableState<Boolean>) -> Unit = { deletingActions(rememberUpdatedState(false), it)(this) },
    contactLook: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The flag lives here across recompositions and is handed to deleteAction. Setting it to true
    // opens the dialog below.
    val showDelete = remember { mutableStateOf(false) }
    // Keyed on deleted, so onBack runs once when deleted turns true. It also runs straight away if
    // the screen is composed already deleted; false does nothing.
    LaunchedEffect(deleted) { if (deleted) onBack() }
    if (showDelete.value) {
        // Both buttons and an outside tap close the dialog. Only the confirm button calls
        // onDelete, and it closes the dialog first.
        AlertDialog(
            onDismissRequest = { showDelete.value = false },
            confirmButton = { TextButton(onClick = { showDelete.value = false; onDelete() }, content = deleteLabel) },
            dismissButton = { TextButton(onClick = { showDelete.value = false }, content = cancelLabel) },
            title = { Text(deleteTitle) },
            text = { Text(deleteMessage) },
        )
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = title,
                navigationIcon = {
                    IconButton(onClick = if (isEditing) onToggleEdit else onBack) {
                        // In edit mode the same button cancels through onToggleEdit, but its
                        // content description stays "Back".
                        Icon(if (isEditing) Icons.Default.Close else Icons.AutoMirrored.Filled.ArrowBack, "Back")
                    }
                },
                actions = {
                    if (!loaded) return@TopAppBar
                    if (!isEditing) {
                        // Edit and delete show only once loaded and while not editing. In edit
                        // mode they give way to Save.
                        IconButton(onClick = onToggleEdit) { Icon(Icons.Default.Edit, "Edit") }
                        // deleteAction receives this screen's dialog flag, so a custom action
                        // opens the same confirmation.
                        deleteAction(showDelete)
                    } else {
                        // Save is disabled while saving and whenever the caller passes saveEnabled
                        // as false.
                        TextButton(onClick = onSave, enabled = !isSaving && saveEnabled) { Text(if (isSaving && !contactLook) "Saving..." else "Save") }
                    }
                },
            )
        },
    ) { padding ->
        if (isLoading) {
            // isLoading is checked first, so a reload replaces even loaded content with the
            // spinner.
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = AppColors.Primary) }
        } else if (error != null && !loaded) {
            // The full-screen error appears only when nothing is loaded. retry is whatever content
            // the caller supplies.
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    if (!contactLook) {
                        Icon(Icons.Default.ErrorOutline, contentDescription = null, modifier = Modifier.size(48.dp), tint = AppColors.Danger)
                        Spacer(Modifier.height(8.dp))
                    }
                    Text(error, color = AppColors.Danger)
                    Spacer(Modifier.height(16.dp))
                    retry()
                }
            }
        } else if (loaded) {
            // With no spinner, no load error and nothing loaded, the body stays empty. The
            // scaffold padding keeps the column clear of the top bar, and the 16 dp padding after
            // the scroll moves with the content.
            Column(
                Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(if (contactLook) 0.dp else 12.dp),
            ) {
                content()
                // An error that arrives after loading shows under the content instead of replacing
                // it. contactLook adds a 12 dp gap and puts the error on a card tinted at 10%.
                if (error != null && contactLook) {
                    Spacer(Modifier.height(12.dp))
                    Card(shape = RoundedCornerShape(12.dp), colors = CardDefaults.cardColors(containerColor = AppColors.Danger.copy(alpha = 0.1f))) {
                        Text(error, color = AppColors.Danger, modifier = Modifier.padding(12.dp))
                    }
                } else if (error != null) {
                    Text(error, color = AppColors.Danger)
                }
            }
        }
    }
}

/** The edit form of a detail screen, one field per label; from [numbersFrom] on they keep only digits and the decimal point. */
@Suppress("UNCHECKED_CAST")
@Composable
fun EditFields(labels: List<String>, fields: List<MutableState<String>>, numbersFrom: Int) {
    // fields is read at the same index as labels, so it needs at least as many entries. With five
    // labels and numbersFrom 3, fields 3 and 4 get the decimal keyboard and numeric filtering. A
    // numbersFrom at or past the list size leaves every field as plain text.
    labels.forEachIndexed { i, label ->
        OutlinedTextField(
            value = fields[i].value,
            onValueChange = FieldValueSetter(fields[i] as MutableState<Any?>, if (i >= numbersFrom) 9 else 1),
            modifier = Modifier.fillMaxWidth(),
            label = { Text(label) },
            keyboardOptions = KeyboardOptions(keyboardType = if (i >= numbersFrom) KeyboardType.Decimal else KeyboardType.Text),
        )
    }
}

/** The three-to-five-line field of the create forms (problem description, item description). */
@Composable
fun MultiLineField(value: String, onValueChange: (String) -> Unit, label: String, icon: ImageVector) {
    // minLines reserves three lines of height up front. Past five lines the field scrolls inside
    // instead of growing.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        leadingIcon = { Icon(icon, contentDescription = null) },
        minLines = 3,
        maxLines = 5,
        shape = RoundedCornerShape(12.dp),
    )
}

/** A list screen's title with its count line under it ("Workshop", "20 jobs"). */
@Composable
fun ListTitle(title: String, count: String) {
    Column {
        Text(title, fontWeight = FontWeight.Bold)
        Text(count, color = AppColors.secondaryText, style = MaterialTheme.typography.bodySmall)
    }
}

/** The last row of a list that has a further page: a small spinner, and [onShown] each time the row appears for [key], once no load runs. */
@Composable
fun LoadMoreRow(key: Any, isLoading: Boolean, onShown: () -> Unit) {
    // The 24 dp spinner marks the pending page. LoadMoreEffect receives key, isLoading and onShown
    // unchanged.
    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(Modifier.size(24.dp), color = AppColors.Primary, strokeWidth = 2.dp)
    }
    LoadMoreEffect(key, isLoading, onShown)
}

/** A label on the left and its value on the right. */
@Composable
fun InfoRow(label: String, value: String) {
    // Same layout as DetailRow, but the label uses secondaryText and the value has no colour
    // option.
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = AppColors.secondaryText, style = MaterialTheme.typography.bodyMedium)
        Text(value, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.bodyMedium)
    }
}

/** A titled card of the job and item detail screens. */
@Composable
fun SectionCard(title: String, content: @Composable ColumnScope.() -> Unit) {
    // Unlike CalloutSection, this title has no icon and uses Primary.
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(title, Modifier.padding(bottom = 8.dp), fontWeight = FontWeight.SemiBold, color = AppColors.Primary)
            content()
        }
    }
}
