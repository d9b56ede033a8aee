/*
 * Keeps two maps from a class to its encoder: one for object encoders and one for value encoders.
 * It also holds a fixed fallback, the NoEncoderFallback singleton. Registering a class in one map
 * removes it from the other, so through these methods a class sits in at most one map.
 */
package app.ui.compose4;

import java.util.HashMap;

public final class EncoderRegistry implements encoderconfig.EncoderConfig {
    public static final NoEncoderFallback DEFAULT_FALLBACK = NoEncoderFallback.INSTANCE;
    /**
     * Raw map keyed by Class, holding object encoders.
     */
    public final HashMap encoders;
    public final NoEncoderFallback fallbackEncoder;
    public final HashMap valueEncoders;

    public EncoderRegistry() {
        HashMap hashMap = new HashMap();
        this.encoders = hashMap;
        HashMap hashMap2 = new HashMap();
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = DEFAULT_FALLBACK;
    }

    @Override // encoderconfig.EncoderConfig
    public encoderconfig.EncoderConfig registerEncoder(Class cls, encoders.ObjectEncoder objectEncoder) {
        this.encoders.put(cls, objectEncoder);
        // Clearing the other map means a later registration of either kind replaces any earlier
        // one for the same class.
        this.valueEncoders.remove(cls);
        // Returning this lets registrations be chained.
        return this;
    }

    public encoderconfig.EncoderConfig registerEncoder(Class cls, encoders.ValueEncoder valueEncoder) {
        this.valueEncoders.put(cls, valueEncoder);
        this.encoders.remove(cls);
        return this;
    }
}
