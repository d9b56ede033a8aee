// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.actions.UriAction (an action that opens a URI).
package com.pspdfkit.annotations.actions;

import java.util.List;

public class UriAction extends Action {
    private final String uri;

    public UriAction(String uri) {
        this(uri, null);
    }

    public UriAction(String uri, List<Action> subActions) {
        super(subActions);
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    @Override
    public ActionType getType() {
        return ActionType.URI;
    }
}
