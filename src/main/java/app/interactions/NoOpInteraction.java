/*
 * Final Interaction with no members, wrapped by InteractionWrapper.
 */
package app.interactions;

import androidx.compose.foundation.interaction.Interaction;

public final class NoOpInteraction implements Interaction {
}
