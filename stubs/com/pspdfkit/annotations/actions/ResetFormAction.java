// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.actions.ResetFormAction (resets the named form
// fields, or all others when they are excluded).
package com.pspdfkit.annotations.actions;

import java.util.ArrayList;
import java.util.List;

public class ResetFormAction extends Action {
    private final List<String> fieldNames;
    private final boolean excludeFormFields;

    public ResetFormAction(List<String> fieldNames, boolean excludeFormFields, List<Action> subActions) {
        super(subActions);
        this.fieldNames = fieldNames == null ? new ArrayList<String>() : new ArrayList<>(fieldNames);
        this.excludeFormFields = excludeFormFields;
    }

    @Override public ActionType getType() { return ActionType.RESET_FORM; }

    public List<String> getFieldNames() { return fieldNames; }

    /** Whether the named fields are the ones left alone (all others are reset). */
    public boolean shouldExcludeFormFields() { return excludeFormFields; }
}
