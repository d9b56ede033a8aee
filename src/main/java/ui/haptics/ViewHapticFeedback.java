/*
 * Performs haptic feedback on a View for the two codes it recognises: 0 is sent as 0 and the
 * textHandleMove code as 9. Any other type does nothing.
 */
package ui.haptics;

import android.view.View;

public final class ViewHapticFeedback implements HapticFeedback {
    public final View view;

    public ViewHapticFeedback(View view) {
        this.view = view;
    }

    @Override
    public final void performHaptic(int type) {
        int textHandleMove = HapticConstants.textHandleMove;
        boolean isLongPress = true;
        if (type != 0) {
            isLongPress = false;
        }
        View view = this.view;
        if (isLongPress) {
            view.performHapticFeedback(0);
        } else if (type == HapticConstants.textHandleMove) {
            view.performHapticFeedback(9);
        }

    }
}
