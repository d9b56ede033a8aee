package app.ui.compose4;

public abstract class PackedFloats {
    // The raw bits of the first value fill the high 32 bits, those of the second the low 32 bits.
    public static final long packFloats(float first, float second) {
        // The mask keeps a negative second value's sign bits out of the high half.
        return ((long)Float.floatToRawIntBits(second)) & 4294967295L | ((long)Float.floatToRawIntBits(first) << 32);
    }
}
