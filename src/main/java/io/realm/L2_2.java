package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The column keys of CrossOrgUser's table, one per column, in the order DefaultRealmModuleMediator's
 * createColumnInfo registers them (e id, f email, g display_name, ...).
 */
public final class L2_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;

    public L2_2(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        final L2_2 source = (L2_2) src;
        final L2_2 target = (L2_2) dst;
        target.e = source.e;
        target.f = source.f;
        target.g = source.g;
        target.h = source.h;
        target.i = source.i;
    }
}
