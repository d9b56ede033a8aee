// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.actions.GoToRemoteAction (go to a page of another PDF file).
package com.pspdfkit.annotations.actions;

import com.pspdfkit.document.Destination;
import java.util.List;

public class GoToRemoteAction extends Action {
    private final String pdfPath;
    private final int pageIndex;

    public GoToRemoteAction(String pdfPath, int pageIndex, List<Action> subActions) {
        super(subActions);
        this.pdfPath = pdfPath;
        this.pageIndex = pageIndex;
    }

    @Override public ActionType getType() { return ActionType.GOTO_REMOTE; }
    public String getPdfPath() { return pdfPath; }
    public int getPageIndex() { return pageIndex; }
    public Destination getDestination() { return Destination.fitPage(); }
}
