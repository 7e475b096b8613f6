/*
 * Declares seven composable wrappers, set in declaration order when the class loads. They cover
 * the "Leads" title, back, filter, add and search icons, the search hint, and a retry label.
 */
package app.ui.screens;

import composable.ComposableLambdaImpl;

public abstract class LeadDialogComposables {
   public static final ComposableLambdaImpl leadsTitleLambda = new ComposableLambdaImpl(false, -1987917929, LeadScreenParts.leadsTitle);
   public static final ComposableLambdaImpl backIconAltLambda = new ComposableLambdaImpl(false, 471928566, LeadScreenParts.backIconAlt);
   public static final ComposableLambdaImpl filterIconLambda = new ComposableLambdaImpl(false, 829410373, LeadScreenParts.filterIcon);
   public static final ComposableLambdaImpl newLeadIconLambda = new ComposableLambdaImpl(false, 118492206, LeadScreenParts.newLeadIcon);
   public static final ComposableLambdaImpl searchLeadsHintLambda = new ComposableLambdaImpl(false, 18856855, LeadScreenParts.searchLeadsHint);
   public static final ComposableLambdaImpl searchIconLambda = new ComposableLambdaImpl(false, -151982602, LeadScreenParts.searchIcon);
   /**
    * The only wrapper here whose content comes from ButtonLabelContent rather than
    * LeadScreenParts.
    */
   public static final ComposableLambdaImpl retryTextButtonLabelLambda = new ComposableLambdaImpl(false, 1230404792, ButtonLabelContent.retryTextButtonLabel);
}
