package ui.haptics;

/**
 * Holds the code value used by HapticFeedbackType and ViewHapticFeedback for the text-handle-move
 * type.
 */
public abstract class HapticConstants {

    public static final int textHandleMove;

    static {
        // Reading the companion initialises HapticFeedbackType first
        HapticFeedbackTypeCompanion companion = HapticFeedbackType.Companion;
        textHandleMove = 9;
    }
}
