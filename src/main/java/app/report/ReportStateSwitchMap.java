/*
 * Maps each ReportState ordinal to a case number from 1 to 4, Loading through Report, so a switch
 * can branch on a fixed int.
 */
package app.report;

// Ordinal lookup table for switches over ReportState.
public abstract class ReportStateSwitchMap {
    public static final int[] $SwitchMap$report$ReportState;

    static {
        // Sized by values().length so every constant has a slot; any slot left unassigned stays 0.
        int[] iArr = new int[ReportState.values().length];
        // Each entry has its own try, so if a constant is missing at run time only its slot is
        // skipped.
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
