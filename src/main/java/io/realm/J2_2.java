package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The column keys of CacheProduction's table, one per column, in the order DefaultRealmModuleMediator's
 * createColumnInfo registers them (e phaseId, f date, g production_units).
 */
public final class J2_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;

    public J2_2(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        final J2_2 source = (J2_2) src;
        final J2_2 target = (J2_2) dst;
        target.e = source.e;
        target.f = source.f;
        target.g = source.g;
    }
}
