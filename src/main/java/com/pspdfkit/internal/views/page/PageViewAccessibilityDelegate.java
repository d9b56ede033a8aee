/*
 * Exposes one page to accessibility services as a scrollable document node. Accessibility events
 * carry the page's text, and the scroll-forward and scroll-backward actions are mapped onto the
 * document view's next and previous page. Scroll availability comes from the document view's
 * current page and page count at the time of each call. The page index given at construction is
 * used only to fetch that page's text.
 */
package com.pspdfkit.internal.views.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.pspdfkit.internal.model.InternalPdfDocument;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.utils.PdfLog;

import java.util.concurrent.locks.Lock;

/**
 * Accessibility delegate for a single page of the document view.
 */
public class PageViewAccessibilityDelegate extends AccessibilityDelegateCompat {

    private static final String LOG_TAG = "PSPDF.PVAccessibilityDel";

    @NonNull private final DocumentView documentView;
    @NonNull private final InternalPdfDocument document;
    private final int pageIndex;

    public PageViewAccessibilityDelegate(
        @NonNull final DocumentView documentView,
        @NonNull final InternalPdfDocument document,
        final int pageIndex
    ) {
        this.documentView = documentView;
        this.document = document;
        this.pageIndex = pageIndex;
    }

    /**
     * Current page and page count are read from the document view on each call, so node info and
     * actions reflect the position at the moment they are requested.
     */
    private int getPage() {
        return documentView.getPage();
    }

    private int getPageCount() {
        return documentView.getPageCount();
    }

    @Override
    public void onInitializeAccessibilityEvent(@NonNull final View host, @NonNull final AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        event.setClassName(PageView.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(@NonNull final View host, @NonNull final AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // The node is labelled with the DocumentView class, unlike the event above, which names
        // PageView.
        info.setClassName(DocumentView.class.getName());
        info.setScrollable(getPageCount() > 1);
        // Forward needs a next page and backward needs a previous one. With 3 pages, page 0 offers
        // only forward, page 1 offers both and page 2 offers only backward; a single page offers
        // neither and is not scrollable.
        if (getPage() >= 0 && getPage() < getPageCount() - 1) {
            info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
        }
        if (getPage() > 0 && getPage() < getPageCount()) {
            info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
        }
    }

    @Override
    public void onPopulateAccessibilityEvent(@NonNull final View host, @NonNull final AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(host, event);
        PdfLog.d(LOG_TAG, "[POPULATE] %s", event.toString());
        final Lock documentLock = document.getDocumentLock();
        // tryLock skips adding text while another thread holds the document lock, so the
        // accessibility call never blocks; the unlock in finally is reached only after a
        // successful lock.
        if (!documentLock.tryLock()) {
            return;
        }
        try {
            final String text = document.getPageText(pageIndex);
            if (!TextUtils.isEmpty(text)) {
                event.getText().add(text);
            }
        } finally {
            documentLock.unlock();
        }
    }

    @Override
    public boolean performAccessibilityAction(@NonNull final View host, final int action, @Nullable final Bundle args) {
        // Actions handled by the base delegate take priority. Otherwise the same bounds as in the
        // node info are checked again, since the page may have changed in between, and
        // out-of-range or unknown actions return false.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        switch (action) {
            case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD:
                if (getPage() >= 0 && getPage() < getPageCount() - 1) {
                    documentView.gotoNextPage(true);
                    return true;
                }
                break;
            case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD:
                if (getPage() > 0 && getPage() < getPageCount()) {
                    documentView.gotoPreviousPage(true);
                    return true;
                }
                break;
            default:
                return false;
        }
        return false;
    }
}
