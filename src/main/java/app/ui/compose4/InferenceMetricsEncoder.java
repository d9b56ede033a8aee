/*
 * Protobuf encoder singleton that writes three fields of a TriggerConfig, at tags 1 to 3, through
 * a ValueEncoderContext. The static block builds the descriptors once, and every encode call
 * reuses them.
 */
package app.ui.compose4;

import app.compose.ComposeOps;
import app.encoders.FieldDescriptor;
import app.encoders.ProtoEncoder;
import app.encoders.ValueEncoderContext;
import app.util.Clock;
import java.io.IOException;

/**
 * Encoder for inference metric counters.
 */
public final class InferenceMetricsEncoder implements ProtoEncoder {

    public static final InferenceMetricsEncoder INSTANCE = new InferenceMetricsEncoder();
    public static final FieldDescriptor LOG_EVENT_KEY;
    public static final FieldDescriptor EVENT_COUNT;
    public static final FieldDescriptor INFERENCE_DURATION_STATS;

    static {
        var tag1 = new FieldTag(1, ProtoPolicy.DEFAULT);
        LOG_EVENT_KEY = new FieldDescriptor("logEventKey",
                ComposeOps.toMetadata(Clock.tagMap(ProtoMessage.class, tag1)), null);

        var tag2 = new FieldTag(2, ProtoPolicy.DEFAULT);
        EVENT_COUNT = new FieldDescriptor("eventCount",
                ComposeOps.toMetadata(Clock.tagMap(ProtoMessage.class, tag2)), null);

        var tag3 = new FieldTag(3, ProtoPolicy.DEFAULT);
        INFERENCE_DURATION_STATS = new FieldDescriptor("inferenceDurationStats",
                ComposeOps.toMetadata(Clock.tagMap(ProtoMessage.class, tag3)), null);
    }

    @Override
    public void encode(Object obj, Object ctx) throws IOException {
        // The object must be a TriggerConfig and the context a ValueEncoderContext, or the casts
        // throw ClassCastException.
        TriggerConfig metrics = (TriggerConfig) obj;
        ValueEncoderContext writer = (ValueEncoderContext) ctx;

        // sdkInfo goes under logEventKey, sampleRate under eventCount and deviceInfo under
        // inferenceDurationStats, written in tag order.
        writer.encode(LOG_EVENT_KEY, metrics.sdkInfo);
        writer.encode(EVENT_COUNT, metrics.sampleRate);
        writer.encode(INFERENCE_DURATION_STATS, metrics.deviceInfo);
    }
}
