/*
 * Looks up a field declared on a class by name and wraps it in a FieldAccessor.
 */
package app.ui.compose4;

import app.collect.FieldAccessor;
import java.lang.reflect.Field;

public abstract class ReflectionFields {

  public static FieldAccessor fieldOf(Class cls, String str) {
    try {
      Field declaredField = cls.getDeclaredField(str);
      FieldAccessor fieldAccessor = new FieldAccessor(declaredField, null);
      return fieldAccessor;
    } catch (NoSuchFieldException e) {
      // Only fields declared on cls itself are found; a missing one becomes an unchecked
      // AssertionError.
      throw new AssertionError(e);
    }
  }
}
