/*
 * Bundles an IntentSender with an optional fill-in Intent and a flag mask and values, and writes
 * them to a Parcel in a fixed order: sender, fill-in Intent, mask, values.
 */
package activityresult

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

class IntentSenderRequest internal constructor(
    @JvmField public val intentSender: IntentSender,
    fillInIntent: Intent?,
    flagsMask: Int,
    flagsValues: Int
) : Parcelable {
    @JvmField
    public val fillInIntent: Intent?
    @JvmField
    public val flagsMask: Int
    @JvmField
    public val flagsValues: Int

    final override fun describeContents(): Int = 0

    /**
     * This order is the parcel layout, so any reader must consume the same four items in the same
     * order.
     */
    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intentSender, flags)
        dest.writeParcelable(fillInIntent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagsValues)
    }

    public companion object {
        @JvmField
        public val CREATOR: Creator<IntentSenderRequest> = B1.a_2(4)
    }

    /**
     * Copies the constructor arguments into the public fields; because the constructor is
     * internal, code outside the module cannot call it directly.
     */
    init {
        this.fillInIntent = fillInIntent
        this.flagsMask = flagsMask
        this.flagsValues = flagsValues
    }
}
