/*
 * Holds thirteen long column keys in the one-letter fields e through q and copies them between
 * instances; the constructor forwards its arguments unchanged to ColumnInfo.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The column keys of Property's table, one per stored field, as its generated proxy reads them.
 */
public final class PropertyColumnInfo extends ColumnInfo {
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

    public PropertyColumnInfo(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        // Both casts throw ClassCastException for any other ColumnInfo type; otherwise all
        // thirteen keys of dst are replaced by those of src.
        final PropertyColumnInfo source = (PropertyColumnInfo) src;
        final PropertyColumnInfo target = (PropertyColumnInfo) dst;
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
        target.o = source.o;
        target.p = source.p;
        target.q = source.q;
    }
}
