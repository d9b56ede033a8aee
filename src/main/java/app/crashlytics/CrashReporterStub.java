package app.crashlytics;

public final class CrashReporterStub {
    /**
     * Takes the efficiency argument but keeps nothing from it.
     */
    public CrashReporterStub(EmployeeEfficiency efficiency) {
    }
}
