/*
 * One class serves nine composable bodies of the channel screen, picked by variant: the back and
 * create icons, the more icon, the title, two field labels, two hints and the delete title. Each
 * body first checks whether it may skip. If not, it draws a single Icon or Text. The two vector
 * icons are built on first use and stored in static fields, so later calls reuse the built
 * ImageVector.
 */
package app.ptt;

import shapes.HashCombiner;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.PathBuilder;

import textstyle.TextStyles;

import core.Unit;

import iconset.CalloutIcons;

import functions.TwoArgAction;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import app.ui.screens2.ScreenComposables;

import icons.ClearIcons;

import graphics.ColorTokens;
import graphics.SolidBrush;

import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.PathFillType;

import modifier.ModifierCompanion;

/**
 * Composable bodies of the channel screen, chosen by [variant].
 */
public final class ChannelScreenLambda implements TwoArgAction {
    /**
     * Each constant's number selects a case in invoke. DELETE_TITLE's 8 falls to the default
     * branch.
     */
    public static final ChannelScreenLambda BACK_ICON = new ChannelScreenLambda(0);
    public static final ChannelScreenLambda TITLE = new ChannelScreenLambda(1);
    public static final ChannelScreenLambda CHANNEL_NAME_LABEL = new ChannelScreenLambda(2);
    public static final ChannelScreenLambda CHANNEL_NAME_HINT = new ChannelScreenLambda(3);
    public static final ChannelScreenLambda DESCRIPTION_LABEL = new ChannelScreenLambda(4);
    public static final ChannelScreenLambda DESCRIPTION_HINT = new ChannelScreenLambda(5);
    public static final ChannelScreenLambda CREATE_ICON = new ChannelScreenLambda(6);
    public static final ChannelScreenLambda MORE_ICON = new ChannelScreenLambda(7);
    public static final ChannelScreenLambda DELETE_TITLE = new ChannelScreenLambda(8);
    public final int variant;

    public ChannelScreenLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // Skipping happens only when the low two bits of changed equal 2 and the
                    // composer reports it is skipping. For example, changed 2 gives 2 and may
                    // skip, while changed 3 or 0 always draws.
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        ComposerImpl impl = (ComposerImpl) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Built once and stored in ClearIcons.arrowBack, so only the first call pays
                    // for the path construction.
                    ImageVector arrowBack = ClearIcons.arrowBack;
                    if (arrowBack == null) {
                        // The icon is named "AutoMirrored.Filled.ArrowBack" and uses 24 by 24 for
                        // both its size and its viewport.
                        ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true,
                                96);
                        int fillType = PathFillType.defaultType;
                        SolidBrush brush = new SolidBrush(ColorTokens.defaultFill);
                        PathBuilder path = new PathBuilder(1);
                        // Tracing the path: from (20,11) to (7.83,11), then to (13.42,5.41),
                        // (12,4), the tip at (4,12), (12,20), (13.41,18.59), (7.83,13), (20,13)
                        // and back to (20,11). That outlines a left-pointing arrow.
                        path.moveTo(20.0F, 11.0F);
                        path.horizontalLineTo(7.83F);
                        path.lineToRelative(5.59F, -5.59F);
                        path.lineTo(12.0F, 4.0F);
                        path.lineToRelative(-8.0F, 8.0F);
                        path.lineToRelative(8.0F, 8.0F);
                        path.lineToRelative(1.41F, -1.41F);
                        path.lineTo(7.83F, 13.0F);
                        path.horizontalLineTo(20.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, 0, brush);
                        arrowBack = builder.build();
                        ClearIcons.arrowBack = arrowBack;
                    }
                    // "Back" is the content description given to the icon.
                    IconKt.Icon_ww6aTOc(arrowBack, "Back", null, 0L, composer, 48, 12);
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        ComposerImpl impl = (ComposerImpl) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Unlike the other labels, the title passes TextStyles.headingWeight as its
                    // font weight.
                    TextKt.Text__4IGK_g("Create PTT Channel", null, 0L, 0L, null, TextStyles.headingWeight, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 196614, 0, 131038);
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        ComposerImpl impl = (ComposerImpl) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The field labels and hints below differ only in their text and share the
                    // same argument pattern.
                    TextKt.Text__4IGK_g("Channel Name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 6, 0, 131070);
                    return unit;
                }
            case 3:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        ComposerImpl impl = (ComposerImpl) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    TextKt.Text__4IGK_g("e.g. Site Alpha", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 6, 0, 131070);
                    return unit;
                }
            case 4:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        ComposerImpl impl = (ComposerImpl) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    TextKt.Text__4IGK_g("Description (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 6, 0, 131070);
                    return unit;
                }
            case 5:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        ComposerImpl impl = (ComposerImpl) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    TextKt.Text__4IGK_g("e.g. Building 3 rooftop team", null, 0L, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return unit;
                }
            case 6:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        ComposerImpl impl = (ComposerImpl) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The icon comes from CalloutIcons.addIcon, with "Create Channel" as its
                    // description.
                    IconKt.Icon_ww6aTOc(CalloutIcons.addIcon(), "Create Channel", null, 0L, composer, 48, 12);
                    return unit;
                }
            case 7:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        ComposerImpl impl = (ComposerImpl) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Cached in ScreenComposables.moreVert, the same way the back arrow is cached.
                    ImageVector moreVert = ScreenComposables.moreVert;
                    if (moreVert == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.MoreVert", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = PathFillType.defaultType;
                        SolidBrush brush = new SolidBrush(ColorTokens.defaultFill);
                        // Each curve plus three reflective curves go round one dot of radius 2.
                        // Starting at (12,8), the first passes (14,6), (12,4) and (10,6). The
                        // second and third start at (12,10) and (12,16), giving dots centred at
                        // (12,6), (12,12) and (12,18).
                        PathBuilder path = HashCombiner.startAt(12.0F, 8.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.reflectiveCurveToRelative(-2.0F, 0.9F, -2.0F, 2.0F);
                        path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                        path.close();
                        path.moveTo(12.0F, 10.0F);
                        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                        path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
                        path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.close();
                        path.moveTo(12.0F, 16.0F);
                        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                        path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
                        path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, 0, brush);
                        moreVert = ScreenComposables.moreVert = builder.build();
                    }
                    long tint = ColorTokens.iconTint;
                    // A null description leaves the icon without a spoken label. It is tinted with
                    // ColorTokens.iconTint and sized through c_2.m with 18.
                    IconKt.Icon_ww6aTOc(moreVert, null, androidx.compose.foundation.layout.c_2.m(ModifierCompanion.INSTANCE, 18), tint, composer, 3504,
                            0);
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        ComposerImpl impl = (ComposerImpl) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Reached for variant 8 and for any other unlisted value.
                    TextKt.Text__4IGK_g("Delete Channel?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 6, 0, 131070);
                    return unit;
                }
        }
    }
}
