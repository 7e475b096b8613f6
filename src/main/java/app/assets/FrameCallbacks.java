/*
 * Runs a runnable on the next display frame by wrapping it in a FrameCallback and posting it to
 * the current thread's Choreographer, which needs a Looper thread.
 */
package app.assets;

import L0.FrameCallback;

import android.view.Choreographer;

public abstract class FrameCallbacks {

    public static void postFrame(Runnable runnable) {
        FrameCallback frameCallback = new FrameCallback(runnable, 1);
        Choreographer.getInstance().postFrameCallback(frameCallback);
    }
}
