/*
 * Composable content lambda that picks a button layout from the kind fixed at construction. Every
 * branch first checks whether Compose lets it skip. Otherwise it draws a Material3
 * FloatingActionButton or IconButton that runs the captured onClick, with its inner content taken
 * from a screen-specific holder. Kinds 0, 4, 8 and 11 draw floating action buttons on
 * AppColors.fabContainer. Kinds 1, 2, 3, 5, 6, 7, 9 and 10, plus every value that matches no case,
 * draw plain icon buttons.
 */
package app.ui.callout;

import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.IconButtonKt;

import L.Composer;
import L.ComposerImpl;
import a3.Function0;
import a3.Function2;
import app.chat.ChatIcons;
import app.inventory.ui.DetailLambdas;
import app.inventory.ui.FormLambdas;
import app.inventory.ui.ToolbarLambdas;
import app.ui.content.HeaderComposables;
import app.ui.content.SearchBarComposables;
import app.ui.newinvoice.InvoiceDetailComposables;
import app.ui.newinvoice.InvoiceListComposables;
import app.ui.newinvoice.NewInvoiceComposables2;
import app.ui.theme.AppColors;
import N2.Unit;

public final class CalloutIconButtonContent implements Function2 {
    /**
     * Selects the switch branch. Any value outside 0 to 11, negatives included, falls through to
     * the default icon button.
     */
    public final int kind;
    /**
     * Passed unchanged as the click handler to whichever button is drawn, so the same callback
     * fires whatever the kind.
     */
    public final Function0 onClick;

