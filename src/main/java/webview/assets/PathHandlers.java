/*
 * Pairs a name with an array of WebViewAssetLoader path handlers, keeping the array reference as
 * given.
 */
package webview.assets;

import androidx.webkit.WebViewAssetLoader;

public final class PathHandlers {
    public final String name;
    public final WebViewAssetLoader.PathHandler[] handlers;

    public PathHandlers(String name, WebViewAssetLoader.PathHandler[] handlers) {

        this.name = name;
        this.handlers = handlers;
    }

}
