/*
 * Sums element hash codes as Set.hashCode defines, with nulls counting 0 and int overflow
 * wrapping.
 */
package app.ui.compose4;

import java.util.Set;

public abstract class SetHashCodes {

  public static int sumHashCodes(Set<?> set) {
    int sum = 0;
    for (Object obj : set) {
      sum = (int) (sum + (obj != null ? obj.hashCode() : 0));
    }

    return sum;
  }
}
