/*
 * Holds eight long slots, e through l, that copy moves as a whole from one instance to another.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class q1_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public long k;
    public long l;

    public q1_2(int capacity, boolean mutable) {
        super(capacity, mutable);
    }

    @Override // io.realm.internal.ColumnInfo
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        // Both arguments must be q1_2 instances, or these casts throw ClassCastException before
        // any slot is written.
        q1_2 srcCast = (q1_2) src;
        q1_2 dstCast = (q1_2) dst;
        dstCast.e = srcCast.e;
        dstCast.f = srcCast.f;
        dstCast.g = srcCast.g;
        dstCast.h = srcCast.h;
        dstCast.i = srcCast.i;
        dstCast.j = srcCast.j;
        dstCast.k = srcCast.k;
        dstCast.l = srcCast.l;
    }
}
