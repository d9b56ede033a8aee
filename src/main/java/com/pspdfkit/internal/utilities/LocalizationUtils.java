/*
 * Resolves strings, dates and times for the context's current configuration at call time instead
 * of caching a locale. Every string lookup goes through getLocale and is then delegated to the
 * listener held by LocalizationListenerProvider.INSTANCE, so plain, formatted, plural and ellipsis
 * variants all follow one path. Date and time helpers format the current moment with the user's
 * system date and time formats.
 */
package com.pspdfkit.internal.utilities;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.format.DateFormat;
import android.view.View;

import com.pspdfkit.internal.utilities.logging.LogFormatter;
import com.pspdfkit.utils.PdfLog;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Class for getting the string in a locale/language that is set at the moment we call these methods.
 */
public final class LocalizationUtils {

    private static final String LOG_TAG = "PSPDF.LocalizationUtils";
    /**
     * A single ellipsis character, appended instead of three periods.
     */
    private static final String ELLIPSIS_STRING = "\u2026";

    public static Locale getLocale(Context context) {
        // Uses the first entry of the configuration's locale list, which is the primary locale; it
        // is read on every call, so a locale change takes effect immediately.
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /**
     * Gets the application name, localized to the current locale if translations are available.
     *
     * @param context A context to resolve the application name from.
     * @return The localized application name.
     */
    public static CharSequence getApplicationName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo appInfo = context.getApplicationInfo();
        //noinspection ConstantConditions
        return appInfo.loadLabel(packageManager);
    }

    /**
     * Returns today's date only; the format comes from the device settings for the given context.
     */
    public static String getLocalizedDate(Context context) {
        final java.text.DateFormat dfDate = DateFormat.getDateFormat(context);
        final Date currentDate = Calendar.getInstance().getTime();

        return dfDate.format(currentDate);
    }

    public static String getLocalizedTime(Context context) {
        final java.text.DateFormat dfTime = DateFormat.getTimeFormat(context);
        final Date currentDate = Calendar.getInstance().getTime();

        return dfTime.format(currentDate);
    }

    public static String getLocalizedDateTime(Context context) {
        final java.text.DateFormat dfDate = DateFormat.getDateFormat(context);
        final java.text.DateFormat dfTime = DateFormat.getTimeFormat(context);
        // One Date instance feeds both formatters so the date and time parts describe the same
        // instant, even if the call crosses midnight.
        final Date currentDate = Calendar.getInstance().getTime();

        // Joins the two parts with a comma and a space, producing the date part, then ", ", then
        // the time part.
        return dfDate.format(currentDate) + ", " + dfTime.format(currentDate);
    }

    public static String getString(Context context, int stringId) {
        // The cast picks the overload that takes no format arguments.
        return getString(context, stringId, (View) null);
    }

    public static String getString(Context context, int stringId, View view) {
        return LocalizationListenerProvider.INSTANCE.getLocalizationListener().getLocalizedString(context, stringId, LocalizationUtils.getLocale(context), view);
    }

    public static String getString(Context context, int stringId, View view, Object... formatArgs) {
        return LocalizationListenerProvider.INSTANCE.getLocalizationListener().getLocalizedString(context, stringId, LocalizationUtils.getLocale(context), view, formatArgs);
    }

    public static String getQuantityString(Context context, int stringId, View view, int quantity, Object... formatArgs) {
        String plural = LocalizationListenerProvider.INSTANCE.getLocalizationListener().getLocalizedQuantityString(context, stringId,
                LocalizationUtils.getLocale(context), view, quantity, formatArgs);
        // The message is built inside a lambda, so the resource name lookup and formatting run
        // only if the logger invokes it.
        PdfLog.v(LOG_TAG, () -> LogFormatter.format("Localize qty [%s][%d] to [%s] / [%s].",
                context.getResources().getResourceEntryName(stringId), quantity, plural, view));

        return plural;
    }

    public static String getStringWithEllipsis(Context context, int stringId) {
        return getString(context, stringId).concat(ELLIPSIS_STRING);
    }

    public static String getStringWithEllipsis(Context context, int stringId, Object... formatArgs) {
        // Passes a null view and forwards the format arguments; the ellipsis is added after
        // formatting.
        return getString(context, stringId, null, formatArgs).concat(ELLIPSIS_STRING);
    }
}
