package app.interactions;

/**
 * Adds no members to Interaction, so implementers are told apart by type alone.
 */
public interface InteractionSource extends Interaction {

}
