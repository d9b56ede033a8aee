package app.ui.compose2;

/**
 * Immutable holder of a value plus two ints.
 */
public final class TypedTriple {
   public final int first;
   public final int second;
   public final Object value;

   public TypedTriple(Object value, int first, int second) {
      this.value = value;
      this.first = first;
      this.second = second;
   }

   /** The value, as the span list reads it (x, y, z: the span, its start and its end). */
   public Object getX() { return value; }

   public int getY() { return first; }

   public int getZ() { return second; }
}
