package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The column keys of SchedulesUser's table, one per stored field, as its generated proxy reads them.
 */
public final class w2_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;

    public w2_2(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        final w2_2 source = (w2_2) src;
        final w2_2 target = (w2_2) dst;
        target.e = source.e;
        target.f = source.f;
        target.g = source.g;
    }
}
