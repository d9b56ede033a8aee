/*
 * Holds six Long statistics (start and end time, minimum, maximum, sum and count), all copied from
 * a SnapshotSource once, at construction.
 */
package app.ui.compose4;

public final class CounterSnapshot
{
    public final Long count;
    public final Long endTime;
    public final Long maxValue;
    public final Long minValue;
    public final Long startTime;
    public final Long sum;
    
    /**
     * Each value is read through a static accessor on SnapshotSource, so later changes to the
     * source are not reflected here.
     */
    public CounterSnapshot(final SnapshotSource snapshotSource, final AbstractConfig abstractConfig) {
        super();
        this.startTime = SnapshotSource.startTimeOf(snapshotSource);
        this.endTime = SnapshotSource.endTimeOf(snapshotSource);
        this.minValue = SnapshotSource.minValueOf(snapshotSource);
        this.maxValue = SnapshotSource.maxValueOf(snapshotSource);
        this.sum = SnapshotSource.sumOf(snapshotSource);
        this.count = SnapshotSource.countOf(snapshotSource);
    }
}
