// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.listeners.LocalizationListener (lets an app
// supply the SDK's UI strings).
package com.pspdfkit.listeners;

import android.content.Context;
import android.view.View;
import java.util.Locale;

public interface LocalizationListener {
    String getLocalizedString(Context context, int stringId, Locale locale, View view);

    String getLocalizedString(Context context, int stringId, Locale locale, View view, Object... formatArgs);

    String getLocalizedQuantityString(Context context, int stringId, Locale locale, View view, int quantity, Object... formatArgs);
}
