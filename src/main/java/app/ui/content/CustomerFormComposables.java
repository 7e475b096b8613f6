/*
 * Builds sixteen static T.d_2 values once, at class initialization, each from false, its own
 * integer key and one shared content instance. Thirteen wrap CustomerFormContent instances, and
 * each of those draws a fixed label or icon when invoked. The other three wrap ActionButtonContent
 * buttons. Other screens read these fields instead of creating new instances.
 */
package app.ui.content;

public abstract class CustomerFormComposables {
   public static final T.d_2 companyLabelLambda;
   public static final T.d_2 emailLabelLambda;
   public static final T.d_2 firstFormLambda;
   public static final T.d_2 phoneLabelLambda;
   public static final T.d_2 addressLabelLambda;
   public static final T.d_2 cityLabelLambda;
   public static final T.d_2 notesLabelLambda;
   public static final T.d_2 inactiveLabelLambda;
   public static final T.d_2 unlabeledIconLambda;
   public static final T.d_2 deleteTitleLambda;
   public static final T.d_2 deleteMessageLambda;
   public static final T.d_2 editIconLambda;
   public static final T.d_2 deleteIconLambda;
   public static final T.d_2 nameLabelLambda;
   public static final T.d_2 secondFormLambda;
   public static final T.d_2 thirdFormLambda;

   static {
      // The three form fields wrap the delete, cancel and retry buttons of ActionButtonContent
      // rather than form content.
      firstFormLambda = new T.d_2(false, 1367781335, ActionButtonContent.DELETE_BUTTON);
      secondFormLambda = new T.d_2(false, 1872430163, ActionButtonContent.CANCEL_BUTTON);
      // The assignment order differs from the declaration order, which is harmless because each
      // static final field is set exactly once in this block. Every integer key in this class
      // differs from the others.
      unlabeledIconLambda = new T.d_2(false, 1767229028, CustomerFormContent.unlabeledIcon);
      deleteTitleLambda = new T.d_2(false, -1580571325, CustomerFormContent.deleteTitle);
      deleteMessageLambda = new T.d_2(false, -633404382, CustomerFormContent.deleteMessage);
      editIconLambda = new T.d_2(false, 1352983466, CustomerFormContent.editIcon);
      deleteIconLambda = new T.d_2(false, -1013925343, CustomerFormContent.deleteIcon);
      thirdFormLambda = new T.d_2(false, 1350051923, ActionButtonContent.RETRY_BUTTON);
      // nameLabel draws "Name *". The labels after it, company through inactive, draw their field
      // names, and inactive is drawn in the danger color.
      nameLabelLambda = new T.d_2(false, -585199212, CustomerFormContent.nameLabel);
      companyLabelLambda = new T.d_2(false, -625473411, CustomerFormContent.companyLabel);
      emailLabelLambda = new T.d_2(false, 147568540, CustomerFormContent.emailLabel);
      phoneLabelLambda = new T.d_2(false, 920610491, CustomerFormContent.phoneLabel);
      addressLabelLambda = new T.d_2(false, 1693652442, CustomerFormContent.addressLabel);
      cityLabelLambda = new T.d_2(false, -1828272903, CustomerFormContent.cityLabel);
      notesLabelLambda = new T.d_2(false, -1055230952, CustomerFormContent.notesLabel);
      inactiveLabelLambda = new T.d_2(false, 1019658855, CustomerFormContent.inactiveLabel);
   }
}
