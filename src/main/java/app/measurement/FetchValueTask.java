/*
 * Callable that initializes the owner's helper, then looks up key in its event database and
 * returns the stored string. Initialization runs before the database field is read, and a null
 * database fails checkNotNull.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class FetchValueTask implements Callable<String> {

    public final String key;
    public final MeasurementCore owner;

    public FetchValueTask(final MeasurementCore measurementCore, final String string) {
        this.key = string;
        this.owner = measurementCore;
    }

    public final String call() throws Exception {
        MeasurementCore.getHelper(this.owner).ensureInitialized();
        EventDatabase eventDatabase = MeasurementCore.getHelper(this.owner).eventDatabase;
        TriggerHelper.checkNotNull(eventDatabase);
        return eventDatabase.fetchValue(this.key);
    }
}
