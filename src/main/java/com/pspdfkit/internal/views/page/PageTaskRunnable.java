/*
 * A Runnable that makes a LoadingView visible for code 0. For any other code it reports that a
 * selection was applied, through the PageEditor$setSelectedAnnotations$2 receiver.
 */
package com.pspdfkit.internal.views.page;

public final class PageTaskRunnable implements Runnable {
    public final int type;
    public final Object receiver;

    public PageTaskRunnable(Object obj, int i) {
        this.type = i;
        this.receiver = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The receiver's class is implied only by the code, so the two must be paired correctly at
        // construction.
        switch (this.type) {
            case 0:
                LoadingView.makeVisible((LoadingView) this.receiver);
                return;
            default:
                PageEditor$setSelectedAnnotations$2.onSelectionApplied((PageEditor$setSelectedAnnotations$2) this.receiver);
                return;
        }
    }
}
