/*
 * Click callback that passes its captured channel to a one-argument action.
 */
package app.ptt;

import com.lanberio.app.data.model.PttChannel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChannelClickAction implements Function0 {

    public final int variant;

    public final Function1 onChannelAction;

    public final PttChannel channel;

    public ChannelClickAction(Function1 paramClickAction, PttChannel pttChannel, int variant) {
        this.variant = variant;
        this.onChannelAction = paramClickAction;
        this.channel = pttChannel;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so variant has no effect on the outcome: the captured
        // channel is always handed to onChannelAction.
        switch (this.variant) {
            case 0:
                {
                    this.onChannelAction.invoke(this.channel);
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.onChannelAction.invoke(this.channel);
                    return Unit.INSTANCE;
                }
        }
    }
}
