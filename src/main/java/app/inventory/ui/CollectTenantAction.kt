/*
 * Keeps the detail screen's tenant name and logo in step with the current tenant, rewriting both
 * fields each time the tenant flow emits.
 */
package app.inventory.ui

import androidx.lifecycle.viewModelScope
import com.lanberio.app.ui.inventory.InventoryDetailViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun InventoryDetailViewModel.collectTenant() {
    viewModelScope.launch {
        authRepository.getCurrentTenant().collect { tenant ->
            _uiState.update {
                // A null tenant clears the name to an empty string and the logo URL to null.
                it.copy(
                    tenantName = tenant?.name ?: "",
                    tenantLogoUrl = tenant?.logoUrl,
                )
            }
        }
    }
}
