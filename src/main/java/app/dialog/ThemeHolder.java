package app.dialog;

import composables.ComposableContent;

public abstract class ThemeHolder {
    public static final ComposableContent style;

    static {
        ItemBannerContent item = ItemBannerContent.instance;
        // Shared composable content wrapping the item banner.
        style = new ComposableContent(false, 151483673, item);
    }
}
