/*
 * Minimal sequence contract: anything that can hand out an Iterator of items.
 */
package sequence;

import java.util.Iterator;

public interface ItemSequence {
    Iterator iterator();
}
