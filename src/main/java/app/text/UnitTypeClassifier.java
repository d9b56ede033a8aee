package app.text;

import geometry.TextUnits;
import geometry.UnitConstants;

/**
 * The class is abstract, so it cannot be instantiated directly; its members are all static.
 */
public abstract class UnitTypeClassifier {
    private static void spanVerticalAlignAnnotations(int alignment) { }
    // Returns 0 for an Sp unit, 1 for an Em unit and 2 for anything else.
    public static final int classifyUnit(long x) {
      long y = TextUnits.getType(x);
      return UnitConstants.isEqual(y, UnitConstants.Sp) ? 0 : (UnitConstants.isEqual(y, UnitConstants.Em) ? 1 : 2);
    }
   private static void spanUnitAnnotations(long value) { }
}
