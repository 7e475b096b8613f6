/*
 * Composable content for three navigation destinations, chosen by actionId: 0 draws the go-back
 * icon bar, 1 the job detail screen, and any other id the new-job screen. Each branch opens a
 * composer group, remembers its click handlers keyed on the navigation controller, closes the
 * group, and then hands the handlers to the screen function. The handlers are NavBackAction and
 * IdNavigation instances over the same controller, so their ids decide whether a click pops the
 * back stack or opens another route.
 */
package app.nav;

import app.ui.common.TrailingIcon;
import app.ui.common.UiHelpers;
import app.ui.workshop.JobDetailComposables;
import functions.ClickAction;
import functions.ParamClickAction;
import runtime.ComposeContextImpl;
import util.HashCombiner;

public final class RouteComposable implements functions.ComposableFunction4 {
    /**
     * Fixed per instance; it selects which destination's content invoke emits.
     */
    public final int actionId;
    public final androidx.navigation.F_2 navController;

    public RouteComposable(androidx.navigation.F_2 navController, int actionId) {
        this.actionId = actionId;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object flagsArg) {
        switch (this.actionId) {
            case 0:
                animation.TransitionScope composable = (animation.TransitionScope) scopeArg;
                androidx.navigation.j it = (androidx.navigation.j) entryArg;
                runtime.ComposeContext composer = (runtime.ComposeContext) composerArg;
                // Passes the flags value, the transition scope and the back stack entry, along
                // with their parameter names, before any composer work.
                HashCombiner.checkParams((Number) flagsArg, composable, "$this$composable", it, "it");
                ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                // Each branch uses its own fixed group key. The endGroup below must close this
                // group before the screen is called, because Compose needs every startGroup
                // matched by an endGroup.
                composerImpl.startGroup(1260970044);
                androidx.navigation.F_2 controller = this.navController;
                boolean changedInstance = composerImpl.changed(controller);
                Object cachedValue = composerImpl.rememberedValue();
                // A new handler is built only when the controller has changed or nothing is stored
                // yet, so recompositions with the same controller reuse the same handler object.
                if (changedInstance || cachedValue == runtime.ComposerCompanion.EMPTY) {
                    cachedValue = new IdNavigation(controller, 11);
                    composerImpl.updateRememberedValue(cachedValue);
                }
                ParamClickAction goBack = (ParamClickAction) cachedValue;
                // Its boolean result does the same job as changed above for the second remembered
                // slot, again keyed on the controller.
                boolean changed = HashCombiner.nextGroupChanged(composerImpl, false, 1260972635, controller);
                Object cachedValue2 = composerImpl.rememberedValue();
                if (changed || cachedValue2 == runtime.ComposerCompanion.EMPTY) {
                    // NavBackAction id 1 navigates to "workshop/new", so this bar action opens the
                    // new workshop screen rather than going back.
                    cachedValue2 = new NavBackAction(controller, 1);
                    composerImpl.updateRememberedValue(cachedValue2);
                }
                ClickAction barActions = (ClickAction) cachedValue2;
                composerImpl.endGroup(false);
                TrailingIcon.goBackIcon(goBack, barActions, null, composerImpl, 0);
                return base.UnitValue.INSTANCE;
            case 1:
                animation.TransitionScope composable2 = (animation.TransitionScope) scopeArg;
                androidx.navigation.j it2 = (androidx.navigation.j) entryArg;
                runtime.ComposeContext composer2 = (runtime.ComposeContext) composerArg;
                HashCombiner.checkParams((Number) flagsArg, composable2, "$this$composable", it2, "it");
                ComposeContextImpl composerImpl2 = (ComposeContextImpl) composer2;
                composerImpl2.startGroup(1260982444);
                androidx.navigation.F_2 controller2 = this.navController;
                boolean changed2 = composerImpl2.changed(controller2);
                Object cachedValue3 = composerImpl2.rememberedValue();
                if (changed2 || cachedValue3 == runtime.ComposerCompanion.EMPTY) {
                    // Id 2 pops the back stack, which gives the detail screen its back behaviour.
                    cachedValue3 = new NavBackAction(controller2, 2);
                    composerImpl2.updateRememberedValue(cachedValue3);
                }
                ClickAction onBack = (ClickAction) cachedValue3;
                composerImpl2.endGroup(false);
                JobDetailComposables.JobDetailScreen(onBack, null, composerImpl2, 0);
                return base.UnitValue.INSTANCE;
            default:
                animation.TransitionScope composable3 = (animation.TransitionScope) scopeArg;
                androidx.navigation.j it3 = (androidx.navigation.j) entryArg;
                runtime.ComposeContext composer3 = (runtime.ComposeContext) composerArg;
                HashCombiner.checkParams((Number) flagsArg, composable3, "$this$composable", it3, "it");
                ComposeContextImpl composerImpl3 = (ComposeContextImpl) composer3;
                composerImpl3.startGroup(1260987916);
                androidx.navigation.F_2 controller3 = this.navController;
                boolean changed3 = composerImpl3.changed(controller3);
                Object cachedValue4 = composerImpl3.rememberedValue();
                runtime.ComposerEmptyType composerEmptyType = runtime.ComposerCompanion.EMPTY;
                if (changed3 || cachedValue4 == composerEmptyType) {
                    // Ids 3 and 4 both pop the back stack, so going back and submitting the new
                    // job each return to the previous entry.
                    cachedValue4 = new NavBackAction(controller3, 3);
                    composerImpl3.updateRememberedValue(cachedValue4);
                }
                ClickAction onGoBack = (ClickAction) cachedValue4;
                boolean changed4 = HashCombiner.nextGroupChanged(composerImpl3, false, 1260990028, controller3);
                Object cachedValue5 = composerImpl3.rememberedValue();
                if (changed4 || cachedValue5 == composerEmptyType) {
                    cachedValue5 = new NavBackAction(controller3, 4);
                    composerImpl3.updateRememberedValue(cachedValue5);
                }
                ClickAction onSubmit = (ClickAction) cachedValue5;
                composerImpl3.endGroup(false);
                UiHelpers.NewJobScreen(onGoBack, onSubmit, null, composerImpl3, 0);
                return base.UnitValue.INSTANCE;
        }
    }
}
