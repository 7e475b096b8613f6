/*
 * Click callback that opens one of four fixed web pages, picked by index, in whatever app handles
 * ACTION_VIEW; any index above 2 or below 0 opens the last page.
 */
package app.settings.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WebsiteLinks implements Function0 {
   public final int index;
   public final Context context;

   public WebsiteLinks(Context context, int index) {
      this.index = index;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      switch(this.index) {
      case 0:
         // startActivity throws ActivityNotFoundException when no app can show the page; the
         // intent carries no new-task flag, so context needs to be an Activity.
         Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://company.example"));
         this.context.startActivity(intent);
         break;
      case 1:
         intent = new Intent("android.intent.action.VIEW", Uri.parse("https://company.example/privacy.html"));
         this.context.startActivity(intent);
         break;
      case 2:
         intent = new Intent("android.intent.action.VIEW", Uri.parse("https://company.example/terms.html"));
         this.context.startActivity(intent);
         break;
      default:
         intent = new Intent("android.intent.action.VIEW", Uri.parse("https://company.example/support.html"));
         this.context.startActivity(intent);
      }

      return unit;
   }
}
