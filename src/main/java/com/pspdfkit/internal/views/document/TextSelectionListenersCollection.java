/*
 * Keeps two listener lists, one for entering and leaving text selection mode and one for changes
 * to the selected text, and forwards dispatcher events to them. Every notify method first checks
 * that it runs on the UI thread through the Modules threading helper, then walks the matching
 * list. The before-change notification lets any listener veto a change, while the other
 * notifications reach every registered listener. clear drops all listeners of both kinds at once.
 */
package com.pspdfkit.internal.views.document;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.datastructures.TextSelection;
import com.pspdfkit.internal.Modules;
import com.pspdfkit.internal.specialMode.TextSelectionEventDispatcher;
import com.pspdfkit.internal.utilities.ListenerCollection;
import com.pspdfkit.ui.special_mode.controller.TextSelectionController;
import com.pspdfkit.ui.special_mode.manager.TextSelectionManager;
import com.pspdfkit.ui.special_mode.manager.TextSelectionManager.OnTextSelectionChangeListener;
import com.pspdfkit.ui.special_mode.manager.TextSelectionManager.OnTextSelectionModeChangeListener;

/**
 * An object that holds basic functionality associated with {@link TextSelectionManager}.
 * Manages listeners for the {@link TextSelectionManager}.
 */
public class TextSelectionListenersCollection implements TextSelectionEventDispatcher {

    @NonNull private final ListenerCollection<OnTextSelectionModeChangeListener> textSelectionModeChangeListeners =
            new ListenerCollection<>();

    /**
     * Shared by the before-change and after-change notifications; mode listeners live in the
     * separate collection above.
     */
    @NonNull private final ListenerCollection<OnTextSelectionChangeListener> textSelectionChangeListeners =
            new ListenerCollection<>();

    @Override
    public void addOnTextSelectionModeChangeListener(@NonNull OnTextSelectionModeChangeListener listener) {
        textSelectionModeChangeListeners.add(listener);
    }

    @Override
    public void removeOnTextSelectionModeChangeListener(@NonNull OnTextSelectionModeChangeListener listener) {
        textSelectionModeChangeListeners.remove(listener);
    }

    @Override
    public void addOnTextSelectionChangeListener(@NonNull OnTextSelectionChangeListener onTextSelectionChangeListener) {
        textSelectionChangeListeners.add(onTextSelectionChangeListener);
    }

    @Override
    public void removeOnTextSelectionChangeListener(@NonNull OnTextSelectionChangeListener onTextSelectionChangeListener) {
        textSelectionChangeListeners.remove(onTextSelectionChangeListener);
    }

    /**
     * Empties both collections, so no later notification reaches a listener registered before this
     * call.
     */
    public void clear() {
        textSelectionChangeListeners.clear();
        textSelectionModeChangeListeners.clear();
    }

    /**
     * Called by the text selection system to notify listeners about changes.
     */
    @Override
    public boolean notifyBeforeTextSelectionChanged(
            @Nullable TextSelection selectionBefore, @Nullable TextSelection selectionAfter) {
        ensureUiThread();
        // Stops at the first listener that returns false and reports false, so listeners after it
        // are not asked; with no listeners the result is true, which allows the change.
        for (OnTextSelectionChangeListener listener : textSelectionChangeListeners) {
            if (!listener.onBeforeTextSelectionChange(selectionBefore, selectionAfter)) return false;
        }
        return true;
    }

    /**
     * Called by the text selection system to notify listeners about changes.
     */
    @Override
    public void notifyAfterTextSelectionChanged(
            @Nullable TextSelection selectionBefore, @Nullable TextSelection selectionAfter) {
        ensureUiThread();
        // Unlike the before-change notification, no return value is consulted here and every
        // registered listener is called.
        for (OnTextSelectionChangeListener listener : textSelectionChangeListeners) {
            listener.onAfterTextSelectionChange(selectionBefore, selectionAfter);
        }
    }

    /**
     * Called by the text selection system to notify listeners about changes.
     */
    @Override
    public void notifyTextSelectionModeEntered(@NonNull TextSelectionController controller) {
        ensureUiThread();
        for (OnTextSelectionModeChangeListener listener : textSelectionModeChangeListeners) {
            listener.onEnterTextSelectionMode(controller);
        }
    }

    /**
     * Called by the text selection system to notify listeners about changes.
     */
    @Override
    public void notifyTextSelectionModeExited(@NonNull TextSelectionController controller) {
        ensureUiThread();
        for (OnTextSelectionModeChangeListener listener : textSelectionModeChangeListeners) {
            listener.onExitTextSelectionMode(controller);
        }
    }

    /**
     * Delegates to the threading module with the message used when the call is not on the UI
     * thread; each notify method calls it before touching a listener collection.
     */
    private void ensureUiThread() {
        Modules.getThreading().ensureUiThread("Text selection listeners touched on non ui thread.");
    }
}
