/*
 * Opens an outside app so the user can reach a supplier, with the channel chosen by kind. Kind 0
 * and any unlisted kind start the dialer with a tel: URI, 1 and 2 open email with a mailto: URI,
 * and 3 opens messaging with an smsto: URI. In every case the contact string is appended to the
 * scheme unchanged and parsed with Uri.parse. The intent then goes through startSafely, and invoke
 * returns Unit.
 */
package app.supplier.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SupplierContactAction implements Function0 {
    public final String contact;
    public final Context context;
    public final int kind;

    public SupplierContactAction(Context context, int kind, String contact) {
        this.kind = kind;
        this.context = context;
        this.contact = contact;
    }

    @Override
    public final Object invoke() {
        Intent intent;
        StringBuilder stringBuilder;
        Context target;
        switch (kind) {
            // Example: contact "12345" becomes tel:12345. ACTION_DIAL only fills in the dialer, so
            // the user still has to place the call.
            case 0:
                stringBuilder = new StringBuilder();
                stringBuilder.append("tel:");
                stringBuilder.append(this.contact);
                intent = new Intent("android.intent.action.DIAL", Uri.parse(stringBuilder.toString()));
                // If no app handles the intent, nothing is opened.
                startSafely(this.context, intent);
                return Unit.INSTANCE;
            // Kinds 1 and 2 build the same mailto: SENDTO intent, so either value leads to an
            // email app.
            case 1:
                target = this.context;
                String address = this.contact;
                stringBuilder = new StringBuilder();
                stringBuilder.append("mailto:");
                stringBuilder.append(address);
                intent = new Intent("android.intent.action.SENDTO", Uri.parse(stringBuilder.toString()));
                startSafely(target, intent);
                return Unit.INSTANCE;
            case 2:
                target = this.context;
                String mailAddress = this.contact;
                stringBuilder = new StringBuilder();
                stringBuilder.append("mailto:");
                stringBuilder.append(mailAddress);
                intent = new Intent("android.intent.action.SENDTO", Uri.parse(stringBuilder.toString()));
                startSafely(target, intent);
                return Unit.INSTANCE;
            // smsto: with SENDTO targets messaging apps rather than email ones.
            case 3:
                stringBuilder = new StringBuilder();
                stringBuilder.append("smsto:");
                stringBuilder.append(this.contact);
                intent = new Intent("android.intent.action.SENDTO", Uri.parse(stringBuilder.toString()));
                startSafely(this.context, intent);
                return Unit.INSTANCE;
            // Any kind outside 0 to 3, negative values included, falls back to dialing.
            default:
                stringBuilder = new StringBuilder();
                stringBuilder.append("tel:");
                stringBuilder.append(this.contact);
                intent = new Intent("android.intent.action.DIAL", Uri.parse(stringBuilder.toString()));
                startSafely(this.context, intent);
                return Unit.INSTANCE;
        }
    }

    /**
     * Only ActivityNotFoundException is caught; any other exception from startActivity reaches the
     * caller of invoke.
     */
    private static void startSafely(Context target, Intent intent) {
        try {
            target.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app on the device handles this intent.
        }
    }
}
