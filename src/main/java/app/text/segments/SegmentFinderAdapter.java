/*
 * Exposes a SegmentBoundaries as the platform android.text.SegmentFinder, forwarding each of the
 * four boundary queries with the same offset and returning its answer unchanged.
 */
package app.text.segments;

import android.text.SegmentFinder;

public final class SegmentFinderAdapter extends SegmentFinder {
   /**
    * Must follow SegmentFinder's rules itself, such as returning SegmentFinder.DONE when no
    * boundary exists.
    */
   public final SegmentBoundaries finder;

   public SegmentFinderAdapter(SegmentBoundaries finder) {
      super();
      this.finder = finder;
   }

   @Override
   public int nextEndBoundary(int offset) {
      return this.finder.nextEndBoundary(offset);
   }

   @Override
   public int nextStartBoundary(int offset) {
      return this.finder.nextStartBoundary(offset);
   }

   @Override
   public int previousEndBoundary(int offset) {
      return this.finder.previousEndBoundary(offset);
   }

   @Override
   public int previousStartBoundary(int offset) {
      return this.finder.previousStartBoundary(offset);
   }
}
