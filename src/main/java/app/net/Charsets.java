/*
 * Holds one shared UTF-8 Charset constant, looked up at class load.
 */
package app.net;

import java.nio.charset.Charset;

public abstract class Charsets {
    public static final Charset UTF8 = Charset.forName("UTF-8");
}
