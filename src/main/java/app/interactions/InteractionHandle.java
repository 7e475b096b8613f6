package app.interactions;

/**
 * Adds no members to Interaction and serves only as a distinct subtype.
 */
public interface InteractionHandle extends Interaction {
}
