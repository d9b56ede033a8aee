/*
 * Flow collector that, for each emitted Schedule, calls the activity's onScheduleChanged only
 * while scheduleUpdatesEnabled is set; the emitted value is cast but not passed on.
 */
package app.pdf.listeners;

import com.alritor.crewtracksandroid.activities.AlritorActivity;
import com.alritor.crewtracksandroid.models.Schedule;

import kotlin.coroutines.Continuation;
import coroutines.flow.FlowCollectorSink;
import kotlin.Unit;

public final class ScheduleCollector implements FlowCollectorSink {
    public final AlritorActivity activity;

    public ScheduleCollector(AlritorActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Schedule schedule = (Schedule) value;
        AlritorActivity activity = this.activity;
        // The flag is read on every emission, so a change to it takes effect from the next value.
        if (activity.scheduleUpdatesEnabled) {
            activity.onScheduleChanged();
        }
        return Unit.INSTANCE;
    }
}
