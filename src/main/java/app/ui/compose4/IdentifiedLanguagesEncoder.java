/*
 * Singleton X7.d_2 encoder with one field descriptor, identifiedLanguages, tagged 1.
 */
package app.ui.compose4;

import java.io.IOException;
import java.util.HashMap;

public final class IdentifiedLanguagesEncoder implements X7.d_2 {
    public static final IdentifiedLanguagesEncoder INSTANCE = new IdentifiedLanguagesEncoder();

    static {
        // The tag under ProtoPolicy.DEFAULT passes through j1.x_2.w with InferenceEvent.class and
        // B.h_2.s before reaching the descriptor.
        FieldTag tag1 = new FieldTag(1, ProtoPolicy.DEFAULT);
        HashMap annotations1 = j1.x_2.w(InferenceEvent.class, tag1);
        new X7.c_2("identifiedLanguages", B.h_2.s(annotations1), null);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        a.a_2.z(value);
        X7.e_2 valueEncoderContext = (X7.e_2) context;
        throw null;
    }
}
