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

    public SubmitFormAction(String uri, EnumSet<SubmitFormActionFlag> flags) {
        this.uri = uri;
        this.flags = flags == null ? EnumSet.noneOf(SubmitFormActionFlag.class) : EnumSet.copyOf(flags);
    }

    @Override public ActionType getType() { return ActionType.SUBMIT_FORM; }

    public String getUri() { return uri; }
    public EnumSet<SubmitFormActionFlag> getFlags() { return EnumSet.copyOf(flags); }
}
