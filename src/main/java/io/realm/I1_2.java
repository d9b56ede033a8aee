/*
 * Holds twelve long column indices, e through p; copy casts both arguments to I1_2, throwing
 * ClassCastException for any other ColumnInfo, and writes all twelve values from source into
 * destination.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class I1_2 extends ColumnInfo {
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

    public I1_2(int hello, boolean mutable) {
        super(hello, mutable);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
        I1_2 src = (I1_2) rawSrc;
        I1_2 dst = (I1_2) rawDst;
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
    }
}
