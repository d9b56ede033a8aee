/*
 * Column-info holder with two long slots, e and f. copy casts both arguments to this class, so any
 * other ColumnInfo type throws ClassCastException, and then copies both slots from source to
 * destination.
 */
package io.realm;

public final class T2_2 extends io.realm.internal.ColumnInfo {
    public long e;
    public long f;

    @Override
    public final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
        T2_2 srcInfo = (T2_2) src;
        T2_2 dstInfo = (T2_2) dst;
        dstInfo.e = srcInfo.e;
        dstInfo.f = srcInfo.f;
    }

    public T2_2(int maxColumnCount, boolean isMutable) {
        super(maxColumnCount, isMutable);
    }
}
