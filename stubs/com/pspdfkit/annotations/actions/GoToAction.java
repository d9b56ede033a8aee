// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.actions.GoToAction (go to a page of the
// same document).
package com.pspdfkit.annotations.actions;

import java.util.List;

public class GoToAction extends Action {
    private final int pageIndex;

    public GoToAction(int pageIndex) { this(pageIndex, null); }

    public GoToAction(int pageIndex, List<Action> subActions) {
        super(subActions);
        this.pageIndex = pageIndex;
    }

    @Override public ActionType getType() { return ActionType.GOTO; }

    public int getPageIndex() { return pageIndex; }

    /** Where on the page the action lands: the whole page. */
    public com.pspdfkit.document.Destination getDestination() { return com.pspdfkit.document.Destination.fitPage(); }
}
