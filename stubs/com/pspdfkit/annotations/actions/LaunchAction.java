// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.actions.LaunchAction (open a file).
package com.pspdfkit.annotations.actions;

import java.util.List;

public class LaunchAction extends Action {
    private final String path;

    public LaunchAction(String path, List<Action> subActions) {
        super(subActions);
        this.path = path;
    }

    @Override public ActionType getType() { return ActionType.LAUNCH; }
    public String getPath() { return path; }
}
