/*
 * Mutable holder for one WebViewAssetLoader path handler, null until set.
 */
package webview.assets;

import androidx.webkit.WebViewAssetLoader;

public final class AssetLoaderOptions {
    public WebViewAssetLoader.PathHandler handler;
}
