/*
 * Makes sure every persisted job is handed to the scheduler, under an outer SQLite transaction
 * that is retried while the database is locked. ensureContextsScheduled is the entry point: it
 * runs the retry loop, which opens the outer transaction and then calls the inner step. The inner
 * step reads the jobs in its own short transaction on the store's database and schedules each one
 * after that transaction closes. Both the store and the synchronization guard are cast to
 * SqliteEventStore, so both must be instances of it.
 */
package app.scheduling;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.os.SystemClock;

import jobs.PersistedJob;

import persistence.EventStore;
import persistence.SqliteEventStore;

import synchronization.SynchronizationGuard;

import time.Clock;

import java.util.concurrent.Executor;

public final class ContextScheduler {
    public final Executor executor;
    public final EventStore store;
    public final Scheduler scheduler;
    public final SynchronizationGuard clock;

    public ContextScheduler(
            Executor executor,
            EventStore store,
            Scheduler scheduler,
            SynchronizationGuard clock
    ) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
        this.clock = clock;
    }

    /**
     * This static method does no work of its own beyond starting the locked-retry path on the
     * given instance.
     */
    public static void ensureContextsScheduled(ContextScheduler contextScheduler) {
        contextScheduler.ensureContextsScheduledWithRetry();
    }

    /**
     * Jobs are loaded in a transaction that endTransaction closes in finally, even if loading
     * throws; scheduling runs only after it has closed, and each job is passed with the arguments
     * 1 and false.
     */
    private Object ensureContextsScheduledTransaction() {
        SqliteEventStore sqliteEventStore = (SqliteEventStore) this.store;
        SQLiteDatabase database = sqliteEventStore.getDatabase();
        database.beginTransaction();
        Object obj;
        try {
            obj = SqliteEventStore.loadPersistedJobs(database);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        Iterable persistedJobs = (Iterable) obj;
        for (PersistedJob persistedJob : (Iterable<PersistedJob>) persistedJobs) {
            this.scheduler.schedule(persistedJob, 1, false);
        }

        return null;
    }

    // Retries while the database is locked, until the store's lock timeout has passed.
    private void ensureContextsScheduledWithRetry() {
        // The guard is cast to SqliteEventStore and must be one; its database and clock drive the
        // retry loop.
        SqliteEventStore eventStore = (SqliteEventStore) this.clock;
        SQLiteDatabase database = eventStore.getDatabase();

        Clock clock = eventStore.clock;
        // The start time is read once, so the timeout counts from the first attempt; with start
        // 1000 and lockTimeout 5000, a locked database is retried every 50 ms until the clock
        // reads 6000.
        long currentTime = clock.getTime();
        SQLiteDatabaseLockedException exception;

        while (true) {
            try {
                SqliteEventStore.beginTransaction(database);
            } catch (SQLiteDatabaseLockedException ex) {
                exception = ex;
                Clock eventStoreClock = eventStore.clock;
                long timeout = eventStore.config.lockTimeout;
                long timeoutMillis = timeout + currentTime;

                if (eventStoreClock.getTime() < timeoutMillis) {
                    SystemClock.sleep(50);
                    continue;
                }

                // Once the deadline has passed, the lock error goes to the store's timeout handler
                // instead of another retry.
                SqliteEventStore.handleLockTimeout(exception);
            }

            // The outer transaction is marked successful only if scheduling returns normally, and
            // endTransaction in finally releases it either way.
            try {
                this.ensureContextsScheduledTransaction();

                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            break;

        }
    }

}
