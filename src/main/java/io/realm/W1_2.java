package io.realm;

/**
 * Column-info holder with four long slots, e through h. copy casts both arguments to this class,
 * so another ColumnInfo type throws ClassCastException, and then copies the four slots across.
 */
public final class W1_2 extends io.realm.internal.ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;

    @Override
    public final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
        W1_2 srcInfo = (W1_2) src;
        W1_2 dstInfo = (W1_2) dst;
        dstInfo.e = srcInfo.e;
        dstInfo.f = srcInfo.f;
        dstInfo.g = srcInfo.g;
        dstInfo.h = srcInfo.h;
    }

    public W1_2(int maxColumnCount, boolean isMutable) {
        super(maxColumnCount, isMutable);
    }
}
