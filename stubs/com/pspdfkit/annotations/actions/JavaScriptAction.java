// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.actions.JavaScriptAction (a script to run).
package com.pspdfkit.annotations.actions;

public class JavaScriptAction extends Action {
    private final String script;

    public JavaScriptAction(String script) { this.script = script; }

    public JavaScriptAction(String script, java.util.List<Action> subActions) {
        super(subActions);
        this.script = script;
    }

    @Override public ActionType getType() { return ActionType.JAVASCRIPT; }

    public String getScript() { return script; }
}
