package app.imageloader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import m3.A_2;
import m3.B_2;

/** Function0 lambdas, selected by {@link #kind}. */
public final class FactoryLambda implements Function0 {
    public final int kind;

    public FactoryLambda(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 builds a new object on each call, kind 1 yields null, and any other kind yields Unit.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new B_2(new A_2());
            case 1:
                return null;
            default:
                return Unit.INSTANCE;
        }
    }
}
