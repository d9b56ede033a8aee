/*
 * Adds thirteen long column values, e through q, to ColumnInfo. copy casts source and destination
 * to o2_2, throwing ClassCastException for any other subclass, then copies each field from source
 * to destination.
 */
package io.realm;

public final class o2_2
        extends io.realm.internal.ColumnInfo {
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

    @Override
    public final void copy(io.realm.internal.ColumnInfo rawSrcColumnInfo, io.realm.internal.ColumnInfo rawDstColumnInfo) {
        final o2_2 src = (o2_2) rawSrcColumnInfo;
        final o2_2 dst = (o2_2) rawDstColumnInfo;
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

    /**
     * Passes capacity and mutableColumns to ColumnInfo and leaves all thirteen values at 0.
     */
    public o2_2(int capacity, boolean mutableColumns) {
        super(capacity, mutableColumns);
    }
}
