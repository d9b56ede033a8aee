package app.pdf.listeners;

import app.featureflags.PunchState;

// Ordinal lookup used by switches over PunchMode.
public abstract class PunchModeSwitchMap {

    /**
     * Maps each PunchMode ordinal to a case number from 1 to 3; any other ordinal maps to 0.
     */
    public static final int[] $SwitchMap$app$settings$PunchMode;

    static {
        // Sized from values() at load time, so a constant added later gets 0 instead of breaking
        // the switch.
        int[] mapping = new int[PunchState.values().length];
        // Each entry is guarded on its own, so a constant that no longer exists skips only its own
        // entry.
        try {
            mapping[PunchState.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PunchState.OnPunch.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PunchState.WhileClockedIn.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$settings$PunchMode = mapping;
    }
}
