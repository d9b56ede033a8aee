/*
 * Extends ColumnInfo with fourteen long slots, e through r. The constructor forwards num and
 * isMutable untouched, so each slot starts at 0.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class S0_2 extends ColumnInfo {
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


    /**
     * Casting both arguments first means a foreign ColumnInfo type fails before any write. All
     * fourteen assignments are independent, so their order does not matter.
     */
    @Override
    public final void copy(ColumnInfo other, ColumnInfo dest) {
        final S0_2 src = (S0_2) other;
        final S0_2 dst = (S0_2) dest;
        dst.e = src.e;
        dst.f = src.f;
        dst.g = src.g;
        dst.h = src.h;
        dst.i = src.i;
        dst.j = src.j;
        dst.k = src.k;
        dst.l = src.l;
        dst.m = src.m;
        dst.n = src.n;
        dst.o = src.o;
        dst.p = src.p;
        dst.q = src.q;
        dst.r = src.r;
    }



    public S0_2(int num, boolean isMutable) {
        super(num, isMutable);
    }
}
