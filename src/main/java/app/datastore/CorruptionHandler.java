/*
 * Single-method contract that is handed a CorruptionException and answers with an Object.
 */
package app.datastore;

import androidx.datastore.core.CorruptionException;

public interface CorruptionHandler {
   Object handleCorruption(CorruptionException exception);
}
