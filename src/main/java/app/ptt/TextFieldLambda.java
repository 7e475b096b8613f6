/*
 * Recomposition callback shared by two composables. Variant 0 redraws
 * ScreenComposables.ConfirmDialog, and any other variant redraws CommonKt.DetailCard. The four
 * Object fields take whatever types the chosen composable needs, so field names do not tell their
 * type; the casts in invoke do. A wrong type fails with ClassCastException only when recomposition
 * runs.
 */
package app.ptt;

import runtime.Composer;
import runtime.ComposerUtils;

import core.Unit;

import modifier.Modifier;

import functions.ClickAction;
import functions.ParamClickAction;
import functions.TwoArgAction;

import app.ui.screens2.ScreenComposables;

import util.CommonKt;

public final class TextFieldLambda implements TwoArgAction {

    public final int variant;

    public final String title;

    public final String subtitle;

    /**
     * For DetailCard this holds a String, not an action.
     */
    public final Object onFirstChange;

    public final Object onSecondChange;

    public final Object onFirstClick;

    /**
     * For DetailCard this holds the Modifier.
     */
    public final Object onSecondClick;

    public final int changedBits;

    public TextFieldLambda(String title, String subtitle, Object obj, Object obj2, Object obj3, Object obj4, int changedBits, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.onFirstChange = obj;
        this.onSecondChange = obj2;
        this.onFirstClick = obj3;
        this.onSecondClick = obj4;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                    // Variant 0 needs two ParamClickAction values followed by two ClickAction
                    // values.
                    ScreenComposables.ConfirmDialog(this.title, this.subtitle, (ParamClickAction) this.onFirstChange, (ParamClickAction) this.onSecondChange, (ClickAction) this.onFirstClick, (ClickAction) this.onSecondClick, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                    // Any other variant needs three Strings followed by a Modifier.
                    CommonKt.DetailCard(this.title, this.subtitle, (String) this.onFirstChange, (String) this.onSecondChange, (String) this.onFirstClick, (Modifier) this.onSecondClick, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
