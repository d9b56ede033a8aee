/*
 * Holds the spacer content wrapped as ComposableContent, built once at class load; SectionContent
 * passes it to DialogScaffold.
 */
package app.dialog;

import composables.ComposableContent;

public abstract class ComposeCache {
    public static final ComposableContent style;

    static {
        Object content = DialogSpacerContentKt.getDialogSpacerContent();
        style = new ComposableContent(false, 1201671631, content);
    }
}
