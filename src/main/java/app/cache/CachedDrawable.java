/*
 * Value object pairing a bitmap drawable with a flag, compared on both fields so equal pairs hash
 * alike.
 */
package app.cache;

import android.graphics.drawable.BitmapDrawable;

/**
 * A {@link BitmapDrawable} paired with a flag.
 */
public final class CachedDrawable {
  public final BitmapDrawable drawable;
  public final boolean fromDisk;

  public CachedDrawable(BitmapDrawable bitmapDrawable, boolean isFromDisk) {
    this.drawable = bitmapDrawable;
    this.fromDisk = isFromDisk;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof CachedDrawable)) return false;
    CachedDrawable that = (CachedDrawable) other;
    // The drawable must be non-null, since equals and hashCode both call methods on it.
    return this.drawable.equals(that.drawable) && this.fromDisk == that.fromDisk;
  }

  @Override
  public final int hashCode() {
    // For example, drawable hash 10 with the flag true gives 10 * 31 + 1231 = 1541.
    int result = drawable.hashCode();
    result = result * 31;
    result += Boolean.hashCode(fromDisk);
    return result;
  }
}
