/*
 * Contract for any type that exposes a single untyped kotlinx coroutines Flow through
 * getInteractions.
 */
package app.interactions;

import kotlinx.coroutines.flow.Flow;

public interface InteractionsProvider {
    Flow getInteractions();
}
