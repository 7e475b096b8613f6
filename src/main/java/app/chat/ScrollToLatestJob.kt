/*
 * Scrolls a lazy list, with animation, to its last item, and does nothing when the list is empty.
 */
package app.chat

suspend fun scrollToLatest(list: List<String>, listState: androidx.compose.foundation.lazy.LazyListState) {
    if (list.isNotEmpty()) {
        listState.animateScrollToItem(list.size - 1)
    }
}
