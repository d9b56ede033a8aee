/*
 * Protobuf encoder singleton for image metadata with seven fields at tags 1 to 7: durationMs,
 * imageSource, imageFormat, imageByteSize, imageWidth, imageHeight and rotationDegrees.
 */
package app.ui.compose4;

import app.compose.ComposeOps;
import app.encoders.FieldDescriptor;
import app.encoders.ProtoEncoder;
import app.encoders.ValueEncoderContext;
import app.runtime.Checks;
import app.util.Clock;
import java.io.IOException;

public final class ImageMetadataEncoder implements ProtoEncoder {

    public static final ImageMetadataEncoder INSTANCE = new ImageMetadataEncoder();

    static {
        // Each field's metadata is a FieldTag with its number and the default policy, keyed by
        // ProtoMessage.class via Clock.tagMap and converted by ComposeOps.toMetadata.
        var tag1 = new FieldTag(1, ProtoPolicy.DEFAULT);
        new FieldDescriptor("durationMs",
                ComposeOps.toMetadata(Clock.tagMap(ProtoMessage.class, tag1)), null);

        var tag2 = new FieldTag(2, ProtoPolicy.DEFAULT);
        new FieldDescriptor("imageSource",
                ComposeOps.toMetadata(Clock.tagMap(ProtoMessage.class, tag2)), null);

        var tag3 = new FieldTag(3, ProtoPolicy.DEFAULT);
        new FieldDescriptor("imageFormat",
                ComposeOps.toMetadata(Clock.tagMap(ProtoMessage.class, tag3)), null);

        var tag4 = new FieldTag(4, ProtoPolicy.DEFAULT);
        new FieldDescriptor("imageByteSize",
                ComposeOps.toMetadata(Clock.tagMap(ProtoMessage.class, tag4)), null);

        var tag5 = new FieldTag(5, ProtoPolicy.DEFAULT);
        new FieldDescriptor("imageWidth",
                ComposeOps.toMetadata(Clock.tagMap(ProtoMessage.class, tag5)), null);

        var tag6 = new FieldTag(6, ProtoPolicy.DEFAULT);
        new FieldDescriptor("imageHeight",
                ComposeOps.toMetadata(Clock.tagMap(ProtoMessage.class, tag6)), null);

        // Tags run 1 through 7 in declaration order with no gaps; a protobuf field number must
        // stay unique within its message.
        var tag7 = new FieldTag(7, ProtoPolicy.DEFAULT);
        new FieldDescriptor("rotationDegrees",
                ComposeOps.toMetadata(Clock.tagMap(ProtoMessage.class, tag7)), null);
    }

    @Override
    public void encode(Object obj, Object ctx) throws IOException {
        // A null message fails here; the context must be a ValueEncoderContext or the cast throws
        // ClassCastException.
        Checks.requireNonNull(obj);
        ValueEncoderContext encoderCtx = (ValueEncoderContext) ctx;
        throw null;
    }
}
