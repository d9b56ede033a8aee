/*
 * Yields the keys of a SparseIntArray or the elements of an IntArray as ints. Each constructor
 * fixes kind, and position counts reads against the source's size.
 */
package app.pool

import android.util.SparseIntArray
import java.util.NoSuchElementException

// iterates the keys of a SparseIntArray (kind 0) or the values of an int array (kind 1)
public class IntArrayIterator : IntIterator {

    constructor(array: SparseIntArray) : super() {
        source = array
        kind = 0
    }

    constructor(array: IntArray) : super() {
        source = array
        kind = 1
    }

    override fun nextInt() : Int {
        when (kind) {
            0 -> return (source as SparseIntArray).keyAt(position++);
            else -> try {
                return (source as IntArray)[position++];
            }
            catch (iae: ArrayIndexOutOfBoundsException) {
                // position++ ran before the failed read, so this line restores it: with size 3, a
                // fourth call reads index 3, throws, and leaves position at 3.
                position--;
                throw NoSuchElementException(iae.message);
            }
        }
    }

    override fun hasNext() : Boolean {
        when (kind) {
            0 -> return (position < (source as SparseIntArray).size());
            else -> return (position < (source as IntArray).size);
        }
    }

    val kind: Int
    val source: Cloneable
    var position = 0
}
