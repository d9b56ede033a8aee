package io.realm;

/**
 * Column-info holder with five long slots, e through i. copy casts both arguments to this class,
 * so another ColumnInfo type throws ClassCastException, and then copies the five slots.
 */
public final class c1_2 extends io.realm.internal.ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;

    @Override
    public final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
        c1_2 srcInfo = (c1_2) src;
        c1_2 dstInfo = (c1_2) dst;
        dstInfo.e = srcInfo.e;
        dstInfo.f = srcInfo.f;
        dstInfo.g = srcInfo.g;
        dstInfo.h = srcInfo.h;
        dstInfo.i = srcInfo.i;
    }

    public c1_2(int maxColumnCount, boolean isMutable) {
        super(maxColumnCount, isMutable);
    }
}
