package ui.haptics;

/**
 * Companion of {@link HapticFeedbackType}; the argument is the compiler's constructor marker and is
 * unused.
 */
public final class HapticFeedbackTypeCompanion {
    public HapticFeedbackTypeCompanion(Object marker) {
    }
}
