package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The column keys of JobType's table, one per stored field, as its generated proxy reads them.
 */
public final class K1_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;

    public K1_2(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        final K1_2 source = (K1_2) src;
        final K1_2 target = (K1_2) dst;
        target.e = source.e;
        target.f = source.f;
        target.g = source.g;
        target.h = source.h;
        target.i = source.i;
    }
}
