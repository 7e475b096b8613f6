package app.view;

import D0.r_2;
import L.W_2;
import L.l0_2;
import android.graphics.Point;
import android.view.ScrollCaptureTarget;
import android.view.View;
import e0.S_2;
import java.util.function.Consumer;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import u0.a0_2;
import app.timing.Z_2;

public final class ScrollCaptureCoordinator {
    public final l0_2 enabledState;

    public ScrollCaptureCoordinator() {
        Boolean bool = Boolean.FALSE;
        // The state starts as false. requestTarget passes this coordinator into every
        // CaptureCallback it builds.
        this.enabledState = L.d_2.N(bool, W_2.h);
    }

    public final void requestTarget(View view, r_2 owner, CoroutineContext coroutineContext, Consumer<ScrollCaptureTarget> consumer) {
        N.d_2 candidates = new N.d_2(new CaptureCandidate[16]);
        // o0.c_2.E is given owner.a(), 0 and a reference to the vector's add method, and
        // candidates are appended through that reference.
        o0.c_2.E(owner.a(), 0, new VectorAddReference(1, 8, N.d_2.class, candidates, "add", "add(Ljava/lang/Object;)Z"));
        Function1[] selectors = {CandidateOrder.primaryKey, CandidateOrder.secondaryKey};
        // The sort uses primaryKey first and secondaryKey to break ties, which decides which
        // candidate ends up at the end.
        candidates.p(new Q2.a_2(selectors));
        // The last candidate after sorting is the one that gets captured.
        Object last;
        if (candidates.k()) {
            last = null;
        } else {
            int lastIndex = candidates.e - 1;
            last = candidates.c[lastIndex];
        }
        CaptureCandidate candidate = (CaptureCandidate) last;
        // With no candidates the method returns before creating a scope, and consumer is never
        // called.
        if (candidate == null) {
            return;
        }
        // A new CoroutineScope is made from the given context on each call and is handed to the
        // callback.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(coroutineContext);
        R0.i_2 viewportBounds;
        CaptureCallback callback = new CaptureCallback(candidate.node, viewportBounds = candidate.viewportBounds, scope, this);
        Z_2 coordinates = candidate.coordinates;
        d0.d_2 bounds = a0_2.h(coordinates).W(coordinates, true);
        long offset = I.e_2.c(viewportBounds.a, viewportBounds.b);
        // The packed offset holds x in its high 32 bits and y in its low 32 bits. For example,
        // (10L << 32) | 20 becomes Point(10, 20).
        ScrollCaptureTarget createScrollCaptureTarget = PlatformViewHelper.createScrollCaptureTarget(
            view,
            S_2.A(I.a_2.U(bounds)),
            new Point((int) (offset >> 32), (int) (offset & 0xffffffffL)),
            callback);
        // The scroll bounds come from viewportBounds, while the target rectangle above is derived
        // from the candidate's coordinates.
        createScrollCaptureTarget.setScrollBounds(S_2.A(viewportBounds));
        consumer.accept(createScrollCaptureTarget);
    }
}
