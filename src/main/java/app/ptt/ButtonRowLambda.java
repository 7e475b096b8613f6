/*
 * Recomposition callback that redraws ScreenComposables.PttButton with the two flags and two click
 * actions it captured.
 */
package app.ptt;

import runtime.Composer;
import runtime.ComposerUtils;

import core.Unit;

import functions.ClickAction;
import functions.TwoArgAction;

import app.ui.screens2.ScreenComposables;

public final class ButtonRowLambda implements TwoArgAction {

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final ClickAction onPrimary;

    public final ClickAction onSecondary;

    public final int changedBits;

    public ButtonRowLambda(boolean firstFlag, boolean secondFlag, ClickAction clickAction, ClickAction clickAction2, int changedBits) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.onPrimary = clickAction;
        this.onSecondary = clickAction2;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The captured bits with bit 0 set are passed on, so every redraw from this object sends
        // the same flags.
        int changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
        ScreenComposables.PttButton(this.firstFlag, this.secondFlag, this.onPrimary, this.onSecondary, composer, changed);
        return Unit.INSTANCE;
    }
}
