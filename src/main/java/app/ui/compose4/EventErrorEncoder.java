/*
 * Object encoder singleton that declares the same descriptors as ErrorEventEncoder: eventType with
 * tag 1 and errorCode with tag 2, both under the default policy.
 */
package app.ui.compose4;

import java.io.IOException;

public final class EventErrorEncoder implements encoders.ObjectEncoder {
    /**
     * Shared instance, although the public constructor still allows others.
     */
    public static final EventErrorEncoder INSTANCE = new EventErrorEncoder();

    static {
        // Descriptors of the encoded fields; the instances are not stored.
        new encoders.FieldDescriptor("eventType", ops.ComposeOps.toPropertyMap(common.Clock.newMap(ProtoMessage.class, new FieldTag(1, ProtoPolicy.DEFAULT))), null);
        new encoders.FieldDescriptor("errorCode", ops.ComposeOps.toPropertyMap(common.Clock.newMap(ProtoMessage.class, new FieldTag(2, ProtoPolicy.DEFAULT))), null);
    }

    public EventErrorEncoder() {
    }

    @Override // encoders.ObjectEncoder
    public void encode(Object obj, Object obj2) throws IOException {
        util.HashCombiner.check(obj);
        // Casting the second argument means any non-context value raises ClassCastException.
        encoders.ObjectEncoderContext objectEncoderContext = (encoders.ObjectEncoderContext) obj2;
        throw null;
    }
}
