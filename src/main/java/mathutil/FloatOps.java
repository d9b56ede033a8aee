package mathutil;

/** Float arithmetic helpers of the colour appearance model. */
public final class FloatOps {
    private FloatOps() {
    }

    /** factor * (base - scale * value). */
    public static float scaleComplement(float value, float scale, float base, float factor) {
        return factor * (base - scale * value);
    }

    /** (value * scale + addend) * factor. */
    public static float scaledSum(float value, float scale, float addend, float factor) {
        return (value * scale + addend) * factor;
    }
}
