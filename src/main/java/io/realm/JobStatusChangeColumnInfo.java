/*
 * Holds eight long column keys for the job status change table, one per stored field, and copies
 * them from one instance to another. The constructor passes the column count and mutable flag
 * straight to ColumnInfo.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The column keys of JobStatusChange's table, one per stored field, as its generated proxy reads them.
 */
public final class JobStatusChangeColumnInfo extends ColumnInfo {
    public long idIndex;
    public long job_status_idIndex;
    public long job_idIndex;
    public long schedule_idIndex;
    public long user_idIndex;
    public long status_name_snapshotIndex;
    public long timestampIndex;
    public long timestamp_timezoneIndex;

    public JobStatusChangeColumnInfo(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        // Casts both arguments first, so a mismatched ColumnInfo type throws ClassCastException;
        // after that, all eight keys of dst take the values held by src.
        final JobStatusChangeColumnInfo source = (JobStatusChangeColumnInfo) src;
        final JobStatusChangeColumnInfo target = (JobStatusChangeColumnInfo) dst;
        target.idIndex = source.idIndex;
        target.job_status_idIndex = source.job_status_idIndex;
        target.job_idIndex = source.job_idIndex;
        target.schedule_idIndex = source.schedule_idIndex;
        target.user_idIndex = source.user_idIndex;
        target.status_name_snapshotIndex = source.status_name_snapshotIndex;
        target.timestampIndex = source.timestampIndex;
        target.timestamp_timezoneIndex = source.timestamp_timezoneIndex;
    }
}
