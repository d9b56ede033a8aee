// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.document.DocumentActionListener (may take over
// the running of a document's actions).
package com.pspdfkit.document;

import com.pspdfkit.annotations.actions.Action;

public interface DocumentActionListener {
    /** Returns true when it ran [action] itself, so the default handling is skipped. */
    boolean onExecuteAction(Action action);
}
