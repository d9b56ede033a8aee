/*
 * Holds one shared ComposableContent, created once when the class loads, that wraps the
 * ColumnWithShadowsContent singleton with false and a fixed int.
 */
package app.materials.ui;

import composables.ComposableContent;

public abstract class PickerStyles {
    public static final ComposableContent contentLambda;

    static {
        ColumnWithShadowsContent columnWithShadowsContent = ColumnWithShadowsContent.INSTANCE;
        contentLambda = new ComposableContent(false, -1264694875, columnWithShadowsContent);
    }
}
