/*
 * Drains queued items to a subscriber while honouring the demand counter and a work-in-progress
 * count on the drain object. The loop ends on cancellation, on completion once done and empty, on
 * an overflow error, or when no missed work remains. Only the cancellation and completion exits
 * dispose the resource.
 */
package app.ui.screens;

import app.disposable.Disposable;
import app.drain.DrainSubscriber;
import app.multiplex.MultiRoleHolder;

import io.reactivex.rxjava3.exceptions.MissingBackpressureException;

public abstract class QueueDrainHelper {
    public static void drainQueue(MultiRoleHolder queue, io.reactivex.rxjava3.subscribers.b_2 rawSubscriber, boolean z, Disposable disposable, DrainSubscriber drain) {
        // Starts at 1, the work unit this call owns; it is then replaced by the remaining wip
        // count.
        int i = 1;
        while (true) {
            // Read before polling, so an empty poll after done was seen means the queue held
            // nothing more when done was set.
            boolean done = drain.done;
            Object poll_2 = queue.poll();
            boolean z2 = poll_2 == null;

            if (drain.cancelled) {
                queue.clear();
                break;

            } else {
                // When done and nothing was polled, completion is signalled whichever way z is
                // set.
                if (done) {
                    if (z) {
                        if (z2) {
                            rawSubscriber.onComplete();
                            break;
                        }
                    } else if (z2) {
                        rawSubscriber.onComplete();
                        break;
                    }
                }
                if (!z2) {
                    long r6 = drain.requested.get();
                    // An item with zero demand is an overflow: the queue is cleared, the resource
                    // disposed, and MissingBackpressureException reported, all without reaching
                    // the final dispose.
                    if (r6 != 0) {
                        // Unbounded demand (Long.MAX_VALUE) is never decremented, and an item that
                        // accept rejects leaves demand unchanged.
                        if (drain.accept(rawSubscriber, poll_2) && r6 != Long.MAX_VALUE) {
                            drain.requested.addAndGet(-1);
                        }

                    } else {
                        queue.clear();
                        if (disposable != null) {
                            disposable.dispose();
                        }
                        rawSubscriber.onError(MissingBackpressureException.createDefault());
                        return;
                    }
                } else {
                    // Queue is empty: give back the missed work count and stop when none is left.
                    i = drain.wip.addAndGet(-i);
                    // For example, wip 3 with i 1 leaves 2, so the loop runs again with i 2 and
                    // stops once the next empty poll brings wip to 0.
                    if (i == 0) {
                        return;
                    }
                }
            }
        }
        // Reached only from the cancellation and completion breaks.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
