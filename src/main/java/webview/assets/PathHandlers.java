package webview.assets;

import app.telemetry.TaggedDelegate;

/**
 * Pairs a name with its handler array, which is stored as passed in, not copied.
 */
public final class PathHandlers {
    public final String name;
    public final TaggedDelegate[] handlers;

    public PathHandlers(String name, TaggedDelegate[] handlers) {

        this.name = name;
        this.handlers = handlers;
    }

}
