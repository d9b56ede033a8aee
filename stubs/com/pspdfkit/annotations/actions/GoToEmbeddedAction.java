// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.actions.GoToEmbeddedAction (opens a PDF
// attached to the document, at a page).
package com.pspdfkit.annotations.actions;

import java.util.List;

public class GoToEmbeddedAction extends Action {
    private final String pdfPath;
    private final int pageIndex;
    private final boolean newWindow;

    GoToEmbeddedAction(String pdfPath, int pageIndex, boolean newWindow, List<Action> subActions) {
        super(subActions);
        this.pdfPath = pdfPath;
        this.pageIndex = pageIndex;
        this.newWindow = newWindow;
    }

    @Override public ActionType getType() { return ActionType.GOTO_EMBEDDED; }

    /** The attached file's name, or null. */
    public String getPdfPath() { return pdfPath; }

    public int getPageIndex() { return pageIndex; }

    public boolean isNewWindow() { return newWindow; }

    /** Where on the page the action lands: the whole page. */
    public com.pspdfkit.document.Destination getDestination() { return com.pspdfkit.document.Destination.fitPage(); }
}
