/*
 * Base for components that reach sibling services through a shared measurement app delegate. Each
 * accessor reads one field of the app and checks that it is initialized before returning it. The
 * overrides check the calling thread, reject client-side calls, and hand connection closing to the
 * app's owner after checking it has started.
 */
package app.measurement;

import app.sdk.core.AbstractLogDelegate;

public abstract class ClientBase extends AbstractLogDelegate {
    public ClientBase(MeasurementApp client) {
        super(client);
    }

    public EventDispatcher requireService() {
        EventDispatcher eventDispatcher = ((MeasurementApp) this.delegate).eventDispatcher;
        MeasurementApp.requireInitialized(eventDispatcher);
        return eventDispatcher;
    }

    public MeasurementService requireSession() {
        MeasurementService session = ((MeasurementApp) this.delegate).measurementService;
        MeasurementApp.requireInitialized(session);
        return session;
    }

    public AnalyticsHelper requireStore() {
        AnalyticsHelper store = ((MeasurementApp) this.delegate).analyticsHelper;
        MeasurementApp.requireInitialized(store);
        return store;
    }

    @Override
    public void checkNetworkThread() {
        MeasurementOwner owner = ((MeasurementApp) this.delegate).owner;
        MeasurementApp.requireStarted(owner);
        // Compares thread identity, so a call from any thread other than the owner's network
        // thread throws.
        if (Thread.currentThread() != owner.networkThread) {
            throw new IllegalStateException("Call expected from network thread");
        }
    }

    @Override
    public void rejectClientCall() {
        ((MeasurementApp) this.delegate).getClass();
        throw new IllegalStateException("Unexpected call on client side");
    }

    @Override
    public void closeConnection() {
        MeasurementOwner owner = ((MeasurementApp) this.delegate).owner;
        MeasurementApp.requireStarted(owner);
        owner.closeConnection();
    }
}
