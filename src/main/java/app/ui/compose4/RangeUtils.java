package app.ui.compose4;

public abstract class RangeUtils
{
    /**
     * Returns the last element of the progression that starts at {@code first}, moves towards
     * {@code limit} by {@code step} and does not pass {@code limit}
     */
    public static final int alignEnd(int first, int limit, int step) {
        int mod2;
        int mod;
        int diff;
        if (step > 0) {
            if (first < limit) {
                // Java's % keeps the sign of the dividend, so both remainders are shifted into [0,
                // step) before they are compared.
                mod = limit % step;
                // canonical mod: [0..step)
                if (mod < 0) mod += step;
                mod2 = first % step;
                // canonical mod2: [0..step)
                if (mod2 < 0) mod2 += step;
                // Example: first 0, limit 10, step 3 gives mod 1, mod2 0 and diff 1, so the result
                // is 9.
                diff = (mod - mod2) % step;
                return limit - (diff < 0 ? diff + step : diff);
            } else {
                // iterator won't enter the loop
                return limit;
            }
        } else if (step < 0) {
            if (first > limit) {
                // Mirror case, measured upward from limit. Example: first 10, limit 0, step -3
                // gives diff 1 and returns 1.
                mod = first % (-step);
                // canonical mod: [0..-step)
                if (mod < 0) mod += (-step);
                mod2 = limit % (-step);
                // canonical mod2: [0..-step)
                if (mod2 < 0) mod2 += (-step);
                diff = (mod - mod2) % (-step);
                return limit + (diff < 0 ? diff + (-step) : diff);
            } else {
                // iterator won't enter the loop
                return limit;
            }
        }
        // step == 0
        throw new IllegalArgumentException("Step is zero.");
    }

}
