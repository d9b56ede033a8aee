/*
 * Object encoder singleton whose class initialisation declares three field descriptors under the
 * default policy: logEventKey with tag 1, eventCount with tag 2 and inferenceDurationStats with
 * tag 3.
 */
package app.ui.compose4;

import java.io.IOException;

public final class LogEventStatsEncoder implements encoders.ObjectEncoder {
    /**
     * Shared instance, although the public constructor still allows others.
     */
    public static final LogEventStatsEncoder INSTANCE = new LogEventStatsEncoder();

    static {
        // Descriptors of the encoded fields; the instances are not stored.
        new encoders.FieldDescriptor("logEventKey", ops.ComposeOps.toPropertyMap(common.Clock.newMap(ProtoMessage.class, new FieldTag(1, ProtoPolicy.DEFAULT))), null);
        new encoders.FieldDescriptor("eventCount", ops.ComposeOps.toPropertyMap(common.Clock.newMap(ProtoMessage.class, new FieldTag(2, ProtoPolicy.DEFAULT))), null);
        // Tags continue in declaration order, so a new field would need the next unused number, 4.
        new encoders.FieldDescriptor("inferenceDurationStats", ops.ComposeOps.toPropertyMap(common.Clock.newMap(ProtoMessage.class, new FieldTag(3, ProtoPolicy.DEFAULT))), null);
    }

    public LogEventStatsEncoder() {
    }

    @Override // encoders.ObjectEncoder
    public void encode(Object obj, Object obj2) throws IOException {
        util.HashCombiner.check(obj);
        // The unchecked cast means a second argument of any other type raises ClassCastException.
        encoders.ObjectEncoderContext objectEncoderContext = (encoders.ObjectEncoderContext) obj2;
        throw null;
    }
}
