/*
 * A composable that shows a channel search field above one status area. The area is chosen by the
 * flags in a fixed order: a loading spinner, an error message with a retry button, an empty-state
 * notice, or a clickable list of strings. All state is passed in by the caller. The field shows
 * `value` exactly as given, so typing only appears once the caller passes the new text from
 * `onValueChange` back in as `value`.
 */
package app.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * `title` acts as the error message and is shown only when `items` is also empty. Item clicks and
 * retry presses go back to the caller through the two callbacks.
 */
@Composable
fun ChatInputField(
    padding: PaddingValues,
    value: String,
    onValueChange: (String) -> Unit,
    isLoading: Boolean,
    title: String?,
    items: List<String>,
    onItemClick: (String) -> Unit,
    onButtonClick: () -> Unit
) {
    // `padding` comes from the caller, such as a scaffold's inner padding, and shifts the field
    // and the area below it together.
    Column(modifier = Modifier.padding(padding)) {
        androidx.compose.material3.OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            placeholder = { Text("Search channels") },
            leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
            colors = androidx.compose.material3.OutlinedTextFieldDefaults.colors(unfocusedBorderColor = androidx.compose.ui.graphics.Color.LightGray
            )
        )
        // Loading takes priority over everything else: with isLoading = true and a non-null title,
        // only the spinner is drawn.
        if (isLoading) {
            // Inside the Column this Box takes the space left below the field and centres its
            // content there.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = theme.AppColors.Primary)
            }
        } else if (title != null && items.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(
                        imageVector = Icons.Default.ErrorOutline,
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                        tint = theme.AppColors.Error
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = title,
                        color = theme.AppColors.Error
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // `this` here is the Button's content RowScope, handed on to
                    // RetryButtonContent.
                    Button(onClick = onButtonClick) { RetryButtonContent(this) }
                }
            }
        } else if (items.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(
                        imageVector = Icons.Default.Forum,
                        contentDescription = null,
                        modifier = Modifier.size(56.dp),
                        tint = theme.AppColors.TextSecondary
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = "No chat channels yet",
                        color = theme.AppColors.TextPrimary,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
                    )
                    Text(
                        text = "Channels created on the web app will appear here",
                        color = theme.AppColors.TextSecondary,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        } else {
            LazyColumn {
                // No key is given, so rows are identified by position. Each string is both the row
                // text and the value passed to onItemClick, so duplicate strings give separate
                // rows that report the same value.
                items(items) { topic ->
                    Text(text = topic, modifier = Modifier.clickable { onItemClick(topic) })
                }
            }
        }
    }
}
