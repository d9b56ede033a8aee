/*
 * Checks a path prefix for asset loading and stores it with a fixed default authority, secure set
 * to false, and the given options. The path must start and end with '/', so "/assets/" passes
 * while "assets/" and "/assets" throw IllegalArgumentException.
 */
package webview.assets;

public final class AssetPathHandler {
    public final String authority;
    public final String path;
    public final boolean secure;
    public final AssetLoaderOptions options;

    public AssetPathHandler(
            String path,
            AssetLoaderOptions options
    ) {
        // The isEmpty test runs first so that charAt(0) is never called on an empty string.
        if (path.isEmpty() || path.charAt(0) != '/') {
            throw new IllegalArgumentException("Path should start with a slash '/'.");
        } else if (!path.endsWith("/")) {
            throw new IllegalArgumentException("Path should end with a slash '/'");
        } else {
            this.authority = "appassets.androidplatform.net";
            this.path = path;
            this.secure = false;
            this.options = options;
        }
    }

}
