/*
 * Final fields copied from a ShiftEntry through its static getters at construction; sampleRate is
 * a boxed Integer, so it stays null if the getter returns null.
 */
package app.ui.compose4;

public final class TriggerConfig {
    public final ScheduleViewModel2 sdkInfo;
    public final Integer sampleRate;
    public final CounterSnapshot deviceInfo;

    public TriggerConfig(ShiftEntry shiftEntry, PdfAutofillMetaFilter inputMethodInfo) {
        sdkInfo = ShiftEntry.getSdkInfo(shiftEntry);
        sampleRate = ShiftEntry.getSampleRate(shiftEntry);
        deviceInfo = ShiftEntry.getDeviceInfo(shiftEntry);
    }
}
