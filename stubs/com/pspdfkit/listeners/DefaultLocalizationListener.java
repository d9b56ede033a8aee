// Stand-in for the PSPDFKit SDK's com.pspdfkit.listeners.DefaultLocalizationListener: the strings come
// from the app's resources.
package com.pspdfkit.listeners;

import android.content.Context;
import android.view.View;
import java.util.Locale;

public class DefaultLocalizationListener implements LocalizationListener {
    @Override
    public String getLocalizedString(Context context, int stringId, Locale locale, View view) {
        return context.getString(stringId);
    }

    @Override
    public String getLocalizedString(Context context, int stringId, Locale locale, View view, Object... formatArgs) {
        return context.getString(stringId, formatArgs);
    }

    @Override
    public String getLocalizedQuantityString(Context context, int stringId, Locale locale, View view, int quantity, Object... formatArgs) {
        return context.getResources().getQuantityString(stringId, quantity, formatArgs);
    }
}
