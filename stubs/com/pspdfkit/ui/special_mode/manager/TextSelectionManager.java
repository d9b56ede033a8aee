// Stand-in for the PDF SDK's public com.pspdfkit.ui.special_mode.manager.TextSelectionManager: registration of
// listeners for text selection changes and for entering/leaving text selection mode.
package com.pspdfkit.ui.special_mode.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.pspdfkit.datastructures.TextSelection;
import com.pspdfkit.ui.special_mode.controller.TextSelectionController;

/**
 * Registers and removes listeners for text selection changes and for entering or leaving text
 * selection mode. Each kind has a paired add and remove method.
 */
public interface TextSelectionManager {

    interface OnTextSelectionChangeListener {
        /** Returning false vetoes the change. */
        boolean onBeforeTextSelectionChange(@Nullable TextSelection newTextSelection, @Nullable TextSelection currentTextSelection);

        void onAfterTextSelectionChange(@Nullable TextSelection newTextSelection, @Nullable TextSelection currentTextSelection);
    }

    interface OnTextSelectionModeChangeListener {
        void onEnterTextSelectionMode(@NonNull TextSelectionController controller);

        void onExitTextSelectionMode(@NonNull TextSelectionController controller);
    }

    void addOnTextSelectionModeChangeListener(@NonNull OnTextSelectionModeChangeListener listener);

    void removeOnTextSelectionModeChangeListener(@NonNull OnTextSelectionModeChangeListener listener);

    void addOnTextSelectionChangeListener(@NonNull OnTextSelectionChangeListener listener);

    void removeOnTextSelectionChangeListener(@NonNull OnTextSelectionChangeListener listener);
}
