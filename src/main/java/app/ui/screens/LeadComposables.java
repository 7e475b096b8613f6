/*
 * Holds eight composable wrappers built once, when the class is first initialized. Each pairs a
 * false flag and a distinct fixed int with a content singleton from LeadScreenParts or
 * ButtonLabelContent.
 */
package app.ui.screens;

import composable.ComposableLambdaImpl;

public abstract class LeadComposables {
   public static final ComposableLambdaImpl deleteLabelLambda;
   public static final ComposableLambdaImpl cancelLabelLambda;
   public static final ComposableLambdaImpl deleteLeadTitleLambda;
   public static final ComposableLambdaImpl deleteLeadMessageLambda;
   public static final ComposableLambdaImpl leadDetailsTitleLambda;
   public static final ComposableLambdaImpl backIconLambda;
   public static final ComposableLambdaImpl deleteIconLambda;
   public static final ComposableLambdaImpl retryButtonLabelLambda;

   static {
      deleteLabelLambda = new ComposableLambdaImpl(false, 515714986, ButtonLabelContent.deleteLabel);
      cancelLabelLambda = new ComposableLambdaImpl(false, 933603688, ButtonLabelContent.cancelLabel);
      // Reading LeadScreenParts fields here initializes that class first, so its singletons exist
      // before being wrapped. This one wraps case 0, the "Delete Lead" text.
      deleteLeadTitleLambda = new ComposableLambdaImpl(false, -1669309117, LeadScreenParts.deleteLeadTitle);
      // Wraps case 1, which draws the delete confirmation question.
      deleteLeadMessageLambda = new ComposableLambdaImpl(false, 687118882, LeadScreenParts.deleteLeadMessage);
      leadDetailsTitleLambda = new ComposableLambdaImpl(false, 161404276, LeadScreenParts.leadDetailsTitle);
      backIconLambda = new ComposableLambdaImpl(false, -1766117707, LeadScreenParts.backIcon);
      deleteIconLambda = new ComposableLambdaImpl(false, -1324230495, LeadScreenParts.deleteIcon);
      retryButtonLabelLambda = new ComposableLambdaImpl(false, -1119947370, ButtonLabelContent.retryButtonLabel);
   }
}
