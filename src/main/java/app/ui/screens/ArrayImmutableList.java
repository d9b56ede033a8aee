/*
 * Immutable list over the first length slots of an object array. It exposes that array and its
 * start and end bounds to ImmutableListBase, so bulk copying can work on the raw array instead of
 * calling get once per element.
 */
package app.ui.screens;

import app.ui.compose4.IndexChecks;

public final class ArrayImmutableList extends ImmutableListBase {
    /**
     * Shared empty instance, backed by a zero-length array with length 0.
     */
    public static final ArrayImmutableList EMPTY = new ArrayImmutableList(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int length;

    public ArrayImmutableList(Object[] objArr, int i) {
        this.elements = objArr;
        this.length = i;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        // The destination must hold at least length slots, or System.arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(this.elements, 0, objArr, 0, this.length);
        return this.length + 0;
    }

    @Override
    public final int internalArrayEnd() {
        return this.length;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkIndex(i, this.length);
        Object obj = this.elements[i];
        // Dereferencing the element makes a null slot throw NullPointerException instead of being
        // returned.
        obj.getClass();
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
