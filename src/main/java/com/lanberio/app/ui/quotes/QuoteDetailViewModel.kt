/*
 * Shows one quote, picked by the "id" navigation argument, and loads it as soon as the view model
 * is created. Loading, updating and deleting are done by helper functions that receive this view
 * model and work on its quoteId and _uiState.
 */
package com.lanberio.app.ui.quotes

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanberio.app.data.repository.QuoteRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.quote.ui.QuoteDetailUiState
import javax.inject.Inject

@HiltViewModel
class QuoteDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val repository: QuoteRepository
) : ViewModel() {

    /**
     * A missing "id" argument becomes an empty string rather than null.
     */
    val quoteId: String = savedStateHandle.get<String>("id") ?: ""

    val _uiState = MutableStateFlow(QuoteDetailUiState(true, null, null, false, false, false, false))
    val uiState: StateFlow<QuoteDetailUiState> = _uiState.asStateFlow()

    init { loadQuote() }

    fun loadQuote() {
        viewModelScope.launch {
            app.quote.ui.loadQuote(this@QuoteDetailViewModel)
        }
    }

    /**
     * Switching edit mode only flips the local flag and sends no request.
     */
    fun toggleEdit() {
        _uiState.update { it.copy(isEditing = !it.isEditing) }
    }

    fun updateQuote(data: Map<String, Any?>) {
        viewModelScope.launch {
            app.quote.ui.updateQuote(this@QuoteDetailViewModel, data)
        }
    }

    fun deleteQuote() {
        viewModelScope.launch {
            app.quote.ui.deleteQuote(this@QuoteDetailViewModel)
        }
    }
}
