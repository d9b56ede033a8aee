/*
 * Builds a TransportServiceImpl from a ListenerConfig. It takes the application context and the
 * ServiceProvider from the SdkInstance, wraps the config in a CompositeListener, and passes the
 * config's endpoint through.
 */
package app.ui.compose4;

import android.content.Context;
import app.sdk.core.AbstractLogDelegate;
import app.sdk.core.SdkInstance;
import app.sdk.core.ServiceProvider;

public final class TransportFactory extends AbstractLogDelegate {

  public TransportFactory(FactoryMarker marker) {}

  @Override
  public final Object create(Object obj) {
    // The argument must be a ListenerConfig or the cast throws ClassCastException.
    ListenerConfig listenerConfig = (ListenerConfig) obj;

    // Reading the static field makes sure TransportServiceImpl is initialized.
    Object lock = TransportServiceImpl.lock;

    SdkInstance sdkInstance = SdkInstance.getInstance();

    SdkInstance sdkInstance2 = SdkInstance.getInstance();

    Context context = sdkInstance2.getApplicationContext();

    CompositeListener listener = new CompositeListener(context, listenerConfig);
    Context context2 = sdkInstance.getApplicationContext();

    ServiceProvider serviceProvider =
        (ServiceProvider) sdkInstance.getService(ServiceProvider.class);

    String endpoint = listenerConfig.endpoint;

    return new TransportServiceImpl(context2, serviceProvider, listener, endpoint);
  }
}
