/*
 * Subtype of InteractionsProvider that adds nothing beyond the inherited getInteractions flow.
 */
package app.interactions;

public interface InteractionsSource extends InteractionsProvider {
}
