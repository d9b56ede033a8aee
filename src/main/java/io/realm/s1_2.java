/*
 * Column info with seventeen long slots, e through u, all of which copy moves from one instance to
 * another.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class s1_2 extends ColumnInfo {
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
    public long o;
    public long p;
    public long q;
    public long r;
    public long s;
    public long t;
    public long u;

    public s1_2(int capacity, boolean mutable) {
        // Capacity and the mutable flag go straight to ColumnInfo; this class keeps no state of
        // its own beyond the slots.
        super(capacity, mutable);
    }

    @Override // io.realm.internal.ColumnInfo
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        // Both arguments must be s1_2, or the casts throw ClassCastException before any slot is
        // written.
        s1_2 srcCast = (s1_2) src;
        s1_2 dstCast = (s1_2) dst;
        dstCast.e = srcCast.e;
        dstCast.f = srcCast.f;
        dstCast.g = srcCast.g;
        dstCast.h = srcCast.h;
        dstCast.i = srcCast.i;
        dstCast.j = srcCast.j;
        dstCast.k = srcCast.k;
        dstCast.l = srcCast.l;
        dstCast.m = srcCast.m;
        dstCast.n = srcCast.n;
        dstCast.o = srcCast.o;
        dstCast.p = srcCast.p;
        dstCast.q = srcCast.q;
        dstCast.r = srcCast.r;
        dstCast.s = srcCast.s;
        dstCast.t = srcCast.t;
        dstCast.u = srcCast.u;
    }
}
