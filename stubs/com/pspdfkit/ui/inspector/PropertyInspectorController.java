// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.ui.inspector.PropertyInspectorController (what
// shows and hides a property inspector): no member is called by the project's files.
package com.pspdfkit.ui.inspector;

public interface PropertyInspectorController { }
