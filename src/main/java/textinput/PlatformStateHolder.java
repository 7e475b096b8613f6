package textinput;

import L.h0_2;

import java.util.concurrent.atomic.AtomicReference;

public final class PlatformStateHolder {
    /**
     * Starts empty and holds one request at a time.
     */
    public final AtomicReference pendingRequest = new AtomicReference<>(null);
    /**
     * The font scale starts at 0.0.
     */
    public final h0_2 fontScale = L.d_2.L((float) 0.0);
}
