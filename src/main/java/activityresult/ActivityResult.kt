/*
 * Holds the result code and optional Intent that an activity returns, and writes both to a Parcel
 * so the pair can be passed between components or kept in saved state.
 */
package activityresult

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

class ActivityResult(
    @JvmField public val resultCode: Int,
    @JvmField public val data: Intent?
) : Parcelable {
    final override fun describeContents(): Int = 0

    override fun toString(): String {
        // Known codes print by their constant name, and any other code prints as its number, so a
        // custom code of 5 shows as "5".
        val resultCode: String = when (resultCode) {
            Activity.RESULT_CANCELED -> "RESULT_CANCELED"
            Activity.RESULT_OK -> "RESULT_OK"
            else -> resultCode.toString()
        }
        return "ActivityResult{resultCode=$resultCode, data=$data}"
    }

    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        // A 0/1 marker is written before the Intent so a reader can tell whether Intent data
        // follows; when data is null, only the two ints are written.
        dest.writeInt(if (data == null) 0 else 1)
        data?.writeToParcel(dest, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Creator<ActivityResult> = B1.a_2(3)
    }
}
