/*
 * Empty class whose only constructor takes a Kotlin marker and does nothing.
 */
package app.crashlytics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CrashReporterStub {
    public CrashReporterStub(DefaultConstructorMarker efficiency) {
    }
}
