/*
 * Loads one page of suppliers, filtered by the current search text, into the list state. Page one
 * replaces the list and later pages are appended.
 */
package app.supplier.ui

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.suppliers.SuppliersViewModel
import kotlinx.coroutines.flow.update

suspend fun loadSuppliersCoroutine(model: SuppliersViewModel, page: Int) {
    model._uiState.update { it.copy(isLoading = true, error = null) }
    val query = model._uiState.value.searchQuery
    // A blank query, such as spaces only, is sent as no filter.
    val search = if (query.isBlank()) null else query
    when (val result = model.repository.getSuppliers(page, search)) {
        is Result.Success -> {
            val data = result.data
            // Missing pagination counts as page 1 of 1, so hasMore is false. Page 2 of 5 gives
            // hasMore true.
            model._uiState.update {
                it.copy(
                    isLoading = false,
                    // The first page replaces the list, later pages are appended
                    suppliers = if (page == 1) data.suppliers else it.suppliers + data.suppliers,
                    currentPage = data.pagination?.page ?: 1,
                    totalPages = data.pagination?.totalPages ?: 1,
                    hasMore = (data.pagination?.page ?: 1) < (data.pagination?.totalPages ?: 1)
                )
            }
        }
        is Result.Error -> model._uiState.update { it.copy(isLoading = false, error = result.message) }
        is Result.Loading -> Unit
    }
}
