package app.dispatch2;

import java.util.ArrayList;

import common.ArgChecks;

/** Per-thread list of {@link Waiter} instances, created with room for three entries. */
public final class ThreadLocalArrayList extends ThreadLocal<ArrayList<Waiter>> {
    private static final int initialArraySize = 3;

    @Override
    public ArrayList<Waiter> initialValue() {
        ArgChecks.checkNonNegative(initialArraySize, "initialArraySize");
        // Each thread gets its own list on its first get(), with room for three waiters before it
        // grows.
        return new ArrayList<>(initialArraySize);
    }
}
