/*
 * Click callback for one settings menu entry; it passes onNavigate a display title first and a
 * route path second.
 */
package app.settings.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsMenuItems implements Function0 {
   public final int index;
   public final Function2 onNavigate;

   public SettingsMenuItems(Function2 onNavigate, int index) {
      this.index = index;
      this.onNavigate = onNavigate;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      // Indexes 0 to 4 select profile, notifications, company, invoice settings and appearance;
      // any other index, including a negative one, goes to data management.
      switch(this.index) {
      case 0:
         this.onNavigate.invoke("Profile", "/settings/profile");
         break;
      case 1:
         this.onNavigate.invoke("Notifications", "/settings/notifications");
         break;
      case 2:
         this.onNavigate.invoke("Company", "/settings/companies");
         break;
      case 3:
         this.onNavigate.invoke("Invoice Settings", "/settings/documents");
         break;
      case 4:
         this.onNavigate.invoke("Appearance", "/settings/branding");
         break;
      default:
         this.onNavigate.invoke("Data Management", "/settings/data-management");
      }

      return unit;
   }
}
