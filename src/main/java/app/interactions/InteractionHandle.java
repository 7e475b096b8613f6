/*
 * Marker interface extending Compose's Interaction and adding no members.
 */
package app.interactions;

import androidx.compose.foundation.interaction.Interaction;

public interface InteractionHandle extends Interaction {
}
