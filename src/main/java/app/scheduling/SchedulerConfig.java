/*
 * Holds a clock and a map from TransportContext to ConfigValue, and computes a backoff delay for a
 * context; equality and hash cover both the clock and the map.
 */
package app.scheduling;

import java.util.HashMap;
import java.util.Map;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.time.Clock;

public final class SchedulerConfig {

    public final Clock clock;
    public final Map values;

    public SchedulerConfig(Clock clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    /**
     * The context must have an entry in the map, or reading delta throws NullPointerException. The
     * delay grows by a factor of 3 per event, is at least the time left until the given instant,
     * and is capped at maxAllowedDelay.
     */
    public final long calculateDelay(TransportContext context, long flags, int eventCount) {
        long clockAtLastSchedule = flags - clock.getTime();
        ConfigValue value = (ConfigValue) this.values.get(context);
        long init = value.delta;
        // With delta 1000 and eventCount 2, the multiplier is log 10000 / log 1000, about 1.33,
        // giving about 4000; with eventCount 1, log 0 is negative infinity, the multiplier becomes
        // -0.0, Math.max raises it to 1, and the result is delta itself.
        double multiplier = Math.log((double) 10000) / Math.log((double) ((init > 1 ? init : 2) * (eventCount - 1)));
        double numPow = Math.pow((double) 3, eventCount - 1) * (double) init * Math.max((double) 1, multiplier);
        long curClockAtNextSchedule = (long) numPow;
        long newTimeCalculation = Math.max(curClockAtNextSchedule, clockAtLastSchedule);
        return Math.min(newTimeCalculation, value.maxAllowedDelay);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof SchedulerConfig) {
            Clock otherClock = ((SchedulerConfig) other).clock;
            return !this.clock.equals(otherClock) ? false : this.values.equals(((SchedulerConfig) other).values);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return (1000003 * (this.clock.hashCode() ^ 1000003) ^ this.values.hashCode());
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + '}';
    }
}
