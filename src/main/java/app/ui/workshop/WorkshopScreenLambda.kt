/*
 * Builds the workshop jobs screen body in Compose from a WorkshopUiState held in a State. One
 * class serves two roles, chosen by kind. A non-zero kind wraps the body in a pull-to-refresh box
 * padded by the given PaddingValues, and that box's content creates a kind 0 instance. The kind 0
 * instance lays out a search field, a row of status filters, and then a spinner, an empty message
 * or the job list. Search text and status filter live in MutableState objects handed to the view
 * model callbacks built here, and each callback object is remembered so recomposition reuses it.
 */
package app.ui.workshop

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Handyman
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.screens.LazyListBuilder
import app.ui.common.RefreshAction
import app.ui.screens.ScreenActionContent
import app.ui.theme.AppColors
import com.lanberio.app.data.model.WorkshopJob
import com.lanberio.app.ui.workshop.WorkshopViewModel

/**
 * Holds everything both roles need, so the outer instance can pass the same view model, state and
 * callbacks on to the inner one unchanged.
 */
class WorkshopScreenLambda(
    val viewModel: WorkshopViewModel,
    val uiState: State<WorkshopUiState>,
    val onJobClick: (WorkshopJob) -> Unit,
    val searchQuery: MutableState<String>,
    val statusFilter: MutableState<String?>,
    val kind: Int,
) {
    // kind 0: the jobs column inside the pull-to-refresh box; otherwise the screen body for the given padding
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                Column(modifier = Modifier.fillMaxSize()) {
                    // Remembered with viewModel as its only key, so the same FilterAction is
                    // reused across recompositions and rebuilt only when the view model changes;
                    // it receives each edit of the text field.
                    val serviceSearchClick = remember(viewModel) { FilterAction(this@WorkshopScreenLambda.viewModel, this@WorkshopScreenLambda.searchQuery, 0) }
                    val paddedWithLeft = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
                    val outlinedTextShape = RoundedCornerShape(12)
                    // The field is controlled: it shows searchQuery.value, so typed text appears
                    // only if the value-change callback updates that state.
                    OutlinedTextField(
                        value = this@WorkshopScreenLambda.searchQuery.value,
                        onValueChange = serviceSearchClick,
                        placeholder = SearchBarLambdas.placeholder,
                        leadingIcon = SearchBarLambdas.leadingIcon,
                        trailingIcon = ScreenActionContent(9, viewModel, searchQuery),
                        modifier = paddedWithLeft,
                        shape = outlinedTextShape,
                        singleLine = true
                    )
                    val listFilters = PaddingValues(horizontal = 16.dp)
                    val statusArrangement = Arrangement.spacedBy(8.dp)
                    val modifier1 = Modifier.padding(bottom = 8.dp)
                    // A second FilterAction, this one on statusFilter with 1, serves as the
                    // LazyRow's item content rather than as a callback.
                    val statusChange = remember(viewModel) { FilterAction(this@WorkshopScreenLambda.viewModel, this@WorkshopScreenLambda.statusFilter, 1) }
                    LazyRow(
                        modifier = modifier1,
                        contentPadding = listFilters,
                        horizontalArrangement = statusArrangement,
                        content = statusChange
                    )
                    // The spinner replaces the list only when nothing is shown yet; loading page 2
                    // while 20 jobs are already listed keeps those 20 on screen.
                    if (uiState.value.isLoading
                        && uiState.value.jobs.isEmpty()
                    ) {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(
                                color = AppColors.loadingIndicator
                            )
                        }
                    } else {
                        // Reached only when it is not the case that loading is on and the list is
                        // empty, so an empty list here means loading has finished with no jobs.
                        if (uiState.value.jobs.isEmpty()){
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                    val imageVector = Icons.Filled.Handyman
                                    Icon(
                                        imageVector = imageVector,
                                        contentDescription = null,
                                        modifier = Modifier.size(64.dp),
                                        tint = AppColors.emptyStateIcon
                                    )
                                    Spacer(
                                        Modifier.height(8.dp)
                                    )
                                    Text(
                                        text = "No jobs found",
                                        color = AppColors.emptyStateText
                                    )
                                }
                            }
                        } else {
                            val content = PaddingValues(horizontal = 16.dp, vertical = 4.dp)
                            val statusArrangement2 = Arrangement.spacedBy(8.dp)
                            // Rebuilt only when the uiState holder, the click handler or the view
                            // model object changes, not when the state's value changes.
                            val drawCallback = remember(uiState, onJobClick, viewModel) {
                                LazyListBuilder(this@WorkshopScreenLambda.uiState, this@WorkshopScreenLambda.onJobClick, 6, this@WorkshopScreenLambda.viewModel)
                            }
                            LazyColumn(
                                contentPadding = content,
                                verticalArrangement = statusArrangement2,
                                content = drawCallback
                            )
                        }
                    }
                }
            }
            else -> {
                // Non-zero kinds expect PaddingValues; any other argument type throws
                // ClassCastException here.
                val padding = argument as PaddingValues
                // The indicator follows isRefreshing from the state, and the remembered
                // RefreshAction runs on pull. The content creates a fresh kind 0 instance on each
                // call and passes it the box scope, which kind 0 ignores.
                PullToRefreshBox(
                    isRefreshing = uiState.value.isRefreshing,
                    onRefresh = remember(viewModel) { RefreshAction(this.viewModel, 10) },
                    modifier = Modifier.fillMaxSize().padding(padding),
                    content = {
                        WorkshopScreenLambda(this@WorkshopScreenLambda.viewModel, this@WorkshopScreenLambda.uiState, onJobClick, this@WorkshopScreenLambda.searchQuery, this@WorkshopScreenLambda.statusFilter, 0).invoke(this)
                    }
                )
            }
        }
    }
}
