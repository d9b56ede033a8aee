package app.db.sqlite;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface OpenHelperFactory {
   /**
    * Builds an OpenHelper from the given configuration.
    */
   OpenHelper create(SupportSQLiteOpenHelper.Configuration config);
}
