// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.annotations.actions.ActionResolver (runs
// the action of a tapped link or annotation).
package com.pspdfkit.annotations.actions;

public interface ActionResolver {
    void executeAction(Action action);
}
