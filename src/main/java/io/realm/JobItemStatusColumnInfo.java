/*
 * Holds ten long column keys for the job item status table and copies them between two instances.
 * The constructor only forwards the column count and the mutable flag to ColumnInfo, so every key
 * starts at 0 until whoever creates the instance assigns it; after that, code that reads or writes
 * rows uses these fields to pick its columns.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The column keys of JobItemStatus's table, one per stored field, as its generated proxy reads them.
 */
public final class JobItemStatusColumnInfo extends ColumnInfo {
    public long jobStatusGroupIdIndex;
    public long nameIndex;
    public long orderIndex;
    public long jobItemIsFieldAccessibleIndex;
    public long jobItemIsFieldEditableIndex;
    public long crewLeadCanChooseStatusIndex;
    public long supervisorCanChooseStatusIndex;
    public long crewLeadCanLeaveStatusIndex;
    public long supervisorCanLeaveStatusIndex;
    public long idIndex;

    public JobItemStatusColumnInfo(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        // Both arguments are cast to this class, so passing any other ColumnInfo subclass throws
        // ClassCastException before a key is written. Otherwise every key of dst is overwritten
        // with the one from src.
        final JobItemStatusColumnInfo source = (JobItemStatusColumnInfo) src;
        final JobItemStatusColumnInfo target = (JobItemStatusColumnInfo) dst;
        target.jobStatusGroupIdIndex = source.jobStatusGroupIdIndex;
        target.nameIndex = source.nameIndex;
        target.orderIndex = source.orderIndex;
        target.jobItemIsFieldAccessibleIndex = source.jobItemIsFieldAccessibleIndex;
        target.jobItemIsFieldEditableIndex = source.jobItemIsFieldEditableIndex;
        target.crewLeadCanChooseStatusIndex = source.crewLeadCanChooseStatusIndex;
        target.supervisorCanChooseStatusIndex = source.supervisorCanChooseStatusIndex;
        target.crewLeadCanLeaveStatusIndex = source.crewLeadCanLeaveStatusIndex;
        target.supervisorCanLeaveStatusIndex = source.supervisorCanLeaveStatusIndex;
        target.idIndex = source.idIndex;
    }
}
