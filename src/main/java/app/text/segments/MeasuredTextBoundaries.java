/*
 * Finds text-run boundaries through ApiCompat, measuring with the stored paint across the whole
 * text, which is held by reference rather than copied.
 */
package app.text.segments;

import android.text.TextPaint;

import app.compat.ApiCompat;

import app.ui.screens2.ScreenComposables;

public final class MeasuredTextBoundaries extends ScreenComposables {
   public final CharSequence text;
   public final TextPaint paint;

   public MeasuredTextBoundaries(CharSequence text, TextPaint paint) {
      this.text = text;
      this.paint = paint;
   }

   @Override
   public int nextOffset(int offset) {
      // The length is read on every call, so later edits to a mutable text are seen.
      int length = this.text.length();
      TextPaint paint = this.paint;
      CharSequence text = this.text;
      return ApiCompat.findTextRunEnd(paint, text, length, offset);
   }

   @Override
   public int previousOffset(int offset) {
      int length = this.text.length();
      TextPaint paint = this.paint;
      CharSequence text = this.text;
      return ApiCompat.findTextRunStart(paint, text, length, offset);
   }
}
