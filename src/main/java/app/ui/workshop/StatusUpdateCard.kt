/*
 * Draws a full-width card with an accent heading and an outlined button that opens a dropdown for
 * choosing a workshop job's status. It runs as a composable that receives a ColumnScope, the
 * Composer and an int. The button click and the menu dismissal both go through the same onChange
 * action, wrapped by StatusSelectHandler with codes 1 and 2. The menu content is built by
 * ScreenContentLambda from onChange, the job and onMenuSelect.
 */
package app.ui.workshop

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.common.ParamClickAction
import app.ui.common.ComposeFunction3
import app.sip.ScreenContentLambda
import app.sip.StatusSelectHandler
import app.settings.ui.JobStatusComposable
import com.lanberio.app.data.model.WorkshopJob
import app.ui.common.AppColors

/**
 * Whether the menu is open comes in as expanded, so the card keeps no open state of its own. The
 * button is disabled while enabled is true, because the value is passed negated.
 */
class StatusUpdateCard(
    val onChange: ParamClickAction,
    val enabled: Boolean,
    val expanded: Boolean,
    val job: WorkshopJob,
    val onMenuSelect: ParamClickAction
) : ComposeFunction3 {

    @Composable
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier.padding(bottom = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = I.c_2.y(),
                    contentDescription = null,
                    tint = AppColors.accent,
                    modifier = Modifier.size(18.dp)
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = "Update Status",
                    fontWeight = K0.l_2.h,
                    color = AppColors.accent
                )
            }

            Box {
                // remember keyed on onChange keeps one handler across recompositions and builds a
                // new one only when onChange changes. The click passes code 1.
                OutlinedButton(
                    onClick = remember(onChange) { StatusSelectHandler(onChange, 1) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !enabled,
                    content = { JobStatusComposable(enabled, 1, job) }
                )
                // Inside the Box the menu is anchored to the button. The card never sets expanded
                // itself, so the menu stays open until the caller passes false; dismissal sends
                // code 2 to onChange.
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = remember(onChange) { StatusSelectHandler(onChange, 2) },
                    content = {
                        ScreenContentLambda(onChange,
                            job, onMenuSelect, 5)
                    }
                )
            }
        }
    }
}
