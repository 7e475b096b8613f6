package app.ptt;

import com.lanberio.app.data.model.PttChannel;

import core.Unit;

import functions.ClickAction;
import functions.ParamClickAction;

public final class ChannelClickAction implements ClickAction {

    public final int variant;

    public final ParamClickAction onChannelAction;

    public final PttChannel channel;

    public ChannelClickAction(ParamClickAction paramClickAction, PttChannel pttChannel, int variant) {
        this.variant = variant;
        this.onChannelAction = paramClickAction;
        this.channel = pttChannel;
    }

    @Override
    public final Object invoke() {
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