    public CalloutIconButtonContent(int kind, Function0 onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Each kind renders a floating action button or an icon button with its own content
        switch (kind) {
            case 0: {
                Composer comp = (Composer) composer;
                // The skip test, repeated in every branch: flags 2 or 6 give 2 after the mask and
                // skip when the composer reports skipping. Flags 0, 1 or 3 always draw. The casts
                // require a boxed Number and a ComposerImpl, or a ClassCastException is thrown.
                if ((((Number) flags).intValue() & 3) == 2 && ((ComposerImpl) comp).getSkipping()) {
                    ((ComposerImpl) comp).skipToGroupEnd();
                } else {
                    // Only the floating action button branches read AppColors.fabContainer. The
                    // icon button branches pass no color.
                    long containerColor = AppColors.fabContainer;
                    T.d_2 content = CalloutFabLambdas.fabContent;
                    // Kind 0 passes 12582912 as the changed value, whereas kinds 4, 8 and 11 pass
                    // 12585984. Both paths pass 118 last.
                    FloatingActionButtonKt.FloatingActionButton_X_z6DiA(
                            onClick, null, null, containerColor, 0L,
                            null, null, content, comp, 12582912, 118);
                }
                // Every branch returns Unit whether it drew or skipped, because Function2 must
                // produce a result.
                return Unit.INSTANCE;
            }
            // Every icon button branch uses the same call with 196608 and 30, so they differ only
            // in their content lambda.
            case 1: {
                Composer comp = (Composer) composer;
                if ((((Number) flags).intValue() & 3) == 2 && ((ComposerImpl) comp).getSkipping()) {
                    ((ComposerImpl) comp).skipToGroupEnd();
                } else {
                    T.d_2 content = CalloutFormLambdas.lambda2;
                    IconButtonKt.IconButton(onClick, null, false, null, null,
                            content, comp, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            // Kinds 2 and 3 both take their content from ChatIcons, using attachIcon and sendIcon
            // respectively.
            case 2: {
                Composer comp = (Composer) composer;
                if ((((Number) flags).intValue() & 3) == 2 && ((ComposerImpl) comp).getSkipping()) {
                    ((ComposerImpl) comp).skipToGroupEnd();
                } else {
                    T.d_2 content = ChatIcons.attachIcon;
                    IconButtonKt.IconButton(onClick, null, false, null, null,
                            content, comp, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer comp = (Composer) composer;
                if ((((Number) flags).intValue() & 3) == 2 && ((ComposerImpl) comp).getSkipping()) {
                    ((ComposerImpl) comp).skipToGroupEnd();
                } else {
                    T.d_2 content = ChatIcons.sendIcon;
                    IconButtonKt.IconButton(onClick, null, false, null, null,
                            content, comp, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            // Kind 4 matches kind 0 apart from its content lambda and its changed value.
            case 4: {
                Composer comp = (Composer) composer;
                if ((((Number) flags).intValue() & 3) == 2 && ((ComposerImpl) comp).getSkipping()) {
                    ((ComposerImpl) comp).skipToGroupEnd();
                } else {
                    long containerColor = AppColors.fabContainer;
                    T.d_2 content = SearchBarComposables.addCustomerIconLambda;
                    FloatingActionButtonKt.FloatingActionButton_X_z6DiA(
                            onClick, null, null, containerColor, 0L,
                            null, null, content, comp, 12585984, 118);
                }
                return Unit.INSTANCE;
            }
            // Kinds 5, 6, 7 and 9 each use a field named backIconLambda or backIconTopBarLambda,
            // each from a different holder class.
            case 5: {
                Composer comp = (Composer) composer;
                if ((((Number) flags).intValue() & 3) == 2 && ((ComposerImpl) comp).getSkipping()) {
                    ((ComposerImpl) comp).skipToGroupEnd();
                } else {
                    T.d_2 content = HeaderComposables.backIconLambda;
                    IconButtonKt.IconButton(onClick, null, false, null, null,
                            content, comp, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer comp = (Composer) composer;
                if ((((Number) flags).intValue() & 3) == 2 && ((ComposerImpl) comp).getSkipping()) {
                    ((ComposerImpl) comp).skipToGroupEnd();
                } else {
                    T.d_2 content = DetailLambdas.backIconLambda;
                    IconButtonKt.IconButton(onClick, null, false, null, null,
                            content, comp, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer comp = (Composer) composer;
                if ((((Number) flags).intValue() & 3) == 2 && ((ComposerImpl) comp).getSkipping()) {
                    ((ComposerImpl) comp).skipToGroupEnd();
                } else {
                    T.d_2 content = ToolbarLambdas.backIconLambda;
                    IconButtonKt.IconButton(onClick, null, false, null, null,
                            content, comp, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            // Kind 8 takes its content from the same ToolbarLambdas holder that kind 7 uses for
            // its icon button.
            case 8: {
                Composer comp = (Composer) composer;
                if ((((Number) flags).intValue() & 3) == 2 && ((ComposerImpl) comp).getSkipping()) {
                    ((ComposerImpl) comp).skipToGroupEnd();
                } else {
                    long containerColor = AppColors.fabContainer;
                    T.d_2 content = ToolbarLambdas.newItemIconLambda;
                    FloatingActionButtonKt.FloatingActionButton_X_z6DiA(
                            onClick, null, null, containerColor, 0L,
                            null, null, content, comp, 12585984, 118);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer comp = (Composer) composer;
                if ((((Number) flags).intValue() & 3) == 2 && ((ComposerImpl) comp).getSkipping()) {
                    ((ComposerImpl) comp).skipToGroupEnd();
                } else {
                    T.d_2 content = FormLambdas.backIconTopBarLambda;
                    IconButtonKt.IconButton(onClick, null, false, null, null,
                            content, comp, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            // Kind 10 takes its content from InvoiceListComposables, while kind 11 below uses
            // InvoiceDetailComposables.
            case 10: {
                Composer comp = (Composer) composer;
                if ((((Number) flags).intValue() & 3) == 2 && ((ComposerImpl) comp).getSkipping()) {
                    ((ComposerImpl) comp).skipToGroupEnd();
                } else {
                    T.d_2 content = InvoiceListComposables.lambda11;
                    IconButtonKt.IconButton(onClick, null, false, null, null,
                            content, comp, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer comp = (Composer) composer;
                if ((((Number) flags).intValue() & 3) == 2 && ((ComposerImpl) comp).getSkipping()) {
                    ((ComposerImpl) comp).skipToGroupEnd();
                } else {
                    long containerColor = AppColors.fabContainer;
                    T.d_2 content = InvoiceDetailComposables.lambda1;
                    FloatingActionButtonKt.FloatingActionButton_X_z6DiA(
                            onClick, null, null, containerColor, 0L,
                            null, null, content, comp, 12585984, 118);
                }
                return Unit.INSTANCE;
            }
            // Reached by 12, any larger value or any negative kind, each drawing the same icon
            // button with NewInvoiceComposables2.lambda2.
            default: {
                Composer comp = (Composer) composer;
                if ((((Number) flags).intValue() & 3) == 2 && ((ComposerImpl) comp).getSkipping()) {
                    ((ComposerImpl) comp).skipToGroupEnd();
                } else {
                    T.d_2 content = NewInvoiceComposables2.lambda2;
                    IconButtonKt.IconButton(onClick, null, false, null, null,
                            content, comp, 196608, 30);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
