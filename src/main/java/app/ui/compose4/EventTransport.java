/*
 * Sends listener events through the transport runtime, choosing a JSON or protobuf sender by the
 * configured mode. The constructor initializes the runtime with the context and wraps a sender
 * factory for each encoding, both over one Transport, in a LazyProvider. The JSON factory is
 * created only when that encoding is supported. send encodes the event with the mode as its flags,
 * sets the priority from the event, and hands the payload to the chosen sender.
 */
package app.ui.compose4;

import android.content.Context;
import app.compat.DispatchAdapter;
import app.events.EncodableEvent;
import app.inject.LazyProvider;
import app.transport.api.EventEncoding;
import app.transport.api.EventPayload;
import app.transport.api.Priority;
import app.transport.backend.TransportEncodings;
import app.transport.runtime.EventSender;
import app.transport.runtime.Transport;
import app.transport.runtime.TransportRuntime;

public final class EventTransport implements Listener {

    public final ListenerConfig config;
    /**
     * Stays null when the backend lacks the json encoding; send then drops mode-0 events.
     */
    public LazyProvider jsonTransport;
    public final LazyProvider protoTransport;

    public EventTransport(Context context, ListenerConfig config) {
        this.config = config;

        TransportEncodings factory = TransportEncodings.ENCODING;
        TransportRuntime.initialize(context);
        Transport transport = TransportRuntime.getInstance().newFactory(factory);

        if (TransportEncodings.supportedEncodings.contains(new EventEncoding("json"))) {
            this.jsonTransport = new LazyProvider(new JsonTransportFactory(transport));
        }

        this.protoTransport = new LazyProvider(new ProtoTransportFactory(transport));
    }

    @Override
    public void send(ListenerEvent event) {
        int logFlags = config.mode;
        EventPayload payload;

        // Mode 0 picks the JSON sender and any other mode the protobuf one; the event must be an
        // EncodableEvent or the cast throws.
        if (config.mode == 0) {
            if (jsonTransport == null) return;
            EventSender sender = (EventSender) jsonTransport.get();
            EncodableEvent encodable = (EncodableEvent) event;
            // A nonzero event priority maps to DEFAULT and zero to VERY_LOW; both branches keep
            // the same rule.
            if (encodable.priority != 0) {
                payload = new EventPayload(encodable.encode(logFlags), Priority.DEFAULT, null);
            } else {
                payload = new EventPayload(encodable.encode(logFlags), Priority.VERY_LOW, null);
            }
            sender.sendEvent(payload, new DispatchAdapter(19));
        } else {
            EventSender sender = (EventSender) protoTransport.get();
            EncodableEvent encodable = (EncodableEvent) event;
            if (encodable.priority != 0) {
                payload = new EventPayload(encodable.encode(logFlags), Priority.DEFAULT, null);
            } else {
                payload = new EventPayload(encodable.encode(logFlags), Priority.VERY_LOW, null);
            }
            sender.sendEvent(payload, new DispatchAdapter(19));
        }
    }
}
