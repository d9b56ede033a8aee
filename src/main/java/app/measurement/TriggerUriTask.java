/*
 * Callable that, for one app, first prunes stored trigger URIs named in the extras, then returns
 * every remaining row of the trigger_uris table as TriggerUri objects. Pruning is driven by two
 * parallel Bundle arrays, uriSources and uriTimestamps. The query step runs whenever the feature
 * flag is on and appId is non-null, whether pruning ran, was skipped or failed. Database errors
 * are logged through the database's logger rather than thrown, and everything runs on the task
 * runner's worker thread.
 */
package app.measurement;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.t5_2;

import app.common.PhotoCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TriggerUriTask implements Callable<List<TriggerUri>> {
    private final ConfigEvent configEvent;
    private final MeasurementCore owner;
    private final Bundle extras;

    public TriggerUriTask(final MeasurementCore measurementCore, final ConfigEvent configEvent, final Bundle extras) {
        this.configEvent = configEvent;
        this.extras = extras;
        this.owner = measurementCore;
    }

    public final List<TriggerUri> call() throws Exception {

        TriggerHelper triggerHelper;
        EventDatabase database;
        MeasurementCore.getHelper(this.owner).ensureInitialized();
        triggerHelper = MeasurementCore.getHelper(this.owner);
        triggerHelper.getTaskRunner().assertWorkerThread();
        t5_2.a();
        // With the flag off for this appId, or with a null appId, the method skips to an empty
        // ArrayList without touching the database.
        if (triggerHelper.getConfigs().isFlagEnabled(this.configEvent.appId, Schedule2.TRIGGER_URI_FLAG)) {
            String str = this.configEvent.appId;
            if (str != null) {
                BaseBundle bundle = this.extras;
                if (bundle != null) {
                    int[] intArray = bundle.getIntArray("uriSources");
                    long[] longArray2 = bundle.getLongArray("uriTimestamps");

                    if (intArray != null) {
                        // Entries are paired by index, so both arrays must be the same length. A
                        // mismatch logs a warning and skips all pruning, while a missing Bundle or
                        // missing uriSources array skips it silently.
                        if (longArray2 != null && longArray2.length == intArray.length) {
                            int i = 0;
                            while (i < intArray.length) {
                                database = triggerHelper.eventDatabase;
                                TriggerHelper.checkNotNull(database);
                                int source = intArray[i];
                                long timestamp = longArray2[i];
                                PhotoCallback.checkNotEmpty(str);
                                database.assertWorkerThread();
                                database.checkOpen();
                                try {
                                    final SQLiteDatabase writableDatabase = database.getWritableDatabase();
                                    final String[] array = {str, String.valueOf(source), String.valueOf(timestamp)};
                                    // Deletes this app's rows for one source up to and including
                                    // its timestamp. For example, sources {1, 2} with timestamps
                                    // {1000, 2000} remove source 1 rows at or before 1000 and
                                    // source 2 rows at or before 2000.
                                    int deleted = writableDatabase.delete("trigger_uris", "app_id=? and source=? and timestamp_millis<=?", array);
                                    database.getLogger().debugs.logWithValues("Pruned " + deleted + " trigger URIs. appId, source, timestamp", str, source, timestamp);
                                } catch (final SQLiteException e) {
                                    // A failed delete is logged and the loop moves on to the next
                                    // pair, so one bad pair does not stop the rest.
                                    SessionLogger debugs = database.getLogger();
                                    LogEntry logEntry = SessionLogger.forAppId(str);
                                    debugs.warnings.logException(logEntry, e, "Error pruning trigger URIs. appId");
                                }
                                ++i;
                            }

                        } else {
                            triggerHelper.getLogger().warnings.log("Uri sources and timestamps do not match");
                        }
                    }
                }

                database = triggerHelper.eventDatabase;
                TriggerHelper.checkNotNull(database);
                List<TriggerUri> result = new ArrayList<>();
                PhotoCallback.checkNotEmpty(str);
                database.assertWorkerThread();
                database.checkOpen();
                try {
                    // Rows come back in rowid order. The projection order fixes the column indexes
                    // read below: 0 is the URI, 1 the timestamp and 2 the source.
                    Cursor cursor = database.getWritableDatabase().query("trigger_uris", new String[]{"trigger_uri", "timestamp_millis", "source"}, "app_id=?", new String[]{str}, null, null, "rowid", null);
                    try {
                        if (!cursor.moveToFirst()) {
                            cursor.close();
                            return result;
                        }
                        do {
                            String string = cursor.getString(0);
                            // A null stored URI becomes an empty string, so each TriggerUri gets a
                            // non-null URI.
                            if (string == null) {
                                string = "";
                            }
                            long j = cursor.getLong(1);
                            int i = cursor.getInt(2);
                            result.add(new TriggerUri(i, string, j));
                        } while (cursor.moveToNext());
                        cursor.close();
                        return result;
                    } catch (Throwable e) {
                        // The cursor is closed on both the normal and the exception path before
                        // the exception is rethrown.
                        if (cursor != null) {
                            cursor.close();
                        }
                        throw e;
                    }
                } catch (SQLiteException e) {
                    SessionLogger logger = database.getLogger();
                    LogEntry logEntry = SessionLogger.forAppId(str);
                    logger.warnings.logException(logEntry, e, "Error querying trigger uris. appId");
                    // A query failure returns an immutable empty list, unlike the mutable
                    // ArrayList returned on every other path.
                    result = Collections.emptyList();
                    return result;
                }
            }
        }

        return new ArrayList<>();
    }
}
