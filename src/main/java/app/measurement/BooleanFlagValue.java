/*
 * Supplies a Boolean flag as a ValueProvider value, read again through static accessors on every
 * getValue call; the unboxing step throws NullPointerException rather than letting a null through.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.B5_2;
import com.google.android.gms.internal.measurement.y5_2;
import com.google.android.gms.internal.measurement.z5;

public final class BooleanFlagValue implements ValueProvider {
    @Override
    public final Object getValue() {
        ((B5_2) ((y5_2) z5.C.get())).getClass();
        Boolean b_2 = (Boolean) B5_2.b.a();
        b_2.booleanValue();
        return b_2;
    }
}
