/*
 * Answers bring-into-view requests for a layout node. onPlaced sets the placed flag. calculateRect
 * turns supplied bounds into a rectangle relative to the node, and returns null until the node is
 * attached and placed. bringIntoView runs CalloutActionHandler inside a coroutine scope, with a
 * j1_2 built from the same node, coordinates and bounds provider.
 */
package app.ui.bringintoview;

import C.j1_2;

import X.q_2;

import kotlinx.coroutines.CoroutineScopeKt;

import r.k_2;

import u0.s_2;

import a3.Function0;

import app.timing.Z_2;
import app.timing.p0_2;
import app.timing.v_2;

import N2.Unit;

import S2.CoroutineSingletons;

import T2.ContinuationImpl;

public final class BringIntoViewNode extends q_2 implements BringIntoViewResponder, v_2, p0_2 {
    /**
     * One instance is made at class load and returned by l() from every node.
     */
    public static final w1.d_2 defaultKey = new w1.d_2(5);
    public k_2 delegate;
    /**
     * Set by onPlaced and never cleared here.
     */
    public boolean placed;

    // The provided bounds moved by the source's position within this node's layout, or null when unavailable.
    public static final d0.d_2 calculateRect(BringIntoViewNode node, Z_2 coordinates, Function0 boundsProvider) {
        if (!(node.isAttached() && node.placed)) {
            return null;
        }
        Z_2 nodeCoordinates = w0.f_2.s(node);
        // This check comes before the provider is invoked, so the provider is not called when U()
        // is false.
        if (!coordinates.U()) {
            return null;
        }
        d0.d_2 bounds = (d0.d_2) boundsProvider.invoke();
        if (bounds == null) {
            return null;
        }
        d0.d_2 localBounds = nodeCoordinates.W(coordinates, false);
        return bounds.i(I.a_2.e(localBounds.a, localBounds.b));
    }

    @Override
    public boolean getShouldAutoInvalidate() {
        return false;
    }

    @Override
    public Object l() {
        return BringIntoViewNode.defaultKey;
    }

    @Override
    public Object bringIntoView(Z_2 coordinates, Function0 boundsProvider, ContinuationImpl continuation) {
        j1_2 rectProvider = new j1_2(this, coordinates, boundsProvider);
        Object obj = CoroutineScopeKt.coroutineScope(new CalloutActionHandler(this, coordinates, boundsProvider, rectProvider, null), continuation);
        // Returning the marker unchanged lets the caller suspend until the scope finishes.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onPlaced(s_2 layoutCoordinates) {
        placed = true;
    }
}
