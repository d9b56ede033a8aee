/*
 * Pairs an Intent with a new k_2 completion source and handles timeouts around it. runTimeout logs
 * the intent's action as having taken too long and calls d(null) on the source. cancelTimeout
 * cancels the pending scheduled future instead.
 */
package app.messaging;

import M6.j_2;
import M6.k_2;

import android.content.Intent;
import android.util.Log;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledTask {
    public final k_2 taskCompletionSource;
    public final Intent intent;

    public ScheduledTask(Intent intent) {
        k_2 taskCompletionSource;
        taskCompletionSource = new k_2();
        this.taskCompletionSource = taskCompletionSource;
        this.intent = intent;
    }

    public static void cancelTimeout(ScheduledFuture future, j_2 task) {
        cancelScheduled(future, task);
    }

    public static void runTimeout(ScheduledTask scheduledTask) {
        scheduledTask.timeout();
    }

    private static void cancelScheduled(ScheduledFuture<?> future, j_2 task) {
        // Passing false lets a timeout that has already started finish rather than be interrupted.
        future.cancel(false);
    }

    private final void timeout() {
        Intent intent;
        intent = this.intent;
        Log.w("FirebaseMessaging", "Service took too long to process intent: " + intent.getAction() + " finishing.");
        this.taskCompletionSource.d(null);
    }
}
