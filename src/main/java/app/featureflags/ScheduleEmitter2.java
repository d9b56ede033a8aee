/*
 * A flow collector that casts each emitted value to Schedule and passes it to a callback; it never
 * suspends and returns Unit after the callback.
 */
package app.featureflags;

import com.alritor.crewtracksandroid.models.Schedule;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

public final class ScheduleEmitter2 implements FlowCollector {
    public final Function1<? super Schedule, Unit> onSchedule;

    public ScheduleEmitter2(Function1<? super Schedule, Unit> onSchedule) {
        this.onSchedule = onSchedule;
    }

    public Object emit(Object value, Continuation $completion) {
        // A value of any other type throws ClassCastException here.
        Schedule schedule = (Schedule)value;
        this.onSchedule.invoke(schedule);
        return Unit.INSTANCE;
    }
}
