package ui.haptics;

/**
 * Performs a haptic feedback of a given type code (0 long press, {@link HapticConstants#textHandleMove}
 * text handle move); {@link ViewHapticFeedback} does it through a view.
 */
public interface HapticFeedback {
    void performHaptic(int type);
}
