// Stand-in for the PSPDFKit SDK's base class com.pspdfkit.annotations.actions.Action.
package com.pspdfkit.annotations.actions;

import java.util.ArrayList;
import java.util.List;

public abstract class Action {
    private final List<Action> subActions;

    protected Action() { this(null); }

    protected Action(List<Action> subActions) {
        this.subActions = subActions == null ? new ArrayList<Action>() : new ArrayList<>(subActions);
    }

    public abstract ActionType getType();

    public List<Action> getSubActions() { return subActions; }
}
