/*
 * Provides four composable wrappers for the new-lead form: its "New Lead" title, a back icon, a
 * "Notes" heading, and a fallback icon drawn without a description.
 */
package app.ui.screens;

import composable.ComposableLambdaImpl;

public abstract class LeadFormComposables {
   public static final ComposableLambdaImpl newLeadTitleLambda = new ComposableLambdaImpl(false, 917093013, LeadScreenParts.newLeadTitle);
   public static final ComposableLambdaImpl newLeadBackIconLambda = new ComposableLambdaImpl(false, 1293453684, LeadScreenParts.newLeadBackIcon);
   public static final ComposableLambdaImpl notesTitleLambda = new ComposableLambdaImpl(false, 85030070, LeadScreenParts.notesTitle);
   public static final ComposableLambdaImpl fallbackIconLambda = new ComposableLambdaImpl(false, -1867519884, LeadScreenParts.fallbackIcon);
}
