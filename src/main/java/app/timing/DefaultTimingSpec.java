/*
 * Supplies constant timing values: a short duration of 300, a long duration of 400, a radius of 16
 * and no delay.
 */
package app.timing;

import x0.TimingSpec;

public final class DefaultTimingSpec implements TimingSpec {

    @Override
    public final long getShortDuration() {
        return 300L;
    }

    @Override
    public final long getLongDuration() {
        return 400L;
    }

    @Override
    public final float getRadius() {
        return 16.0f;
    }

    @Override
    public final long getDelay() {
        return 0L;
    }
}
