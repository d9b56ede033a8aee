/*
 * Iterates over a ReadOnlyCollection's items, forwarding hasNext and next while refusing removal.
 */
package app.util.collect;

import app.util.markers.ReadOnlyMarker;

import java.util.Iterator;

public final class ReadOnlyIterator implements Iterator, ReadOnlyMarker {
   public final Iterator iterator;

   public ReadOnlyIterator(ReadOnlyCollection collection) {
      super();
      this.iterator = collection.items.iterator();
   }

   @Override
   public final boolean hasNext() {
      return this.iterator.hasNext();
   }

   @Override
   public Object next() {
      // Each element is cast to Element, so an item of another type throws ClassCastException.
      return (Element)this.iterator.next();
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
