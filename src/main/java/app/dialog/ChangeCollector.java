/*
 * Flow collector that starts a refresh on the controller when an emitted pair has a false flag and
 * a count other than the expected one. If that refresh suspends, it returns the coroutine
 * suspension marker so the caller suspends too.
 */
package app.dialog;

import core.CountedItem;
import kotlin.Unit;
import coroutines.ContinuationHandle;
import flows.FlowCollectorSink;
import refresh.RefreshController;
import refresh.RefreshTask;
import scopes.CoroutineRunner;
import suspension.SuspendMarker;

public final class ChangeCollector implements FlowCollectorSink {
    public final int expected;
    public final RefreshController flow;

    public ChangeCollector(int expected, RefreshController controller) {
        this.expected = expected;
        this.flow = controller;
    }

    @Override
    public Object emit(Object obj, ContinuationHandle continuation) {
        CountedItem countedItem = (CountedItem) obj;
        boolean flag = (Boolean) countedItem.second;
        Object unit = Unit.INSTANCE;
        // Example with expected 3: the pair (5, false) runs the refresh, while (3, false) and (5,
        // true) return Unit at once.
        if (!flag && ((Number) countedItem.first).intValue() != this.expected) {
            RefreshController controller = this.flow;
            Object objD = CoroutineRunner.runScoped(new RefreshTask(controller, null), continuation);
            if (objD == SuspendMarker.COROUTINE_SUSPENDED) {
                unit = objD;
            }
        }
        return unit;
    }
}
