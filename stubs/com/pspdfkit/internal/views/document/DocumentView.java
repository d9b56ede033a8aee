// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.document.DocumentView (the view
// that lays out and draws a document's pages): the stand-in renderer shows no pages, so no page is
// visible and there is no content editor; its content editing listeners are kept.
package com.pspdfkit.internal.views.document;

import android.content.Context;
import android.widget.FrameLayout;

import com.pspdfkit.internal.contentediting.ContentEditor;
import com.pspdfkit.ui.special_mode.manager.ContentEditingManager;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DocumentView extends FrameLayout {
    private final List<ContentEditingManager.OnContentEditingModeChangeListener> modeListeners = new CopyOnWriteArrayList<>();

    private final ContentEditingManager contentEditingManager = new ContentEditingManager() {
        @Override
        public void addOnContentEditingModeChangeListener(OnContentEditingModeChangeListener listener) {
            modeListeners.add(listener);
        }

        @Override
        public void removeOnContentEditingModeChangeListener(OnContentEditingModeChangeListener listener) {
            modeListeners.remove(listener);
        }
    };

    public DocumentView(Context context) {
        super(context);
    }

    /** The indexes of the pages on screen. */
    public List<Integer> getVisiblePages() {
        return Collections.emptyList();
    }

    /** The content editor of the open document, or null when content editing is not running. */
    public ContentEditor getContentEditingHandler() {
        return null;
    }

    public ContentEditingManager getContentEditingManager() {
        return contentEditingManager;
    }
}
