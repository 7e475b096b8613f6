/*
 * Four boundary queries from an offset: previous or next, start or end.
 */
package app.text.segments;

public abstract interface SegmentBoundaries {
   int previousStartBoundary(int offset);

   int nextEndBoundary(int offset);

   int nextStartBoundary(int offset);

   int previousEndBoundary(int offset);
}
