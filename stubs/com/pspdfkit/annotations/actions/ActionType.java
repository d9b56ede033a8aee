// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.annotations.actions.ActionType.
package com.pspdfkit.annotations.actions;

public enum ActionType {
    GOTO, GOTO_REMOTE, GOTO_EMBEDDED, LAUNCH, URI, HIDE, NAMED, SUBMIT_FORM, RESET_FORM, IMPORT_DATA,
    JAVASCRIPT, RENDITION, RICH_MEDIA_EXECUTE, SOUND, MOVIE, UNKNOWN
}
