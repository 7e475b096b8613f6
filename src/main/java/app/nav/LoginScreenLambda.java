/*
 * Adapts two composable screens to Function2 so they can be invoked with a composer and flags.
 * Kind 0 shows HomeScreen and any other kind shows LoginForm, and both receive the stored argument
 * and the stored change flags.
 */
package app.nav;

import com.lanberio.app.ui.auth.LoginViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Function2 lambdas that compose a screen, selected by {@link #kind}. */
public final class LoginScreenLambda implements Function2 {
    public final int $changed;
    public final Object $onNavigateBack;
    public final int kind;

    public LoginScreenLambda(Object argument, int changed, int kind) {
        this.kind = kind;
        // The argument is cast per kind only at invoke time. It must be a Function0 for kind 0 and
        // a LoginViewModel for any other kind, or a ClassCastException results.
        this.$onNavigateBack = argument;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composerRef = (androidx.compose.runtime.Composer) composer;
        ((Integer) flags).intValue();
        switch (kind) {
            case 0: {
                // The low bit is forced on before updateChangedFlags, so a $changed of 6 is passed
                // in as 7.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                home.HomeScreenKt.HomeScreen((Function0) this.$onNavigateBack, composerRef, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                login.LoginFormKt.LoginForm((LoginViewModel) this.$onNavigateBack, composerRef, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
