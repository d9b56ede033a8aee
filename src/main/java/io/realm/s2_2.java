/*
 * Column info with three long slots, e, f and g; copy transfers all three, and both arguments must
 * be s2_2.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class s2_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;

    public s2_2(int capacity, boolean mutable) {
        super(capacity, mutable);
    }

    @Override // io.realm.internal.ColumnInfo
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        s2_2 srcCast = (s2_2) src;
        s2_2 dstCast = (s2_2) dst;
        dstCast.e = srcCast.e;
        dstCast.f = srcCast.f;
        dstCast.g = srcCast.g;
    }
}
