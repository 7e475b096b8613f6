/*
 * Holds seven composable lambdas as static fields; each is built once when the class loads and is
 * shared by every caller.
 */
package app.quote.ui;

import app.compose.ComposableLambda;

public abstract class ColorTokens {
   public static final ComposableLambda errorColor;
   public static final ComposableLambda onPrimaryColor;
   public static final ComposableLambda onSurfaceColor;
   public static final ComposableLambda outlineColor;
   public static final ComposableLambda primaryColor;
   public static final ComposableLambda shadowColor;
   public static final ComposableLambda surfaceColor;

   static {
      // Each lambda pairs a fixed key with its body. The bodies come from LambdaHolder, except
      // shadowColor, whose body is in DialogButtonContent, and all seven pass false the same way.
      surfaceColor = new ComposableLambda(false, -1855573947, LambdaHolder.surfaceColorBody);
      onSurfaceColor = new ComposableLambda(false, -1832669148, LambdaHolder.onSurfaceColorBody);
      primaryColor = new ComposableLambda(false, -1127928333, LambdaHolder.primaryColorBody);
      onPrimaryColor = new ComposableLambda(false, 1191268700, LambdaHolder.onPrimaryColorBody);
      errorColor = new ComposableLambda(false, 1231627333, LambdaHolder.errorColorBody);
      outlineColor = new ComposableLambda(false, -1265889500, LambdaHolder.outlineColorBody);
      shadowColor = new ComposableLambda(false, 673737958, DialogButtonContent.shadowColorBody);
   }
}
