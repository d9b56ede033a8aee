// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.actions.SubmitFormAction (submits form
// fields to a URI, with flags).
package com.pspdfkit.annotations.actions;

import java.util.EnumSet;

public class SubmitFormAction extends Action {
    public enum SubmitFormActionFlag {
        INCLUDE_EXCLUDE, INCLUDE_NO_VALUE_FIELDS, EXPORT_FORMAT, GET_METHOD, SUBMIT_COORDINATES, XFDF,
        INCLUDE_APPEND_SAVES, INCLUDE_ANNOTATIONS, SUBMIT_PDF, CANONICAL_FORMAT, EXCLUDE_NON_USER_ANNOTATIONS,
        EXCLUDE_F_KEY, EMBED_FORM
    }

    private final String uri;
    private final EnumSet<SubmitFormActionFlag> flags;
    private final java.util.List<String> fieldNames;

    public SubmitFormAction(String uri, EnumSet<SubmitFormActionFlag> flags) {
        this(uri, null, flags, null);
    }

    /** Submits the fields named in [fieldNames] (all fields when empty). */
    public SubmitFormAction(String uri, java.util.List<String> fieldNames, EnumSet<SubmitFormActionFlag> flags, java.util.List<Action> subActions) {
        super(subActions);
        this.uri = uri;
        this.fieldNames = fieldNames == null ? new java.util.ArrayList<String>() : new java.util.ArrayList<>(fieldNames);
        this.flags = flags == null ? EnumSet.noneOf(SubmitFormActionFlag.class) : EnumSet.copyOf(flags);
    }

    public java.util.List<String> getFieldNames() { return fieldNames; }

    @Override public ActionType getType() { return ActionType.SUBMIT_FORM; }

    public String getUri() { return uri; }
    public EnumSet<SubmitFormActionFlag> getFlags() { return EnumSet.copyOf(flags); }
}
