/*
 * Read-only list of exactly one element, taken from a shared array at a fixed offset.
 */
package app.ui.compose4;

public final class ArrayOffsetList extends ImmutableListBase {
  public final transient Object[] elements;
  public final transient int offset;
  public final transient int length;

  public ArrayOffsetList(Object[] elements, int offset) {
    this.elements = elements;
    this.offset = offset;
    this.length = 1;
  }

  @Override
  public int size() {
    return length;
  }

  @Override
  public Object get(int index) {
    Preconditions.checkElementIndex(index, length);
    // Index i maps to slot 2i plus offset; only index 0 passes the check, so slot offset is read,
    // and a null there throws NullPointerException.
    Object value = this.elements[index + index + this.offset];
    value.getClass();
    return value;
  }
}
