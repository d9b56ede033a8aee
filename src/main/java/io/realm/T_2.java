/*
 * Wraps a non-null RealmChangeListener so it can be stored and matched as an F0_2. Two wrappers
 * are equal only when they hold the very same listener instance, and the hash comes from that
 * listener, so equal wrappers always hash alike.
 */
package io.realm;

public final class T_2 implements F0_2 {
    public final RealmChangeListener a;

    public T_2(RealmChangeListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        this.a = listener;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof T_2) {
            RealmChangeListener otherListener = ((T_2) object).a;
            if (this.a == otherListener) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }
}
