/*
 * Holds thirteen long column keys for the job status group table and copies them between
 * instances. Nothing in the class computes a key: whoever creates an instance assigns the fields,
 * and copy overwrites every one of them from another instance of the same class, so the two then
 * point at the same columns.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The column keys of JobStatusGroup's table, one per stored field, as its generated proxy reads them.
 */
public final class JobStatusGroupColumnInfo extends ColumnInfo {
    public long idIndex;
    public long organizationIdIndex;
    public long codeIndex;
    public long nameIndex;
    public long crewLeadChangeJobStatusAnyOrderIndex;
    public long crewLeadChangeJobItemStatusAnyOrderIndex;
    public long supervisorChangeJobStatusAnyOrderIndex;
    public long supervisorChangeJobItemStatusAnyOrderIndex;
    public long jobEnableJobStatusIndex;
    public long jobEnableJobItemStatusIndex;
    public long jobPromptChangeJobStatusIndex;
    public long jobPromptChangeJobItemStatusIndex;
    public long activeIndex;

    public JobStatusGroupColumnInfo(int columnCount, boolean mutable) {
        // columnCount and mutable go unchanged to ColumnInfo; the thirteen key fields keep Java's
        // default of 0 until they are assigned.
        super(columnCount, mutable);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        // The casts throw ClassCastException unless both arguments are this class. After the copy,
        // dst holds the same thirteen keys as src, so code reading dst finds the columns src
        // pointed at.
        final JobStatusGroupColumnInfo source = (JobStatusGroupColumnInfo) src;
        final JobStatusGroupColumnInfo target = (JobStatusGroupColumnInfo) dst;
        target.idIndex = source.idIndex;
        target.organizationIdIndex = source.organizationIdIndex;
        target.codeIndex = source.codeIndex;
        target.nameIndex = source.nameIndex;
        target.crewLeadChangeJobStatusAnyOrderIndex = source.crewLeadChangeJobStatusAnyOrderIndex;
        target.crewLeadChangeJobItemStatusAnyOrderIndex = source.crewLeadChangeJobItemStatusAnyOrderIndex;
        target.supervisorChangeJobStatusAnyOrderIndex = source.supervisorChangeJobStatusAnyOrderIndex;
        target.supervisorChangeJobItemStatusAnyOrderIndex = source.supervisorChangeJobItemStatusAnyOrderIndex;
        target.jobEnableJobStatusIndex = source.jobEnableJobStatusIndex;
        target.jobEnableJobItemStatusIndex = source.jobEnableJobItemStatusIndex;
        target.jobPromptChangeJobStatusIndex = source.jobPromptChangeJobStatusIndex;
        target.jobPromptChangeJobItemStatusIndex = source.jobPromptChangeJobItemStatusIndex;
        target.activeIndex = source.activeIndex;
    }
}
