/*
 * Static helpers for platform text segmentation: a cast to SegmentFinder, building a grapheme
 * cluster finder from text and paint, and an empty method.
 */
package textinput;

import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

public abstract class SegmentFinderCompat {
    public static SegmentFinder asSegmentFinder(Object finder) {
        // Plain cast; an object of any other type throws ClassCastException.
        return (SegmentFinder) finder;
    }

    public static GraphemeClusterSegmentFinder createGraphemeSegmentFinder(CharSequence charSequence, TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(charSequence, textPaint);
    }

    public static void noOp() {}
}
