/*
 * Binds a PageEditor and an AnnotationRenderingCoordinator to a no-argument action. The action
 * tells the editor that the coordinator was attached (code 0) or detached (any other code).
 */
package com.pspdfkit.internal.views.page;

import functional.Action2;

public final class PageEditorRunnable implements Action2 {
    public final int type;
    public final PageEditor editor;
    public final AnnotationRenderingCoordinator coordinator;

    /**
     * The int comes last here, after both objects. PageEditorCallback and PageEditorTask take it
     * first.
     */
    public PageEditorRunnable(PageEditor pageEditor, AnnotationRenderingCoordinator annotationRenderingCoordinator, int i) {
        this.type = i;
        this.editor = pageEditor;
        this.coordinator = annotationRenderingCoordinator;
    }

    @Override // functional.Action2
    public final void run() {
        switch (this.type) {
            case 0:
                PageEditor.onCoordinatorAttached(this.editor, this.coordinator);
                return;
            default:
                PageEditor.onCoordinatorDetached(this.editor, this.coordinator);
                return;
        }
    }
}
