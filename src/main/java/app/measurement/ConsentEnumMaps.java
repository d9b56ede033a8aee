/*
 * Builds three lookup tables that turn enum ordinals into small case numbers for switch
 * statements: one for grant states, one for storage and ad consent categories, and one for log
 * levels. Each table is sized to its enum's constant count and filled in the static initializer,
 * so it is ready before any switch consults it. A slot that is never set reads as 0, which matches
 * no case.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.L5_2;
import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.e1_2;

public abstract class ConsentEnumMaps {
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$d1_2 = new int[d1_2.values().length];
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$e1_2;
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$L5_2;

    static {
        // Each assignment sits in its own try, so a constant absent from the enum at run time
        // (NoSuchFieldError) skips only that slot instead of failing class initialization.
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$d1_2[d1_2.DENIED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$d1_2[d1_2.GRANTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The case numbers do not depend on ordinals; for example, AD_PERSONALIZATION maps to 4
        // wherever it sits in its enum.
        $SwitchMap$com$google$android$gms$internal$measurement$e1_2 = new int[e1_2.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$e1_2[e1_2.AD_STORAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$e1_2[e1_2.ANALYTICS_STORAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$e1_2[e1_2.AD_USER_DATA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$e1_2[e1_2.AD_PERSONALIZATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$android$gms$internal$measurement$L5_2 = new int[L5_2.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$L5_2[L5_2.DEBUG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$L5_2[L5_2.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$L5_2[L5_2.WARN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$L5_2[L5_2.VERBOSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
