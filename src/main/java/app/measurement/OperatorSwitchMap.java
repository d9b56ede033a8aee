/*
 * Lookup tables that map the ordinals of two enums to case numbers starting at 1, for switch
 * statements over those enums. Each array is sized to its enum's value count, and any slot left
 * unset stays 0. Each assignment sits in its own NoSuchFieldError catch, so a constant missing at
 * runtime leaves its slot 0 instead of failing class initialization.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.O0_2;
import com.google.android.gms.internal.measurement.T0_2;

public abstract class OperatorSwitchMap {
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$O0_2 = new int[O0_2.values().length];
    /**
     * Left unassigned here and filled in the static block once the first table is done.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$T0_2;

    static {
        try {
            // Example: whatever ordinal LESS_THAN has, that slot becomes 1, and a switch maps it
            // to its first case.
            $SwitchMap$com$google$android$gms$internal$measurement$O0_2[O0_2.LESS_THAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$O0_2[O0_2.GREATER_THAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$O0_2[O0_2.EQUAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$O0_2[O0_2.BETWEEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Sized from T0_2's own value count, separately from the first table.
        $SwitchMap$com$google$android$gms$internal$measurement$T0_2 = new int[T0_2.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$T0_2[T0_2.REGEXP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$T0_2[T0_2.BEGINS_WITH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$T0_2[T0_2.ENDS_WITH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$T0_2[T0_2.PARTIAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$T0_2[T0_2.EXACT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$T0_2[T0_2.IN_LIST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
