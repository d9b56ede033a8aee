package app.dispatch2;

/** An entry that may hold a {@link Waiter}. */
public interface PendingEntry
{
    /** Returns the waiter of this entry. */
    Waiter pollNode();

    /**
     * Registry calls pollNode only after this returns false.
     */
    boolean isEmpty();
}
