package app.math;

/** Float arithmetic helpers of the interpolators. */
public final class MathHelper {
    private MathHelper() {
    }

    /** (end - start) * fraction + base: with base = start, the point at fraction between start and end. */
    public static float interpolate(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
