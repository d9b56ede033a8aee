/*
 * Closeable contract for binding SQL parameters by index.
 */
package app.db.sqlite;

import java.io.Closeable;

public interface SqliteProgram extends Closeable {
   /**
    * Argument order differs: double and blob take the value first, while null, string and long
    * take the index first.
    */
   void bindDouble(double value, int index);

   void bindNull(int index);

   void bindString(int index, String value);

   void bindLong(int index, long value);

   void bindBlob(byte[] value, int index);
}
