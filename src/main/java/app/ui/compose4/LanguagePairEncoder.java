/*
 * Object encoder singleton whose class initialisation declares sourceLanguage with tag 1 and
 * targetLanguage with tag 2, both under the default policy.
 */
package app.ui.compose4;

import java.io.IOException;

public final class LanguagePairEncoder implements encoders.ObjectEncoder {
    /**
     * Shared instance, although the public constructor still allows others.
     */
    public static final LanguagePairEncoder INSTANCE = new LanguagePairEncoder();

    static {
        // Descriptors of the encoded fields; the instances are not stored.
        new encoders.FieldDescriptor("sourceLanguage", ops.ComposeOps.toPropertyMap(common.Clock.newMap(ProtoMessage.class, new FieldTag(1, ProtoPolicy.DEFAULT))), null);
        new encoders.FieldDescriptor("targetLanguage", ops.ComposeOps.toPropertyMap(common.Clock.newMap(ProtoMessage.class, new FieldTag(2, ProtoPolicy.DEFAULT))), null);
    }

    public LanguagePairEncoder() {
    }

    @Override // encoders.ObjectEncoder
    public void encode(Object obj, Object obj2) throws IOException {
        util.HashCombiner.check(obj);
        // The unchecked cast means a second argument of any other type raises ClassCastException.
        encoders.ObjectEncoderContext objectEncoderContext = (encoders.ObjectEncoderContext) obj2;
        throw null;
    }
}
