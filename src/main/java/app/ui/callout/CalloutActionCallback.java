/*
 * Turns a three-argument function into a no-argument callback by binding three ints at
 * construction. Each invoke passes them in field order and returns Unit.
 */
package app.ui.callout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class CalloutActionCallback implements Function0 {
    public final Function3 action;
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;

    public CalloutActionCallback(Function3 action, int firstValue, int secondValue, int thirdValue) {
        this.action = action;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public final Object invoke() {
        // Function3 takes Objects, so the three ints are boxed here, and the function's own result
        // is discarded.
        action.invoke(firstValue, secondValue, thirdValue);
        return Unit.INSTANCE;
    }
}
