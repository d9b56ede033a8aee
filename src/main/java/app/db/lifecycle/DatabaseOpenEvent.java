package app.db.lifecycle;

/** Lifecycle stages of opening a database. */
public enum DatabaseOpenEvent {
    /**
     * Constants are listed in the order the stages happen while a database is opened.
     */
    ON_CONFIGURE,
    ON_CREATE,
    ON_UPGRADE,
    ON_DOWNGRADE,
    ON_OPEN,
}
