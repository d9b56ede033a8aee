/*
 * Returns a padding object kept in the composer and rebuilt only when one of the four dp values
 * differs from what the composer last saw.
 */
package app.ui.compose4;

public abstract class PaddingDefaults {
    public static l0.u1_2 rememberPaddingValues(float dp, float dp2, float dp3, float dp4, o0.p_2 composer, int param) {
        float result;
        float result2;
        float result3;
        float result4;
        // Each bit of param swaps in a default for one argument: bit 1 gives 6, bit 2 gives 12,
        // bits 4 and 8 give 8. For example, param 5 yields (6, dp2, 8, dp4).
        if ((param & 1) != 0) {
            result = 6 /* dp */;
        } else {
            result = dp;
        }
        if ((param & 2) != 0) {
            result2 = 12 /* dp */;
        } else {
            result2 = dp2;
        }
        if ((param & 4) != 0) {
            result3 = 8 /* dp */;
        } else {
            result3 = dp3;
        }
        if ((param & 8) != 0) {
            result4 = 8 /* dp */;
        } else {
            result4 = dp4;
        }
        o0.w_2 composerImpl = (o0.w_2) composer;
        composerImpl.W(380403812);
        boolean changed = false;
        Object[] keys = {q1.i.box_impl(result), q1.i.box_impl(result2), q1.i.box_impl(result3), q1.i.box_impl(result4)};
        composerImpl.W(-568225417);
        // The loop calls g for all four keys on every pass, so each value is compared even after
        // one reports a change.
        for (int i = 0; i < 4; i++) {
            changed |= composerImpl.g(keys[i]);
        }

        l0.u1_2 paddingValues;
        Object value = composerImpl.K();
        // A new l0.u1_2 is built and stored through i0 when any g call returned true or K returned
        // o0.o_2.a; otherwise the stored object is reused.
        if (changed || value == o0.o_2.a) {
            value = new l0.u1_2(result, result2, result3, result4, null);
            composerImpl.i0(value);
        }
        paddingValues = (l0.u1_2) value;
        // The two t(false) calls pair with the two W calls above, in reverse order.
        composerImpl.t(false);
        composerImpl.t(false);
        return paddingValues;
    }
}
