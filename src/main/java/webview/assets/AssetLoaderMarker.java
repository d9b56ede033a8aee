/*
 * Empty interface with no members or behaviour of its own.
 */
package webview.assets;

public interface AssetLoaderMarker {

}
