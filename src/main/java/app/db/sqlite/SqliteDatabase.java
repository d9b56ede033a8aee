/*
 * Closeable database contract covering queries, with or without a CancellationSignal, raw SQL
 * execution, compiled statements, read-only and open checks, and explicit transaction control.
 */
package app.db.sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SqliteDatabase extends Closeable {
   Cursor query(SqliteQuery query);

   void flushPendingWrites();

   void beginTransaction();

   boolean inTransaction();

   boolean isOpen();

   boolean isReadOnly();

   Cursor query(SqliteQuery query, CancellationSignal cancellationSignal);

   void endTransaction();

   void execSQL(String sql);

   SqliteStatement compileStatement(String sql);

   void setTransactionSuccessful();
}
