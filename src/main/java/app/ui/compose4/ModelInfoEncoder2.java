/*
 * Object encoder singleton whose class initialisation declares four descriptors under the default
 * policy: name, type, version and featureLevel, with tags 1 to 4 in that order. The same four
 * names appear as the first string fields of ImmutableOptions.
 */
package app.ui.compose4;

import java.io.IOException;

public final class ModelInfoEncoder2 implements encoders.ObjectEncoder {
    /**
     * Shared instance, although the public constructor still allows others.
     */
    public static final ModelInfoEncoder2 INSTANCE = new ModelInfoEncoder2();

    static {
        // Descriptors of the encoded fields; the instances are not stored.
        new encoders.FieldDescriptor("name", ops.ComposeOps.toPropertyMap(common.Clock.newMap(ProtoMessage.class, new FieldTag(1, ProtoPolicy.DEFAULT))), null);
        new encoders.FieldDescriptor("type", ops.ComposeOps.toPropertyMap(common.Clock.newMap(ProtoMessage.class, new FieldTag(2, ProtoPolicy.DEFAULT))), null);
        new encoders.FieldDescriptor("version", ops.ComposeOps.toPropertyMap(common.Clock.newMap(ProtoMessage.class, new FieldTag(3, ProtoPolicy.DEFAULT))), null);
        // Tags run 1 to 4 in declaration order, so the next field would take tag 5.
        new encoders.FieldDescriptor("featureLevel", ops.ComposeOps.toPropertyMap(common.Clock.newMap(ProtoMessage.class, new FieldTag(4, ProtoPolicy.DEFAULT))), null);
    }

    public ModelInfoEncoder2() {
    }

    @Override // encoders.ObjectEncoder
    public void encode(Object obj, Object obj2) throws IOException {
        util.HashCombiner.check(obj);
        // The unchecked cast means a second argument of any other type raises ClassCastException.
        encoders.ObjectEncoderContext objectEncoderContext = (encoders.ObjectEncoderContext) obj2;
        throw null;
    }
}
