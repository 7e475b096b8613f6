/*
 * Recomposition callback that redraws ScreenComposables.ParticipantsContent with one captured
 * state and three actions.
 */
package app.ptt;

import runtime.Composer;
import runtime.ComposerUtils;

import core.Unit;

import functions.ClickAction;
import functions.ParamClickAction;
import functions.TwoArgAction;

import app.ui.screens2.ScreenComposables;

/**
 * Recomposes [ScreenComposables.ParticipantsContent] with the captured arguments.
 */
public final class ChannelContentLambda implements TwoArgAction {

    public final int variant;
    public final PttUiState state;
    public final ParamClickAction onFirstAction;
    public final ParamClickAction onSecondAction;
    public final ClickAction onThirdAction;
    public final int changedBits;

    public ChannelContentLambda(PttUiState pttUiState, ParamClickAction paramClickAction, ParamClickAction paramClickAction2, ClickAction clickAction, int changedBits, int variant) {
        this.variant = variant;
        this.state = pttUiState;
        this.onFirstAction = paramClickAction;
        this.onSecondAction = paramClickAction2;
        this.onThirdAction = clickAction;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object value) {
        // All three branches are identical, so variant does not change what is drawn: 0, 1 and any
        // other value all call ParticipantsContent with the same arguments.
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) value).intValue();
                    // The captured bits with bit 0 set are passed on, the same way the other
                    // recomposition callbacks here do it.
                    int changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                    ScreenComposables.ParticipantsContent(this.state, this.onFirstAction, this.onSecondAction, this.onThirdAction, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) value).intValue();
                    int changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                    ScreenComposables.ParticipantsContent(this.state, this.onFirstAction, this.onSecondAction, this.onThirdAction, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) value).intValue();
                    int changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                    ScreenComposables.ParticipantsContent(this.state, this.onFirstAction, this.onSecondAction, this.onThirdAction, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
