package io.realm;

/**
 * Column-info holder with three long slots, e, f and g. copy casts both arguments to this class
 * and copies each slot from source to destination.
 */
public final class a2_2 extends io.realm.internal.ColumnInfo {
    public long e;
    public long f;
    public long g;

    @Override
    public final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
        a2_2 srcInfo = (a2_2) src;
        a2_2 dstInfo = (a2_2) dst;
        dstInfo.e = srcInfo.e;
        dstInfo.f = srcInfo.f;
        dstInfo.g = srcInfo.g;
    }

    public a2_2(int maxColumnCount, boolean isMutable) {
        super(maxColumnCount, isMutable);
    }
}
