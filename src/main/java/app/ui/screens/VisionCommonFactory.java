/*
 * Builds a VisionCommon for the given ClientOptions using the application-wide SdkApp. It creates
 * an EventLogClient from the app context and options, then combines it with the app's SdkComponent
 * and the options' name.
 */
package app.ui.screens;

import android.content.Context;

import app.sdk.core.AbstractLogDelegate;
import app.component.SdkApp;
import app.component.SdkComponent;

public final class VisionCommonFactory extends AbstractLogDelegate {

    public VisionCommonFactory(ComponentConfig componentConfig) {
    }

    @Override
    public final Object create(Object obj) {
        // The argument must be a ClientOptions, or this throws ClassCastException.
        ClientOptions clientOptions = (ClientOptions) obj;
        // Touches VisionCommon so that its static state is initialized first.
        Object sentinel = VisionCommon.SENTINEL;
        SdkApp app = SdkApp.getInstance();
        Context CoreActivity = SdkApp.getInstance().getContext();
        // The same options supply both the client's settings and, through name, the log source
        // name passed to VisionCommon.
        EventLogClient eventLogClient = new EventLogClient(CoreActivity, clientOptions);
        Context firebaseApp2 = app.getContext();
        // The component is fetched from the app by its class, so the app must already provide it.
        SdkComponent mlKit = (SdkComponent) app.get(SdkComponent.class);
        String logSourceName = clientOptions.name;
        return new VisionCommon(firebaseApp2, mlKit, eventLogClient, logSourceName);
    }
}
