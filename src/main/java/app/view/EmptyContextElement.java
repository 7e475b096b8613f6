/*
 * A single shared MotionDurationScale context element. getScaleFactor reports 0.0, and the four
 * context operations delegate to CoroutineContext.Element.DefaultImpls, so the element combines
 * with and is looked up in a context like any other single element.
 */
package app.view;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** Context element whose float value is always zero. */
public final class EmptyContextElement implements androidx.compose.ui.MotionDurationScale {
    public static final EmptyContextElement INSTANCE = new EmptyContextElement();

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        // get returns this element only when key matches the element's own key, and null
        // otherwise.
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final float getScaleFactor() {
        return 0.0F;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }
}
