/*
 * Immutable pair of a size limit and a trimming flag; EMPTY has limit 0 and no trimming.
 */
package app.cache;

public final class CacheLimits {
  public static final CacheLimits EMPTY = new CacheLimits(0, false);

  public final boolean trimmed;
  public final int maxSize;

  public CacheLimits(int originalCapacity, boolean withTrimming) {
    this.trimmed = withTrimming;
    this.maxSize = originalCapacity;
  }
}
