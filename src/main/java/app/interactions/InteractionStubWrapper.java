/*
 * Interaction that holds one InteractionStub, assigned once by the constructor and exposed as a
 * public final field.
 */
package app.interactions;

import androidx.compose.foundation.interaction.Interaction;

public final class InteractionStubWrapper implements Interaction {
    public final InteractionStub interactionStub;

    public InteractionStubWrapper(InteractionStub interactionStub) {
        this.interactionStub = interactionStub;
    }
}
