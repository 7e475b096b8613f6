/*
 * Holds shared text input state: an atomic slot for a pending request that starts as null, and an
 * observable font scale that starts at 0.
 */
package textinput;

import androidx.compose.runtime.MutableFloatState;

import java.util.concurrent.atomic.AtomicReference;

public final class PlatformStateHolder {
    public final AtomicReference pendingRequest = new AtomicReference<>(null);
    public final MutableFloatState fontScale = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf((float) 0.0);
}
