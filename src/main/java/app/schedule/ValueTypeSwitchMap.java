/*
 * Maps each ValueType ordinal to a switch case label: Float to 1, Int to 2, Uint to 3, while
 * String and Boolean stay 0 and so take a default branch.
 */
package app.schedule;

public abstract class ValueTypeSwitchMap {
    // Case labels for switches over ValueType, indexed by ordinal.
    public static final int[] $SwitchMap$app$schedule$ValueType;

    static {
        int[] map = new int[ValueType.values().length];
        // Each store is guarded so that a constant missing at run time leaves its slot at 0
        // instead of failing class initialisation.
        try {
            map[ValueType.Float.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ValueType.Int.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ValueType.Uint.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$schedule$ValueType = map;
    }
}
