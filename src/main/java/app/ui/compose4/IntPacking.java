package app.ui.compose4;

public abstract class IntPacking {
    // The first value fills the high 32 bits, the second the low 32 bits.
    public static final long packInts(int packedOffset, int packedVisibleRegionSize) {
        // The mask keeps a negative second value from filling the high half with ones. For
        // example, (1, -1) packs to 0x00000001FFFFFFFF.
        return ((long)packedVisibleRegionSize) & 0xFFFFFFFFL | ((long)packedOffset << 32);
    }
}
