/*
 * Singleton X7.d_2 encoder whose static initializer builds two field descriptors, detectorOptions
 * tagged 1 and errorCode tagged 2.
 */
package app.ui.compose4;

import java.io.IOException;
import java.util.HashMap;

public final class DetectorEventEncoder implements X7.d_2 {
    public static final DetectorEventEncoder INSTANCE = new DetectorEventEncoder();

    static {
        // Each tag number under ProtoPolicy.DEFAULT goes through j1.x_2.w with
        // InferenceEvent.class, and B.h_2.s of that map feeds the descriptor.
        FieldTag tag1 = new FieldTag(1, ProtoPolicy.DEFAULT);
        HashMap annotations1 = j1.x_2.w(InferenceEvent.class, tag1);
        new X7.c_2("detectorOptions", B.h_2.s(annotations1), null);

        FieldTag tag2 = new FieldTag(2, ProtoPolicy.DEFAULT);
        HashMap annotations2 = j1.x_2.w(InferenceEvent.class, tag2);
        new X7.c_2("errorCode", B.h_2.s(annotations2), null);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        a.a_2.z(value);
        X7.e_2 valueEncoderContext = (X7.e_2) context;
        throw null;
    }
}
