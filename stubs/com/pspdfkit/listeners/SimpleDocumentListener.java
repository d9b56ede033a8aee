// Stand-in for the PSPDFKit SDK's com.pspdfkit.listeners.SimpleDocumentListener (a DocumentListener whose
// events all do nothing, for listeners that override only some of them).
package com.pspdfkit.listeners;

public class SimpleDocumentListener implements DocumentListener {
}
