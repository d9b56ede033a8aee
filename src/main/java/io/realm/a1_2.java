package io.realm;

/**
 * Column-info holder with six long slots, e through j. copy casts both arguments to this class, so
 * another ColumnInfo type throws ClassCastException, and then copies all six slots.
 */
public final class a1_2 extends io.realm.internal.ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;

    @Override
    public final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
        a1_2 srcInfo = (a1_2) src;
        a1_2 dstInfo = (a1_2) dst;
        dstInfo.e = srcInfo.e;
        dstInfo.f = srcInfo.f;
        dstInfo.g = srcInfo.g;
        dstInfo.h = srcInfo.h;
        dstInfo.i = srcInfo.i;
        dstInfo.j = srcInfo.j;
    }

    public a1_2(int maxColumnCount, boolean isMutable) {
        super(maxColumnCount, isMutable);
    }
}
