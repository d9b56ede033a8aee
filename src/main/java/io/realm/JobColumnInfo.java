/*
 * Keeps Job's 34 column keys as long fields: the code, fifteen numbered accounting codes, name and
 * text columns, geofence and status settings, the ids of related rows, and the job's own id. copy
 * overwrites all 34 fields of a target with a source's values, one assignment each, with no checks
 * on the values. The constructor passes its arguments to the base ColumnInfo and sets no key, so
 * each field reads 0 until it is assigned. Whatever its Index suffix, each field holds one column
 * key like those in the other column info classes.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The column keys of Job's table, one per stored field, as its generated proxy reads them.
 */
public final class JobColumnInfo extends ColumnInfo {
    public long codeIndex;
    /**
     * Fifteen numbered accounting code columns, 1 through 15, each with its own key. Adding a
     * sixteenth means adding a field here and a matching line in copy.
     */
    public long accountingCode1Index;
    public long accountingCode2Index;
    public long accountingCode3Index;
    public long accountingCode4Index;
    public long accountingCode5Index;
    public long accountingCode6Index;
    public long accountingCode7Index;
    public long accountingCode8Index;
    public long accountingCode9Index;
    public long accountingCode10Index;
    public long accountingCode11Index;
    public long accountingCode12Index;
    public long accountingCode13Index;
    public long accountingCode14Index;
    public long accountingCode15Index;
    public long nameIndex;
    public long descriptionIndex;
    public long addressIndex;
    public long locationCoordinatesIndex;
    /**
     * The two geofence columns each have a key of their own; nothing here links the two.
     */
    public long geofenceEnabledIndex;
    public long geofenceSizeIndex;
    public long activeIndex;
    /**
     * The exemption, enable and prompt columns that follow are six separate keys, each copied on
     * its own line.
     */
    public long requireNotesExemptionIndex;
    public long requireJobsitePhotoExemptionIndex;
    public long enableJobStatusIndex;
    public long enableJobItemStatusIndex;
    public long promptChangeJobStatusIndex;
    public long promptChangeJobItemStatusIndex;
    /**
     * Keys of the columns that hold the ids of related rows: organization, job type, customer and
     * status group.
     */
    public long organizationIdIndex;
    public long jobTypeIdIndex;
    public long customerIdIndex;
    public long jobStatusGroupIdIndex;
    public long idIndex;

    /**
     * Both arguments go to the base ColumnInfo unchanged.
     */
    public JobColumnInfo(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }

    /**
     * copy has one line for each of the 34 fields. A field missing from it would keep the target's
     * old key after a copy, and nothing here would report it.
     */
    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        // Both casts happen before the first assignment, so a wrong argument type throws
        // ClassCastException with the target unchanged. When src and dst are the same object, the
        // copy has no effect.
        final JobColumnInfo source = (JobColumnInfo) src;
        final JobColumnInfo target = (JobColumnInfo) dst;
        target.codeIndex = source.codeIndex;
        target.accountingCode1Index = source.accountingCode1Index;
        target.accountingCode2Index = source.accountingCode2Index;
        target.accountingCode3Index = source.accountingCode3Index;
        target.accountingCode4Index = source.accountingCode4Index;
        target.accountingCode5Index = source.accountingCode5Index;
        target.accountingCode6Index = source.accountingCode6Index;
        target.accountingCode7Index = source.accountingCode7Index;
        target.accountingCode8Index = source.accountingCode8Index;
        target.accountingCode9Index = source.accountingCode9Index;
        target.accountingCode10Index = source.accountingCode10Index;
        target.accountingCode11Index = source.accountingCode11Index;
        target.accountingCode12Index = source.accountingCode12Index;
        target.accountingCode13Index = source.accountingCode13Index;
        target.accountingCode14Index = source.accountingCode14Index;
        target.accountingCode15Index = source.accountingCode15Index;
        target.nameIndex = source.nameIndex;
        target.descriptionIndex = source.descriptionIndex;
        target.addressIndex = source.addressIndex;
        target.locationCoordinatesIndex = source.locationCoordinatesIndex;
        target.geofenceEnabledIndex = source.geofenceEnabledIndex;
        target.geofenceSizeIndex = source.geofenceSizeIndex;
        target.activeIndex = source.activeIndex;
        target.requireNotesExemptionIndex = source.requireNotesExemptionIndex;
        target.requireJobsitePhotoExemptionIndex = source.requireJobsitePhotoExemptionIndex;
        target.enableJobStatusIndex = source.enableJobStatusIndex;
        target.enableJobItemStatusIndex = source.enableJobItemStatusIndex;
        target.promptChangeJobStatusIndex = source.promptChangeJobStatusIndex;
        target.promptChangeJobItemStatusIndex = source.promptChangeJobItemStatusIndex;
        target.organizationIdIndex = source.organizationIdIndex;
        target.jobTypeIdIndex = source.jobTypeIdIndex;
        target.customerIdIndex = source.customerIdIndex;
        target.jobStatusGroupIdIndex = source.jobStatusGroupIdIndex;
        target.idIndex = source.idIndex;
    }
}
