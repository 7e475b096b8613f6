/*
 * Shared ComposableLambda instances for the channel screen and its dialogs. Each one wraps a fixed
 * ChannelScreenLambda or PttDialogButtons constant. Because the fields are static and final, every
 * composition reuses the same objects, created once when the class loads.
 */
package app.ptt;

import lambdas.ComposableLambda;

public abstract class ChannelComposableSingletons {

    /**
     * Every instance here is built with false and its own fixed integer, followed by the body it
     * draws. The integers must stay distinct and unchanged for each field.
     */
    public static final ComposableLambda backIconLambda = new ComposableLambda(false, -1971445411, ChannelScreenLambda.BACK_ICON);
    public static final ComposableLambda createIconLambda = new ComposableLambda(false, -141741839, ChannelScreenLambda.CREATE_ICON);
    public static final ComposableLambda moreIconLambda = new ComposableLambda(false, -609722825, ChannelScreenLambda.MORE_ICON);
    /**
     * The dialog button bodies come from PttDialogButtons, not ChannelScreenLambda.
     */
    public static final ComposableLambda deleteButtonLambda = new ComposableLambda(false, 1267872276, PttDialogButtons.DELETE);
    public static final ComposableLambda cancelButtonLambda = new ComposableLambda(false, 2129705878, PttDialogButtons.CANCEL);
    public static final ComposableLambda deleteTitleLambda = new ComposableLambda(false, -1835540517, ChannelScreenLambda.DELETE_TITLE);
    public static final ComposableLambda disconnectButtonLambda = new ComposableLambda(false, -1945409146, PttDialogButtons.DISCONNECT);
    public static final ComposableLambda createButtonLambda = new ComposableLambda(false, -2041146469, PttDialogButtons.CREATE);
    public static final ComposableLambda cancelFallbackButtonLambda = new ComposableLambda(false, 774491180, PttDialogButtons.CANCEL_FALLBACK);
    public static final ComposableLambda titleLambda = new ComposableLambda(false, -919833337, ChannelScreenLambda.TITLE);
    public static final ComposableLambda channelNameLabelLambda = new ComposableLambda(false, -1092384170, ChannelScreenLambda.CHANNEL_NAME_LABEL);
    public static final ComposableLambda channelNameHintLambda = new ComposableLambda(false, -1034401897, ChannelScreenLambda.CHANNEL_NAME_HINT);
    public static final ComposableLambda descriptionLabelLambda = new ComposableLambda(false, -735358337, ChannelScreenLambda.DESCRIPTION_LABEL);
    public static final ComposableLambda descriptionHintLambda = new ComposableLambda(false, -848968832, ChannelScreenLambda.DESCRIPTION_HINT);
}
