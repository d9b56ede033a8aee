/*
 * A boxed wrapper around an int haptic feedback code, with equality and hashing based on that int
 * alone. box_impl and unbox_impl convert between the raw int and the wrapper. toString names 0
 * LongPress and the value of HapticConstants.textHandleMove TextHandleMove.
 */
package ui.haptics;

public final class HapticFeedbackType {

    public static final HapticFeedbackTypeCompanion Companion = new HapticFeedbackTypeCompanion(null);
    public final int value;

    private HapticFeedbackType(int value) {
        this.value = value;
    }

    public static final HapticFeedbackType box_impl(int value) {
        return new HapticFeedbackType(value);
    }

    @Override
    public final boolean equals(Object other) {
        boolean isType = other instanceof HapticFeedbackType;
        boolean result = false;
        if (isType) {
            int otherValue = ((HapticFeedbackType) other).unbox_impl();
            if (this.value == otherValue) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        int textHandleMove = HapticConstants.textHandleMove;
        int value = this.value;
        // With textHandleMove at 9, a value of 9 prints TextHandleMove and a value of 5 prints
        // Invalid.
        return value == 0 ? "LongPress" : (value == textHandleMove ? "TextHandleMove" : "Invalid");
    }

    public final int unbox_impl() {
        return this.value;
    }
}
