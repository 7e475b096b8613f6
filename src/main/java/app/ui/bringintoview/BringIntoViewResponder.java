/*
 * Suspending contract to bring a source's lazily supplied bounds into view.
 */
package app.ui.bringintoview;

import T2.ContinuationImpl;
import a3.Function0;
import app.timing.Z_2;

public interface BringIntoViewResponder {

    Object bringIntoView(Z_2 coordinates, Function0 boundsProvider,
                         ContinuationImpl continuation);
}
