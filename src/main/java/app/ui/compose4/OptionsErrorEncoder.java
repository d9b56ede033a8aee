/*
 * Singleton X7.d_2 whose static initializer builds two X7.c_2 objects, for the names options and
 * errorCode. Each gets an unmodifiable copy of a HashMap that Clock.mapOf makes from
 * ProtoMessage.class and a FieldTag with ProtoPolicy.DEFAULT.
 */
package app.ui.compose4;

import a.HashCombiner;
import B.ComposeOps;
import j1.Clock;
import java.io.IOException;
import java.util.HashMap;

public final class OptionsErrorEncoder implements X7.d_2 {
    public static final OptionsErrorEncoder INSTANCE = new OptionsErrorEncoder();

    @Override
    public final void encode(final Object obj, final Object obj2) throws IOException {
        HashCombiner.consume(obj);
        throw null;
    }

    static {
        final Class<ProtoMessage> cls = ProtoMessage.class;
        final ProtoPolicy defaults = ProtoPolicy.DEFAULT;
        // Tag numbers follow the order of the names: 1 for options and 2 for errorCode.
        final FieldTag tag = new FieldTag(1, defaults);
        final HashMap w = Clock.mapOf(cls, tag);
        new X7.c_2("options", ComposeOps.unmodifiableCopy(w), null);
        final Class<ProtoMessage> cls2 = ProtoMessage.class;
        final ProtoPolicy defaults2 = ProtoPolicy.DEFAULT;
        final FieldTag field = new FieldTag(2, defaults2);
        final HashMap w2 = Clock.mapOf(cls2, field);
        new X7.c_2("errorCode", ComposeOps.unmodifiableCopy(w2), null);
    }
}
