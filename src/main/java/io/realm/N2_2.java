package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The column keys of DeviceLocation's table, one per stored field, as its generated proxy reads them.
 */
public final class N2_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public long k;

    public N2_2(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        final N2_2 source = (N2_2) src;
        final N2_2 target = (N2_2) dst;
        target.e = source.e;
        target.f = source.f;
        target.g = source.g;
        target.h = source.h;
        target.i = source.i;
        target.j = source.j;
        target.k = source.k;
    }
}
