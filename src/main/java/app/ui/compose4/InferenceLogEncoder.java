/*
 * Singleton X7.d_2 whose static initializer first creates INSTANCE and then builds three X7.c_2
 * objects, for inferenceCommonLogEvent, imageInfo and detectorOptions. Each gets an unmodifiable
 * copy of a HashMap that Clock.mapOf makes from ProtoMessage.class and a FieldTag with
 * ProtoPolicy.DEFAULT.
 */
package app.ui.compose4;

import a.HashCombiner;
import B.ComposeOps;
import j1.Clock;
import java.io.IOException;
import java.util.HashMap;

public final class InferenceLogEncoder implements X7.d_2
{
    public static final InferenceLogEncoder INSTANCE;
    
    static {
        INSTANCE = new InferenceLogEncoder();
        Class<ProtoMessage> type = ProtoMessage.class;
        final ProtoPolicy aDefault = ProtoPolicy.DEFAULT;
        // Tags run 1, 2 and 3 in the same order as the names, and the local type is reused for
        // each.
        final FieldTag tag = new FieldTag(1, aDefault);
        final HashMap w = Clock.mapOf(type, tag);
        new X7.c_2("inferenceCommonLogEvent", ComposeOps.unmodifiableCopy(w), null);
        type = ProtoMessage.class;
        final ProtoPolicy aDefault2 = ProtoPolicy.DEFAULT;
        final FieldTag field = new FieldTag(2, aDefault2);
        final HashMap w2 = Clock.mapOf(type, field);
        new X7.c_2("imageInfo", ComposeOps.unmodifiableCopy(w2), null);
        type = ProtoMessage.class;
        final ProtoPolicy aDefault3 = ProtoPolicy.DEFAULT;
        final FieldTag field2 = new FieldTag(3, aDefault3);
        final HashMap w3 = Clock.mapOf(type, field2);
        new X7.c_2("detectorOptions", ComposeOps.unmodifiableCopy(w3), null);
    }
    
    @Override
    public final void encode(final Object obj, final Object obj2) throws IOException {
        HashCombiner.consume(obj);
        throw null;
    }
}
