/*
 * Maps an animation fraction to an output by looking it up in an evenly spaced table, with the
 * first entry at input 0 and the last at input 1. Subclasses supply the table through the
 * constructor.
 */
package app.animation;

import android.view.animation.Interpolator;
import app.math.MathHelper;

public abstract class ValueTableInterpolator implements android.view.animation.Interpolator {
    public final float[] values;
    public final float step;

    public ValueTableInterpolator(float[] values) {
        this.values = values;
        // Spacing between entries in input units; with 5 values it is 0.25. The table needs at
        // least two entries for the lookup below to stay in bounds.
        this.step = 1.0f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        // Inputs at or past either end return exactly 1 or 0, whatever the table's end values are.
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        // Interpolate between the two neighbouring table entries around the input
        int position = Math.min((int) (input * (float)(values.length - 1)), values.length - 2);
        // Example with 5 values: input 0.6 gives position 2 and quantized 0.1, so the fraction
        // passed on is 0.4.
        float quantized = input - (position * step);
        float lowerValue = values[position];
        float upperValue = values[position + 1];
        return MathHelper.interpolate(upperValue, lowerValue, quantized / step, lowerValue);
    }
}
