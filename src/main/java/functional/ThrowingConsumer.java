/*
 * Consumes an untyped object and may report failure by throwing IOException.
 */
package functional;

import java.io.IOException;

public interface ThrowingConsumer {
    void accept(Object obj) throws IOException;
}
