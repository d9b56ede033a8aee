/*
 * Column info with four long slots, e through h. copy transfers all four, and both arguments must
 * be u2_2.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class u2_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;

    public u2_2(int capacity, boolean mutable) {
        super(capacity, mutable);
    }

    @Override // io.realm.internal.ColumnInfo
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        u2_2 srcCast = (u2_2) src;
        u2_2 dstCast = (u2_2) dst;
        dstCast.e = srcCast.e;
        dstCast.f = srcCast.f;
        dstCast.g = srcCast.g;
        dstCast.h = srcCast.h;
    }
}
