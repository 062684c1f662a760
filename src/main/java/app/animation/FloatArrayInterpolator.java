/*
 * Maps an animation fraction onto a curve sampled at evenly spaced points in values, returning 0
 * or 1 directly for inputs at or beyond either end.
 */
package app.animation;

import android.view.animation.Interpolator;

import maths.MathHelper;

public abstract class FloatArrayInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public FloatArrayInterpolator(final float[] values) {
        this.values = values;
        this.step = 1f / (this.values.length - 1);
    }

    @Override
    public final float getInterpolation(final float input) {
        if (input >= 1f)
            return 1f;
        if (input <= 0f)
            return 0f;

        // Pick the table segment that contains the input and blend its two ends.
        final int i = Math.min((int) (input * (values.length - 1)), values.length - 2);
        final float s = step;
        final float value = i * s;
        // Example with five values: step is 0.25, and input 0.6 gives i = 2 and segment start 0.5,
        // so side = 0.1 / 0.25 = 0.4; values needs at least two entries.
        final float side = (input - value) / s;

        return MathHelper.interpolate(values[i + 1], values[i], side, values[i]);
    }
}
