/*
 * Holds two T.d_2 wrappers, for SettingsContentLambda case 24, a "Back" icon, and case 25, a
 * "Reload" icon.
 */
package app.settings.ui;

public abstract class ReloadComposables {

    public static final T.d_2 backIconAltLambda =
            new T.d_2(false, -1955236826, SettingsContentLambda.backIconAlt);

    public static final T.d_2 reloadIconLambda =
            new T.d_2(false, 1287441297, SettingsContentLambda.reloadIcon);
}
