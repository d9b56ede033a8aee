/*
 * Turns log payloads into encoded events and hands them to one of two lazily created transports
 * taken from the default transport profile. The options' kind chooses both the encoding and the
 * transport. A kind other than 0 uses a map-based encoder and the main transport. Kind 0 writes
 * text through ProtoWriter and sends it on the JSON transport, which exists only when the profile
 * supports the json content type.
 */
package app.ui.screens;

import android.content.Context;

import app.compat.DispatchAdapter;
import app.destination.TransportProvider;
import app.event.ContentType;
import app.event.EncodedEvent;
import app.event.Priority;
import app.logging.FormattedText;
import app.mapping.MapEncoder;
import app.provider.LazyProvider;
import app.transport.LogTransport;
import app.transport.TransportFactory;
import app.transport.TransportRegistry;
import app.writer.ProtoEncoderConfig;
import app.writer.ProtoWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class LogEventTransport implements EventSink {
    public final ClientOptions config;
    /**
     * Stays null when the default profile lacks json support; log then drops kind 0 payloads.
     */
    public LazyProvider jsonLoggerProvider;
    public final LazyProvider loggerProvider;

    public LogEventTransport(Context context, ClientOptions clientOptions) {
        this.config = clientOptions;
        TransportProvider transportProvider = TransportProvider.DEFAULT;
        // The factory must be initialized with the context before getInstance is used.
        TransportFactory.initialize(context);
        TransportRegistry forProfile = TransportFactory.getInstance().forProfile(transportProvider);
        if (TransportProvider.supportedTypes.contains(new ContentType("json"))) {
            this.jsonLoggerProvider = new LazyProvider(new JsonLoggerProvider(forProfile));
        }
        this.loggerProvider = new LazyProvider(new ComposeStateCollector(forProfile));
    }

    public static EncodedEvent toEventBytes(ClientOptions config, LogPayload event) {
        boolean z = true;
        // Sets z to false only when kind is 0: kind 0 gives 0^1 = 1, which matches, while kind 1
        // gives 0, so z stays true.
        if (1 != (config.kind ^ 1)) {
            z = false;
        }
        // The payload must be a FormattedText whose model is a ModelInfo and whose request is a
        // RequestHolder, or these casts throw ClassCastException.
        FormattedText logBuilder = (FormattedText) event;
        ((ModelInfo) logBuilder.model).enabled = z;
        ((ModelInfo) logBuilder.model).quantized = Boolean.FALSE;
        // The model, with its flags now set, is wrapped and stored as the request's config before
        // encoding, so both encoders see the updated values.
        ModelRequest clientInfo = new ModelRequest((ModelInfo) logBuilder.model, null);
        ((RequestHolder) logBuilder.request).config = clientInfo;
        try {
            // The shared registry is initialized first because each encoder config is registered
            // with it before use.
            ProtoRegistry.init();
            ProtoRegistry registry = ProtoRegistry.registry;
            byte[] bytes;
            if (config.kind != 0) {
                RequestWrapper rootObject = new RequestWrapper((RequestHolder) logBuilder.request, null);
                UserIdFieldRef protoEncoderConfig = new UserIdFieldRef();
                registry.register(protoEncoderConfig);
                // The registered config's mappings and lookups are copied into new maps, so the
                // encoder works from a snapshot of them.
                bytes = new MapEncoder(new HashMap(protoEncoderConfig.mappings),
                        new HashMap(protoEncoderConfig.lookups), protoEncoderConfig.fallback).encode(rootObject);
            } else {
                RequestWrapper rootObject2 = new RequestWrapper((RequestHolder) logBuilder.request, null);

                ProtoEncoderConfig protoEncoderConfig2 = new ProtoEncoderConfig();
                registry.register(protoEncoderConfig2);
                // Set after registration, so null fields are skipped whatever the registry set.
                protoEncoderConfig2.ignoreNulls = true;
                StringWriter stringWriter = new StringWriter();
                try {
                    ProtoWriter protoWriter = new ProtoWriter(stringWriter, ProtoEncoderConfig.access$100(protoEncoderConfig2),
                            ProtoEncoderConfig.access$200(protoEncoderConfig2), ProtoEncoderConfig.access$300(protoEncoderConfig2),
                            protoEncoderConfig2.ignoreNulls);
                    protoWriter.write(rootObject2);
                    // Finishing and flushing ensure all output is in the StringWriter before it is
                    // read below.
                    protoWriter.finish();
                    protoWriter.writer.flush();
                } catch (IOException ignored) { }
                // Any IOException from the writer is ignored, so whatever text reached the
                // StringWriter is still turned into UTF-8 bytes here.
                bytes = stringWriter.toString().getBytes("utf-8");
            }


            // Every event is sent at VERY_LOW priority.
            return new EncodedEvent(bytes, Priority.VERY_LOW, null);
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
    }

    @Override
    public final void log(LogPayload payload) {
        // Each call encodes afresh; the transport is created on first get from its lazy provider.
        if (this.config.kind != 0) {
            ((LogTransport) this.loggerProvider.get()).send(toEventBytes(this.config, payload), new DispatchAdapter(19));
        } else if (this.jsonLoggerProvider != null) {
            ((LogTransport) this.jsonLoggerProvider.get()).send(toEventBytes(this.config, payload), new DispatchAdapter(19));
        }
    }
}
