// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.actions.NamedAction (one of the viewer
// commands a PDF can name: print, search, go to a page, ...).
package com.pspdfkit.annotations.actions;

import java.util.List;

public class NamedAction extends Action {
    public enum NamedActionType {
        NEXTPAGE, PREVIOUSPAGE, FIRSTPAGE, LASTPAGE, GOBACK, GOFORWARD, GOTOPAGE, FIND, PRINT, OUTLINE,
        SEARCH, BRIGHTNESS, ZOOMIN, ZOOMOUT, SAVEAS, INFO, UNKNOWN
    }

    private final NamedActionType namedActionType;

    public NamedAction(NamedActionType namedActionType) { this(namedActionType, null); }

    public NamedAction(NamedActionType namedActionType, List<Action> subActions) {
        super(subActions);
        this.namedActionType = namedActionType;
    }

    @Override public ActionType getType() { return ActionType.NAMED; }

    public NamedActionType getNamedActionType() { return namedActionType; }
}
