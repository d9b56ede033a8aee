/*
 * Column-info holder with two long slots, e and f. copy casts both arguments to this class and
 * copies both slots from source to destination.
 */
package io.realm;

public final class U1_2 extends io.realm.internal.ColumnInfo {
    public long e;
    public long f;

    @Override
    public final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
        U1_2 srcInfo = (U1_2) src;
        U1_2 dstInfo = (U1_2) dst;
        dstInfo.e = srcInfo.e;
        dstInfo.f = srcInfo.f;
    }

    public U1_2(int maxColumnCount, boolean isMutable) {
        super(maxColumnCount, isMutable);
    }
}
