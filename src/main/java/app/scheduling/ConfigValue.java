/*
 * Immutable value holding a delay, a maximum allowed delay and a set of flags, with value equality
 * and a matching hash over all three fields.
 */
package app.scheduling;

import java.util.Set;

public final class ConfigValue {

    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public ConfigValue(long delta, long maxAllowedDelay, Set flags, ConfigValueMarker $constructor_marker) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ConfigValue)) {
            return false;
        } else {
            ConfigValue otherConfigValue = (ConfigValue) other;

            if (this.delta != otherConfigValue.delta) {
                return false;
            } else if (this.maxAllowedDelay != otherConfigValue.maxAllowedDelay) {
                return false;
            } else {
                return this.flags.equals(otherConfigValue.flags);
            }
        }
    }

    @Override
    public final int hashCode() {
        long deltaHashCode = delta;
        long maxAllowedDelayHashCode = maxAllowedDelay;
        // Each long is folded to an int by XORing its high and low 32 bits, then the three parts
        // are mixed with the multiplier 1000003; because equals compares the same three fields,
        // equal values always hash alike.
        return ((((int) (deltaHashCode ^ deltaHashCode >>> 32) ^ 1000003) *
                1000003 ^ (int) (maxAllowedDelayHashCode >>> 32 ^ maxAllowedDelayHashCode)) *
                1000003 ^ flags.hashCode());
    }

    @Override
    public final String toString() {
        return ("ConfigValue{delta=" + this.delta + ", maxAllowedDelay=" + this.maxAllowedDelay + ", flags=" + this.flags + '}');
    }
}
