/*
 * Restart block for one ScreenComposables.SettingsRow call; it keeps the row's store, key, default
 * value, change callback and flags so the row can be recomposed on its own.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.UiElement;
import app.ui.screens2.ScreenComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringFieldPanel implements Function2 {
   public final UiElement store;
   public final String key;
   public final String defaultValue;
   public final Function0 onChange;
   public final int changedFlags;
   /**
    * Passed through untouched on every rerun, unlike changedFlags.
    */
   public final int layoutFlags;

   public StringFieldPanel(UiElement store, String key, String defaultValue, Function0 onChange, int changedFlags, int layoutFlags) {
      this.store = store;
      this.key = key;
      this.defaultValue = defaultValue;
      this.onChange = onChange;
      this.changedFlags = changedFlags;
      this.layoutFlags = layoutFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Forces recomposition by setting the lowest bit, then lets updateChangedFlags refresh the
      // remaining bits; the incoming changed argument is ignored.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      UiElement store = this.store;
      String key = this.key;
      String defaultValue = this.defaultValue;
      Function0 onChange = this.onChange;
      int layoutFlags = this.layoutFlags;
      ScreenComposables.SettingsRow(store, key, defaultValue, onChange, composer, changed, layoutFlags);
      return Unit.INSTANCE;
   }
}
