/*
 * Item sequence that also offers drop, which returns another ItemSequence for a count.
 */
package sequence;

public interface DroppingSequence extends ItemSequence {
    ItemSequence drop(int count);
}
