/*
 * Column info with five long slots, e through i. copy transfers all five, and both arguments must
 * be u1_2 instances.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class u1_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;

    public u1_2(int capacity, boolean mutable) {
        super(capacity, mutable);
    }

    @Override // io.realm.internal.ColumnInfo
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        u1_2 srcCast = (u1_2) src;
        u1_2 dstCast = (u1_2) dst;
        dstCast.e = srcCast.e;
        dstCast.f = srcCast.f;
        dstCast.g = srcCast.g;
        dstCast.h = srcCast.h;
        dstCast.i = srcCast.i;
    }
}
