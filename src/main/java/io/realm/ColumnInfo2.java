/*
 * Keeps IndividualProduction's five column keys as long fields, and copy moves all five from one
 * instance to another. The constructor leaves them at 0 until they are assigned.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The column keys of IndividualProduction's table, one per stored field, as its generated proxy reads them.
 */
public final class ColumnInfo2 extends ColumnInfo {
    public long phase_idIndex;
    public long user_idIndex;
    public long schedule_idIndex;
    public long production_unitsIndex;
    public long idIndex;

    public ColumnInfo2(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        // If either argument is another ColumnInfo type, the cast throws ClassCastException before
        // any field is written.
        final ColumnInfo2 source = (ColumnInfo2) src;
        final ColumnInfo2 target = (ColumnInfo2) dst;
        target.phase_idIndex = source.phase_idIndex;
        target.user_idIndex = source.user_idIndex;
        target.schedule_idIndex = source.schedule_idIndex;
        target.production_unitsIndex = source.production_unitsIndex;
        target.idIndex = source.idIndex;
    }
}
