/*
 * Holds the state for one inventory item's detail screen. The item id comes from the navigation
 * arguments. The init block starts loading the item and collecting the tenant through extension
 * functions that write into _uiState, and the screen reads the read-only uiState. toggleEdit flips
 * between viewing and editing.
 */
package com.lanberio.app.ui.inventory

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.inventory.ui.InventoryDetailUiState
import app.inventory.ui.collectTenant
import app.inventory.ui.loadItem
import com.lanberio.app.data.repository.AuthRepository
import com.lanberio.app.data.repository.InventoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Loading, saving and deleting the item are the extension functions in app.inventory.ui.
 */
@HiltViewModel
class InventoryDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @JvmField val repository: InventoryRepository,
    @JvmField val authRepository: AuthRepository,
) : ViewModel() {

    /**
     * A missing "id" argument becomes an empty string, never null.
     */
    @JvmField
    val itemId: String = savedStateHandle["id"] ?: ""

    /**
     * Kept public so the extension functions outside the class, such as loadItem, can write to it.
     */
    @JvmField
    val _uiState = MutableStateFlow(InventoryDetailUiState(isLoading = true))
    val uiState: StateFlow<InventoryDetailUiState> = _uiState.asStateFlow()

    init {
        loadItem()
        collectTenant()
    }

    fun toggleEdit() {
        _uiState.update { it.copy(isEditing = !it.isEditing) }
    }
}
