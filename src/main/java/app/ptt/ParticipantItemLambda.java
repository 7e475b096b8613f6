package app.ptt;

import com.lanberio.app.data.ptt.PttParticipantInfo;

import runtime.Composer;
import runtime.ComposerUtils;

import core.Unit;

import functions.TwoArgAction;

import app.ui.screens2.ScreenComposables;

public final class ParticipantItemLambda implements TwoArgAction {

    public final PttParticipantInfo participant;

    public final boolean highlighted;

    public final int changedBits;

    public ParticipantItemLambda(PttParticipantInfo pttParticipantInfo, boolean highlighted, int changedBits) {
        this.participant = pttParticipantInfo;
        this.highlighted = highlighted;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
        ScreenComposables.ParticipantRow(this.participant, this.highlighted, composer, changed);
        return Unit.INSTANCE;
    }
}
