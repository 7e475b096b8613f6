/*
 * Brings an area into view through an Android View: the bounds are offset, truncated to a Rect and
 * passed to requestRectangleOnScreen, and the call returns Unit without suspending.
 */
package app.ui.bringintoview;

import N2.Unit;

import android.graphics.Rect;
import android.view.View;

import T2.ContinuationImpl;
import a3.Function0;
import app.timing.Z_2;
import app.timing.m_2;

public final class ViewRectRequester implements BringIntoViewResponder {
    public final m_2 coordinates;

    public ViewRectRequester(m_2 coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public Object bringIntoView(Z_2 source, Function0 boundsProvider, ContinuationImpl continuation) {
        View view = w0.f_2.v(this.coordinates);
        long offsetInRoot = source.d0(0L);
        d0.d_2 bounds = (d0.d_2) boundsProvider.invoke();
        d0.d_2 rectInView = null;
        if (bounds != null) {
            rectInView = bounds.i(offsetInRoot);
        }
        // Null bounds skip the request entirely.
        if (rectInView != null) {
            // The int casts drop fractions, so 10.7 becomes 10; false leaves the view free to
            // animate the scroll.
            view.requestRectangleOnScreen(new Rect((int) rectInView.a, (int) rectInView.b, (int) rectInView.c, (int) rectInView.d), false);
        }
        return Unit.INSTANCE;
    }
}
