package app.cache;

import android.graphics.Paint;

// Shared paint with anti-aliasing and bitmap filtering enabled.
public abstract class CachePaints {
  /**
   * One Paint shared by all users, so changing its settings affects every caller.
   */
  public static final Paint paint = new Paint(
      (Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG)
  );
}
