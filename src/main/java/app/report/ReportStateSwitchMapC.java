/*
 * Builds a second ordinal-to-case table for ReportState: Loading 1, ReportList 2, JobList 3,
 * Report 4; unset slots stay 0.
 */
package app.report;

public abstract class ReportStateSwitchMapC {
    public static final int[] $SwitchMap$report$ReportState;

    static {
        int[] iArr = new int[ReportState.values().length];
        // Each assignment sits in its own try, so a missing constant skips only its own entry.
        try {
            iArr[ReportState.Loading.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ReportState.ReportList.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ReportState.JobList.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[ReportState.Report.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$report$ReportState = iArr;
    }
}
