/*
 * Holds thirteen long column indices, e through q, for one table's column info. copy casts both
 * arguments to G1_2, so any other ColumnInfo subtype throws ClassCastException, and overwrites
 * every index in the destination with the source's value.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class G1_2 extends ColumnInfo {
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

    public G1_2(int hello, boolean mutable) {
        super(hello, mutable);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
        G1_2 src = (G1_2) rawSrc;
        G1_2 dst = (G1_2) rawDst;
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
    }
}
