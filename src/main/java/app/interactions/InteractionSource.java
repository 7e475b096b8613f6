/*
 * Empty interface extending Compose's Interaction, implemented by ViewModelScopeA and
 * ViewModelScopeB.
 */
package app.interactions;

import androidx.compose.foundation.interaction.Interaction;

public interface InteractionSource extends Interaction {

}
