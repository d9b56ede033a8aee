// Stand-in for Realm Java's io.realm.RealmConfiguration (in-memory Realm engine stand-in):
// a configuration names one in-memory store, kept for the life of the process.
package io.realm;

public class RealmConfiguration {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final String name;
    private final boolean allowQueriesOnUiThread;
    private final boolean allowWritesOnUiThread;

    RealmConfiguration(String name, boolean allowQueriesOnUiThread, boolean allowWritesOnUiThread) {
        this.name = name;
        this.allowQueriesOnUiThread = allowQueriesOnUiThread;
        this.allowWritesOnUiThread = allowWritesOnUiThread;
    }

    public String getRealmFileName() { return name; }

    public String getPath() { return "memory:/" + name; }

    /** The asset file a Realm file is first copied from (the project's io.realm b0_2 reads it); the in-memory store has none. */
    public final String d = null;

    /** The in-memory store uses no mediator (the project's io.realm RealmAny holders ask for it). */
    public io.realm.internal.RealmProxyMediator getSchemaMediator() { return null; }

    public boolean isAllowQueriesOnUiThread() { return allowQueriesOnUiThread; }

    public boolean isAllowWritesOnUiThread() { return allowWritesOnUiThread; }

    @Override
    public boolean equals(Object o) {
        return o instanceof RealmConfiguration && ((RealmConfiguration) o).name.equals(name);
    }

    @Override
    public int hashCode() { return name.hashCode(); }

    @Override
    public String toString() { return "RealmConfiguration(" + name + ")"; }

    public static class Builder {
        private String name = DEFAULT_REALM_NAME;
        private boolean allowQueriesOnUiThread = true;
        private boolean allowWritesOnUiThread = false;

        public Builder() {}

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) throw new IllegalArgumentException("A non-empty filename must be provided");
            this.name = filename;
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allow) { this.allowQueriesOnUiThread = allow; return this; }

        public Builder allowWritesOnUiThread(boolean allow) { this.allowWritesOnUiThread = allow; return this; }

        public RealmConfiguration build() {
            return new RealmConfiguration(name, allowQueriesOnUiThread, allowWritesOnUiThread);
        }
    }
}
