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
}
