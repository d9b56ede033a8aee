/*
 * Builds, once at class load, a single shared ComposableContent that wraps DialogMessage.content,
 * with false and a fixed key.
 */
package app.ui.compose3;

import composition.ComposableContent;

public abstract class DefaultDialogSettings {
    public static final ComposableContent settings;

    static {
        DialogMessage content = DialogMessage.content;
        settings = new ComposableContent(false, 232119779, content);
    }
}
