/*
 * Recomposition callback that redraws one participant row with the captured participant and
 * highlight flag.
 */
package app.ptt;

import com.lanberio.app.data.ptt.PttParticipantInfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import com.lanberio.app.ui.ptt.PushToTalkScreenKt;

public final class ParticipantItemLambda implements Function2 {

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
        // The incoming changed value is ignored; the captured bits with bit 0 set are passed to
        // ParticipantRow instead.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        PushToTalkScreenKt.ParticipantRow(this.participant, this.highlighted, composer, changed);
        return Unit.INSTANCE;
    }
}
