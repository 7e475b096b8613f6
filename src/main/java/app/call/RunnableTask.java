/*
 * Runnable with two behaviours chosen by kind. Kind 0 resumes a SuspendContinuation with a result
 * built from the stored throwable. Kind 1 runs a helper on a view and then starts a ValueAnimator.
 */
package app.call;

import android.animation.ValueAnimator;
import android.view.View;

import textinput.ActivityRetainedComponentBuilderImpl;

public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object target, extra;

    public RunnableTask(SuspendContinuation target, Throwable extra) {
        this.kind = 0;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Only the view and the animator are kept; the action and keyboard helper arguments are not
     * stored.
     */
    public RunnableTask(View target, g1.D_2 action, ActivityRetainedComponentBuilderImpl keyboardHelper, ValueAnimator anim) {
        this.kind = 1;
        this.target = target;
        this.extra = anim;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                I.b_2.B((SuspendContinuation) target).resumeWith(I.b_2.m((Throwable) extra));
                return;
            }
            default: {
                g1.z_2.g((View) target);
                ((ValueAnimator) extra).start();
                return;
            }
        }
    }
}
