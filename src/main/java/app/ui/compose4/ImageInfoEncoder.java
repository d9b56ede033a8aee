/*
 * Protobuf encoder singleton for a message with fields errorCode, imageInfo and isColdCall at tags
 * 1, 2 and 3.
 */
package app.ui.compose4;

import app.compose.ComposeOps;
import app.encoders.FieldDescriptor;
import app.encoders.ProtoEncoder;
import app.encoders.ValueEncoderContext;
import app.runtime.Checks;
import app.util.Clock;
import java.io.IOException;

public final class ImageInfoEncoder implements ProtoEncoder {

    public static final ImageInfoEncoder INSTANCE = new ImageInfoEncoder();

    static {
        // Each descriptor's metadata is a FieldTag holding the field number and default policy,
        // keyed by ProtoMessage.class through Clock.tagMap and converted by ComposeOps.toMetadata.
        var tag1 = new FieldTag(1, ProtoPolicy.DEFAULT);
        new FieldDescriptor("errorCode",
                ComposeOps.toMetadata(Clock.tagMap(ProtoMessage.class, tag1)), null);

        var tag2 = new FieldTag(2, ProtoPolicy.DEFAULT);
        new FieldDescriptor("imageInfo",
                ComposeOps.toMetadata(Clock.tagMap(ProtoMessage.class, tag2)), null);

        var tag3 = new FieldTag(3, ProtoPolicy.DEFAULT);
        new FieldDescriptor("isColdCall",
                ComposeOps.toMetadata(Clock.tagMap(ProtoMessage.class, tag3)), null);
    }

    @Override
    public void encode(Object obj, Object ctx) throws IOException {
        // A null message fails here, before the context is cast.
        Checks.requireNonNull(obj);
        ValueEncoderContext encoderCtx = (ValueEncoderContext) ctx;
        throw null;
    }
}
