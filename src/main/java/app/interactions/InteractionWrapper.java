/*
 * Interaction that holds one NoOpInteraction, assigned once by the constructor and exposed as a
 * public final field.
 */
package app.interactions;

import androidx.compose.foundation.interaction.Interaction;

public final class InteractionWrapper implements Interaction {
    public final NoOpInteraction interactionStub;

    public InteractionWrapper(NoOpInteraction interactionStub) {
        this.interactionStub = interactionStub;
    }
}
