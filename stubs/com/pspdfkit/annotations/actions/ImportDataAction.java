// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.actions.ImportDataAction (import form data; only its
// sub-actions are kept).
package com.pspdfkit.annotations.actions;

import java.util.List;

public class ImportDataAction extends Action {
    ImportDataAction(List<Action> subActions) {
        super(subActions);
    }

    @Override public ActionType getType() { return ActionType.IMPORT_DATA; }
}
