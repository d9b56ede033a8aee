/*
 * Holds ten long column keys in the public fields e through n, and copy moves all ten from one
 * instance into another so the target then reads the same columns as the source.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The column keys of DocumentSubmission's table, one per stored field, as its generated proxy reads them.
 */
public final class g1_2 extends ColumnInfo {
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

    public g1_2(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        // Both casts throw ClassCastException unless src and dst are g1_2 instances.
        final g1_2 source = (g1_2) src;
        final g1_2 target = (g1_2) dst;
        target.e = source.e;
        target.f = source.f;
        target.g = source.g;
        target.h = source.h;
        target.i = source.i;
        target.j = source.j;
        target.k = source.k;
        target.l = source.l;
        target.m = source.m;
        target.n = source.n;
    }
}
