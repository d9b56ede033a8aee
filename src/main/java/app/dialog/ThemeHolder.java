/*
 * Holds the item banner content wrapped as ComposableContent with a fixed key, built once at class
 * load.
 */
package app.dialog;

import composables.ComposableContent;

public abstract class ThemeHolder {
    public static final ComposableContent style;

    static {
        kotlin.jvm.functions.Function3 item = ItemBannerContentKt.getItemBannerContent();
        style = new ComposableContent(false, 151483673, item);
    }
}
