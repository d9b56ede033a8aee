// Stand-in for the PDF SDK's internal com.pspdfkit.internal.specialMode.TextSelectionEventDispatcher: the text
// selection manager that also sends the selection events to its listeners.
package com.pspdfkit.internal.specialMode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.pspdfkit.datastructures.TextSelection;
import com.pspdfkit.ui.special_mode.controller.TextSelectionController;
import com.pspdfkit.ui.special_mode.manager.TextSelectionManager;

public interface TextSelectionEventDispatcher extends TextSelectionManager {
    /** False when a listener vetoed the change. */
    boolean notifyBeforeTextSelectionChanged(@Nullable TextSelection selectionBefore, @Nullable TextSelection selectionAfter);

    void notifyAfterTextSelectionChanged(@Nullable TextSelection selectionBefore, @Nullable TextSelection selectionAfter);

    void notifyTextSelectionModeEntered(@NonNull TextSelectionController controller);

    void notifyTextSelectionModeExited(@NonNull TextSelectionController controller);
}
