/*
 * Singleton encoder whose class initialization builds four field descriptors tagged 1 to 4. Its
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

public final class FolderModelMapIdField implements ProtoEncoder {
    public static final FolderModelMapIdField INSTANCE = new FolderModelMapIdField();

    static {
        // Each descriptor pairs a field name with an annotation map keyed by ProtoField, holding a
        // DialogMessage with the tag number and RealmObjectContext.DEFAULT. Tags follow
        // declaration order, so callingSource is 1 and errorCode is 4.
        HashMap map = Clock.mapOf(ProtoField.class, new DialogMessage(1, RealmObjectContext.DEFAULT));
        new FieldDescriptor("callingSource", ComposeOps.build(map), null);
        HashMap map1 = Clock.mapOf(ProtoField.class, new DialogMessage(2, RealmObjectContext.DEFAULT));
        new FieldDescriptor("supportedFormats", ComposeOps.build(map1), null);
        HashMap map2 = Clock.mapOf(ProtoField.class, new DialogMessage(3, RealmObjectContext.DEFAULT));
        new FieldDescriptor("durationMs", ComposeOps.build(map2), null);
        HashMap map3 = Clock.mapOf(ProtoField.class, new DialogMessage(4, RealmObjectContext.DEFAULT));
        new FieldDescriptor("errorCode", ComposeOps.build(map3), null);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        HashCombiner.check(obj);
        // A context of any other type fails here with ClassCastException.
        ValueEncoderContext valueEncoderContext = (ValueEncoderContext) obj2;
        throw null;
    }
}
