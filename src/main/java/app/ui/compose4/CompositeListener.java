/*
 * Passes each dispatched event to every listener in its list, in list order. The constructor adds
 * at most one listener, an EventTransport, when the config is enabled; otherwise dispatch does
 * nothing.
 */
package app.ui.compose4;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeListener implements Listener
{
    public final ArrayList<Listener> listeners;
    
    public CompositeListener(final Context context, final ListenerConfig listenerConfig) {
        super();
        this.listeners = new ArrayList<Listener>();
        if (listenerConfig.enabled) {
            this.listeners.add(new EventTransport(context, listenerConfig));
        }
    }
    
    @Override
    public void dispatch(final ListenerEvent event) {
        final Iterator<Listener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().dispatch(event);
        }
    }
}
