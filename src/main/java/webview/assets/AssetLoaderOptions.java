package webview.assets;

import app.compat.TypedDelegate;

/**
 * Mutable holder for a single handler; handler stays null until assigned.
 */
public final class AssetLoaderOptions {
    public TypedDelegate handler;
}
