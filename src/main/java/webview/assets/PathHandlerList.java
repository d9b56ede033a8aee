/*
 * Wraps a list of entries, keeping the given ArrayList reference as it is.
 */
package webview.assets;

import java.util.ArrayList;
import java.util.List;

public final class PathHandlerList {
    public final List entries;

    public PathHandlerList(ArrayList entries) {

        this.entries = entries;
    }

}
