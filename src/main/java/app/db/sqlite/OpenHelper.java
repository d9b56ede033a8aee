/*
 * Closeable contract for getting a writable SqliteDatabase and toggling write-ahead logging.
 */
package app.db.sqlite;

import java.io.Closeable;

public interface OpenHelper extends Closeable {
   SqliteDatabase getWritableDatabase();

   void setWriteAheadLoggingEnabled(boolean enabled);
}
