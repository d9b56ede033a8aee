/*
 * Bindable program executed as an insert with a long result or as an update/delete with an int
 * result.
 */
package app.db.sqlite;

public interface SqliteStatement extends SqliteProgram {
   long executeInsert();

   int executeUpdateDelete();
}
