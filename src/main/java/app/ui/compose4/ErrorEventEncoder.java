/*
 * Object encoder singleton whose class initialisation builds field descriptors. It declares
 * eventType with tag 1 and errorCode with tag 2, both under the default policy.
 */
package app.ui.compose4;

import java.io.IOException;

public final class ErrorEventEncoder implements encoders.ObjectEncoder {
    /**
     * Shared instance, although the public constructor still allows others.
     */
    public static final ErrorEventEncoder INSTANCE = new ErrorEventEncoder();

    static {
        // Descriptors of the encoded fields; the instances are not stored.
        new encoders.FieldDescriptor("eventType", ops.ComposeOps.toPropertyMap(common.Clock.newMap(ProtoMessage.class, new FieldTag(1, ProtoPolicy.DEFAULT))), null);
        new encoders.FieldDescriptor("errorCode", ops.ComposeOps.toPropertyMap(common.Clock.newMap(ProtoMessage.class, new FieldTag(2, ProtoPolicy.DEFAULT))), null);
    }

    public ErrorEventEncoder() {
    }

    @Override // encoders.ObjectEncoder
    public void encode(Object obj, Object obj2) throws IOException {
        util.HashCombiner.check(obj);
        // The context argument is cast unchecked, so passing any other type raises
        // ClassCastException.
        encoders.ObjectEncoderContext objectEncoderContext = (encoders.ObjectEncoderContext) obj2;
        throw null;
    }
}
