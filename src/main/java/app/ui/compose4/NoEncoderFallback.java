/*
 * Singleton encoder that EncoderRegistry uses as its fallback. Each encode call fails with an
 * EncodingException naming the value's class.
 */
package app.ui.compose4;

import com.google.firebase.encoders.EncodingException;

public final class NoEncoderFallback implements encoders.ObjectEncoder {
    public static final NoEncoderFallback INSTANCE = new NoEncoderFallback();

    /**
     * The private constructor leaves INSTANCE as the only instance created by normal code.
     */
    private NoEncoderFallback() {
    }

    @Override // encoders.ObjectEncoder
    public void encode(Object obj, Object obj2) {
        encoders.ObjectEncoderContext objectEncoderContext = (encoders.ObjectEncoderContext) obj2;
        NoEncoderFallback noEncoderFallback = EncoderRegistry.DEFAULT_FALLBACK;
        // For an Integer the message reads "Couldn't find encoder for type java.lang.Integer".
        // Anonymous and local classes have no canonical name, so String.valueOf yields "null"
        // there. A null value raises NullPointerException at getClass instead.
        throw new EncodingException("Couldn't find encoder for type ".concat(String.valueOf(obj.getClass().getCanonicalName())));
    }
}
