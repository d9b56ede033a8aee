/*
 * Column-info holder with three long slots, e, f and g. copy casts both arguments to this class
 * and copies each slot from source to destination.
 */
package io.realm;

public final class U0_2 extends io.realm.internal.ColumnInfo {
    public long e;
    public long f;
    public long g;

    @Override
    public final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
        U0_2 srcInfo = (U0_2) src;
        U0_2 dstInfo = (U0_2) dst;
        dstInfo.e = srcInfo.e;
        dstInfo.f = srcInfo.f;
        dstInfo.g = srcInfo.g;
    }

    public U0_2(int maxColumnCount, boolean isMutable) {
        super(maxColumnCount, isMutable);
    }
}
