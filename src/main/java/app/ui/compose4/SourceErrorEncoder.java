/*
 * Protobuf encoder singleton for a message with source at tag 1 and errorCode at tag 2.
 */
package app.ui.compose4;

import app.compose.ComposeOps;
import app.encoders.FieldDescriptor;
import app.encoders.ProtoEncoder;
import app.encoders.ValueEncoderContext;
import app.runtime.Checks;
import app.util.Clock;
import java.io.IOException;

public final class SourceErrorEncoder implements ProtoEncoder {

    public static final SourceErrorEncoder INSTANCE = new SourceErrorEncoder();

    static {
        // Each descriptor's metadata is a FieldTag with the field number and default policy, keyed
        // by ProtoMessage.class via Clock.tagMap and converted by ComposeOps.toMetadata.
        var tag1 = new FieldTag(1, ProtoPolicy.DEFAULT);
        new FieldDescriptor("source",
                ComposeOps.toMetadata(Clock.tagMap(ProtoMessage.class, tag1)), null);

        var tag2 = new FieldTag(2, ProtoPolicy.DEFAULT);
        new FieldDescriptor("errorCode",
                ComposeOps.toMetadata(Clock.tagMap(ProtoMessage.class, tag2)), null);
    }

    @Override
    public void encode(Object obj, Object ctx) throws IOException {
        // A null message fails here.
        Checks.requireNonNull(obj);
        ValueEncoderContext encoderCtx = (ValueEncoderContext) ctx;
        throw null;
    }
}
