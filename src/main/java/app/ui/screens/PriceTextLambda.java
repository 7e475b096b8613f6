/*
 * A composable content lambda that draws the captured amount as price text, built from the pattern
 * "%,.2f" together with the "R " string. For example, 1234.5 gives 1,234.50 under comma grouping.
 */
package app.ui.screens;

public final class PriceTextLambda implements a3.Function2 {
    public final double amount;

    public PriceTextLambda(double d) {
        this.amount = d;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        L.Composer composer = (L.Composer) obj;
        // A changed value whose low two bits equal 2 means no input changed. If the composer is
        // also skipping, drawing is skipped and the earlier output stays in place.
        if ((((Number) obj2).intValue() & 3) == 2) {
            L.ComposerImpl composerImpl = (L.ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return N2.Unit.INSTANCE;
            }
        }
        String b = app.login.StringFormatter.formatWithPrefix(new Object[]{Double.valueOf(this.amount)}, 1, "%,.2f", "R ");
        X.Modifier l = androidx.compose.foundation.layout.a_2.l(X.o_2.a, 10, 4);
        K0.FontWeight fontWeight = K0.FontWeight.g;
        long x = app.ui.common.DimensionsKt.sp(14);
        androidx.compose.material3.TextKt.Text__4IGK_g(b, l, app.ui.theme.AppColors.textColor, x, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024);
        return N2.Unit.INSTANCE;
    }
}
