/*
 * Holds the search bar T.d_2 values, each pairing its own integer key with a shared content
 * instance.
 */
package app.ui.content;

public abstract class SearchBarComposables {
   public static final T.d_2 addCustomerIconLambda;
   public static final T.d_2 searchPlaceholderLambda;
   public static final T.d_2 searchIconLambda;
   public static final T.d_2 clearIconLambda;
   public static final T.d_2 fallbackRetryLambda;

   static {
      // The first four wrap CustomerFormContent indexes 13 to 16 (add icon, placeholder, search
      // icon, clear icon). The last wraps the fallback retry button of ActionButtonContent
      // instead.
      addCustomerIconLambda = new T.d_2(false, -1050780674, CustomerFormContent.addIcon);
      searchPlaceholderLambda = new T.d_2(false, 1011143747, CustomerFormContent.searchPlaceholder);
      searchIconLambda = new T.d_2(false, -1194498620, CustomerFormContent.searchIcon);
      clearIconLambda = new T.d_2(false, 1467264317, CustomerFormContent.clearIcon);
      fallbackRetryLambda = new T.d_2(false, -529454164, ActionButtonContent.FALLBACK_RETRY_BUTTON);
   }
}
