package app.ui.workshop

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.lanberio.app.data.model.Customer
import com.lanberio.app.ui.workshop.NewJobViewModel

/**
 * New job screen content: kind 0 is the top app bar action, any other kind the customer dropdown items.
 */
public class CustomerMenuContent {
    @JvmField val kind: Int
    @JvmField val uiState: State<NewJobUiState>
    @JvmField val viewModel: NewJobViewModel

    public constructor(uiState: State<NewJobUiState>, viewModel: NewJobViewModel) {
        // The constructors differ only in parameter order: uiState first gives kind 1, the
        // dropdown items.
        kind = 1
        this.uiState = uiState
        this.viewModel = viewModel
    }

    public constructor(viewModel: NewJobViewModel, uiState: State<NewJobUiState>) {
        // viewModel first gives kind 0, the Save action.
        kind = 0
        this.viewModel = viewModel
        this.uiState = uiState
    }

    @Composable
    public fun Content(scope: Any): Unit {
        // The scope argument is ignored; only kind chooses the content.
        when (kind) {
            0 -> topAppBarAction()
            else -> dropdownItems()
        }
    }

    /**
     * Topbar actions (Save button), enabled once the required problem description is filled in.
     */
    @Composable
    public fun topAppBarAction(): Unit {
        TextButton(
            onClick = { viewModel.createJob() },
            enabled = !uiState.value.isLoading && uiState.value.problemDescription.isNotBlank()
        ) {
            Text(if (uiState.value.isLoading) "Saving..." else "Save")
        }
    }

    /**
     * Customer items, at most the first ten search results.
     */
    @Composable
    public fun dropdownItems(): Unit {
        // Caps the dropdown at ten entries; fewer results show fewer items, none shows an empty
        // menu.
        for (customer: Customer in uiState.value.customerResults.take(10)) {
            DropdownMenuItem(
                text = { Text(customer.displayName) },
                onClick = { viewModel.selectCustomer(customer) },
                leadingIcon = { Icon(Icons.Default.Person, contentDescription = null) }
            )
        }
    }
}
