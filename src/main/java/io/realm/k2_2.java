package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The column keys of PhasesUser's table, one per column, in the order DefaultRealmModuleMediator's
 * createColumnInfo registers them (e phase_id, f user_id, g schedule_id, ...).
 */
public final class k2_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;

    public k2_2(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        final k2_2 source = (k2_2) src;
        final k2_2 target = (k2_2) dst;
        target.e = source.e;
        target.f = source.f;
        target.g = source.g;
        target.h = source.h;
        target.i = source.i;
    }
}
