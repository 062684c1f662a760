package maths;

/**
 * Linear blend shared by colour and table interpolation.
 */
public final class MathHelper {

    /**
     * Moves from start towards end by fraction and adds the result to base; with base equal to
     * start this is the usual lerp, so (10, 0, 0.5, 0) gives 5.
     */
    public static float interpolate(float end, float start, float fraction, float base) {
        // A fraction outside 0 to 1 extrapolates. With a different base: (10, 0, 0.25, 2) gives
        // 4.5.
        return (end - start) * fraction + base;
    }
}
