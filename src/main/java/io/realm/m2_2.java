package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The column keys of PropertyGroup's table, one per column, in the order DefaultRealmModuleMediator's
 * createColumnInfo registers them (e organization_id, f name, g description, ...).
 */
public final class m2_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;

    public m2_2(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        final m2_2 source = (m2_2) src;
        final m2_2 target = (m2_2) dst;
        target.e = source.e;
        target.f = source.f;
        target.g = source.g;
        target.h = source.h;
    }
}
