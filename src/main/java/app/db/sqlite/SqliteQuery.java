/*
 * Supplies SQL text and binds its own arguments onto a SqliteProgram.
 */
package app.db.sqlite;

public interface SqliteQuery {
   void bindTo(SqliteProgram program);

   String getSql();
}
