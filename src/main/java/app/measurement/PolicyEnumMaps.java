/*
 * Lookup table that turns each ConsentState ordinal into a switch case number: UNINITIALIZED 1,
 * POLICY 2, DENIED 3, GRANTED 4. Each slot is set in its own try, so a missing constant leaves 0
 * instead of failing class loading.
 */
package app.measurement;

public abstract class PolicyEnumMaps {
    public static final int[] $SwitchMap$app$measurement$ConsentState = new int[ConsentState.values().length];

    static {
        try {
            $SwitchMap$app$measurement$ConsentState[ConsentState.UNINITIALIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$measurement$ConsentState[ConsentState.POLICY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$measurement$ConsentState[ConsentState.DENIED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$measurement$ConsentState[ConsentState.GRANTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
