package io.realm;

/**
 * Column-info holder with ten long slots, e through n. copy casts both arguments to this class, so
 * any other ColumnInfo type throws ClassCastException, and then copies all ten slots from source
 * to destination. The constructor only forwards the column limit and the mutability flag to
 * ColumnInfo.
 */
public final class W0_2 extends io.realm.internal.ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public long k;
    public long l;
    public long m;
    public long n;

    @Override
    public final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
        W0_2 srcInfo = (W0_2) src;
        W0_2 dstInfo = (W0_2) dst;
        dstInfo.e = srcInfo.e;
        dstInfo.f = srcInfo.f;
        dstInfo.g = srcInfo.g;
        dstInfo.h = srcInfo.h;
        dstInfo.i = srcInfo.i;
        dstInfo.j = srcInfo.j;
        dstInfo.k = srcInfo.k;
        dstInfo.l = srcInfo.l;
        dstInfo.m = srcInfo.m;
        dstInfo.n = srcInfo.n;
    }

    public W0_2(int maxColumnCount, boolean isMutable) {
        super(maxColumnCount, isMutable);
    }
}
