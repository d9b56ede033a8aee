/*
 * Accumulates elements into one ArrayList; addAll spreads arrays, collections, iterables or
 * iterators into it in order.
 */
package app.util.collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class ListBuilder {
   public final ArrayList list;

   public ListBuilder(int capacity) {
      super();
      this.list = new ArrayList(capacity);
   }

   public void add(Object element) {
      this.list.add(element);
   }

   /**
    * A null argument is ignored; any type other than those checked below throws
    * UnsupportedOperationException naming its class.
    */
   public void addAll(Object elements) {
      if (elements != null) {
         boolean isArray = elements instanceof Object[];
         ArrayList target = this.list;
         if (isArray) {
            Object[] array = (Object[])elements;
            // Empty arrays are skipped; otherwise capacity grows once before copying, so 3
            // existing elements plus a 5-element array reserve 8.
            if (array.length > 0) {
               target.ensureCapacity(target.size() + array.length);
               Collections.addAll(target, array);
            }

         } else if (elements instanceof Collection) {
            target.addAll((Collection)elements);
         } else {
            Iterator iterator;
            // Iterable is checked after Collection, so only non-Collection iterables are walked
            // element by element here.
            if (elements instanceof Iterable) {
               iterator = ((Iterable)elements).iterator();

               while(iterator.hasNext()) {
                  target.add(iterator.next());
               }
            } else {
               if (!(elements instanceof Iterator)) {
                  StringBuilder message = new StringBuilder("Don't know how to spread ");
                  message.append(elements.getClass());
                  throw new UnsupportedOperationException(message.toString());
               }

               iterator = (Iterator)elements;

               while(iterator.hasNext()) {
                  target.add(iterator.next());
               }
            }

         }
      }
   }

   /**
    * Variant 2 starts with a default-capacity list and any other value with capacity 32; the flag
    * is not used.
    */
   public ListBuilder(int variant, boolean flag) {
      ArrayList initial;
      switch(variant) {
      case 2:
         initial = new ArrayList();
         break;
      default:
         initial = new ArrayList(32);
      }

      this.list = initial;
   }
}
