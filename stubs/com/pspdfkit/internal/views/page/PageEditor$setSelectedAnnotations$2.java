// Stand-in for the PSPDFKit SDK's compiled lambda class com.pspdfkit.internal.views.page.PageEditor$setSelectedAnnotations$2
// (a step that PageEditor.setSelectedAnnotations posts once a selection was applied), named by the
// dispatcher PageTaskRunnable. The project's PageEditor.kt no longer holds that step, so the stand-in
// has nothing to run.
package com.pspdfkit.internal.views.page;

public final class PageEditor$setSelectedAnnotations$2 {
    public static void onSelectionApplied(PageEditor$setSelectedAnnotations$2 step) {
    }
}
