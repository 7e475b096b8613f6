/*
 * Holds four header T.d_2 values, each pairing its own integer key with a CustomerFormContent
 * instance.
 */
package app.ui.content;

public abstract class HeaderComposables {
   public static final T.d_2 backIconLambda;
   public static final T.d_2 closeIconLambda;
   public static final T.d_2 newCustomerTitleLambda;
   public static final T.d_2 notesTitleLambda;

   static {
      // These wrap indexes 17 to 20. closeIcon (20) is drawn by the default branch of
      // CustomerFormContent.invoke.
      newCustomerTitleLambda = new T.d_2(false, -2055529715, CustomerFormContent.newCustomerTitle);
      backIconLambda = new T.d_2(false, -192525332, CustomerFormContent.backIcon);
      notesTitleLambda = new T.d_2(false, 1997828910, CustomerFormContent.notesTitle);
      closeIconLambda = new T.d_2(false, 864004844, CustomerFormContent.closeIcon);
   }
}
