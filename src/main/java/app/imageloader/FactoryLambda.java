/*
 * Returns one of three values from invoke, chosen by kind. Kind 0 builds a new OkHttpClient on
 * every call, kind 1 returns null, and any other kind returns Unit.INSTANCE.
 */
package app.imageloader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;

/** Function0 lambdas, selected by {@link #kind}. */
public final class FactoryLambda implements Function0 {
    public final int kind;

    public FactoryLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new OkHttpClient();
            case 1:
                return null;
            default:
                return Unit.INSTANCE;
        }
    }
}
