package app.db.sqlite;

public interface OpenHelperFactory {
   /**
    * Builds an OpenHelper from the given DateFieldRef configuration.
    */
   OpenHelper create(DateFieldRef config);
}
