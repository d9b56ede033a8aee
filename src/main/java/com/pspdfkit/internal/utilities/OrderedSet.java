package com.pspdfkit.internal.utilities;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * OrderedSet is an implementation of List<E> that does not allow duplicate items to be inserted. If an existing item is
 * added, the old item is removed before the new item is added to the end of the list so the list is always ordered from
 * the oldest element to the newest.
 *
 * @param <E> the type of elements in the set.
 */
public class OrderedSet<E> extends ArrayList<E> implements Cloneable, Serializable {

  /**
   * Constructor for ArrayList class.
   *
   * @see ArrayList
   */
  public OrderedSet(int initialCapacity) {
    super(initialCapacity);
  }

  /**
   * Get rid of other copies of the object in the list and add the object to the end of the list so it is always at the 'top'.
   *
   * @param o Object that we want to add
   * @return true if added to the list successfully
   */
  @Override
  public boolean add(E o) {
    // When adding an existing object to the list we remove the old copy and re-add it at the end to bring it
    // back at the 'top' of the list. Remove doesn't modify the collection if the object is not found.
    super.remove(o);
    // Re-adding an existing element moves it to the end. This always returns true.
    return super.add(o);
  }

  public OrderedSet() {}
}
