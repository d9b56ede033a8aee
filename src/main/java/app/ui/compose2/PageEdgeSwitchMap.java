/*
 * Maps PageEdge ordinals to switch case numbers, Top to 1 and Bottom to 2, in an array filled once
 * at class load. A constant that is missing is caught, and its slot stays 0.
 */
package app.ui.compose2;

public abstract class PageEdgeSwitchMap {
   public static final int[] $SwitchMap$app$ui$compose2$PageEdge;

   static {
      int[] ordinals = new int[PageEdge.values().length];
      try {
         ordinals[PageEdge.Top.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[PageEdge.Bottom.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$compose2$PageEdge = ordinals;
   }
}
