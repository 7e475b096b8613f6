/*
 * Bundles T.d_2 wrappers: case 0 gives the "Subscription & Billing" heading, case 1 a "Back" icon,
 * and three fields wrap SettingsComposables members.
 */
package app.settings.ui;

public abstract class RolesComposables {

    public static final T.d_2 subscriptionTitleLambda =
            new T.d_2(false, -2014550502, SettingsContentLambda.subscriptionTitle);

    public static final T.d_2 backIconLambda =
            new T.d_2(false, 1385235483, SettingsContentLambda.backIcon);

    /**
     * These three wrap SettingsComposables.contactSupportButton, noPaymentsCard and
     * billingQuestionsCard, in that order.
     */
    public static final T.d_2 rolesLambda =
            new T.d_2(false, -1950197279, SettingsComposables.contactSupportButton);

    public static final T.d_2 rolesBackLambda =
            new T.d_2(false, -2108542970, SettingsComposables.noPaymentsCard);

    public static final T.d_2 rolesIconLambda =
            new T.d_2(false, 1170497768, SettingsComposables.billingQuestionsCard);
}
