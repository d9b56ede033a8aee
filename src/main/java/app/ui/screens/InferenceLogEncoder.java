/*
 * Singleton encoder whose class initialization builds three field descriptors tagged 1 to 3. Its
 * encode method checks the value, then requires the second argument to be a ValueEncoderContext.
 */
package app.ui.screens;

import app.builders.ComposeOps;
import app.collections.Clock;
import app.common.HashCombiner;
import app.encoding.FieldDescriptor;
import app.encoding.ProtoEncoder;
import app.encoding.ValueEncoderContext;

import java.io.IOException;
import java.util.HashMap;

public final class InferenceLogEncoder implements ProtoEncoder {
    public static final InferenceLogEncoder INSTANCE = new InferenceLogEncoder();

    static {
        // Each descriptor pairs a field name with an annotation map keyed by ProtoField, holding a
        // DialogMessage with the tag number and RealmObjectContext.DEFAULT.
        HashMap map = Clock.mapOf(ProtoField.class, new DialogMessage(1, RealmObjectContext.DEFAULT));
        new FieldDescriptor("inferenceCommonLogEvent", ComposeOps.build(map), null);
        HashMap map1 = Clock.mapOf(ProtoField.class, new DialogMessage(2, RealmObjectContext.DEFAULT));
        new FieldDescriptor("options", ComposeOps.build(map1), null);
        HashMap map2 = Clock.mapOf(ProtoField.class, new DialogMessage(3, RealmObjectContext.DEFAULT));
        new FieldDescriptor("imageInfo", ComposeOps.build(map2), null);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        HashCombiner.check(obj);
        // A context of any other type fails here with ClassCastException.
        ValueEncoderContext valueEncoderContext = (ValueEncoderContext) obj2;
        throw null;
    }
}
