/*
 * Checks whether the device's security patch level is on or after a fixed cutoff by parsing both
 * values as yyyy-MM-dd dates and comparing the resulting calendars.
 */
package com.pspdfkit.internal.utilities;

import android.os.Build;

import com.pspdfkit.utils.PdfLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

public class SecurityUtils {
    private static final String LOG_TAG = "PSPDF.SecurityUtils";

    public static boolean isDeviceStagefrightPatched() {
        return isFirstDateComingAfterSecondDate(Build.VERSION.SECURITY_PATCH, "2016-02-01");
    }

    public static boolean isFirstDateComingAfterSecondDate(String firstDate, String secondDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        GregorianCalendar gregorianCalendar;

        // Each calendar starts at the current time, so if a string fails to parse, it is only
        // logged and the comparison uses the current time for that side.
        gregorianCalendar = new GregorianCalendar();
        try {
            gregorianCalendar.setTime(dateFormat.parse(firstDate));
        } catch (ParseException e) {
            PdfLog.e(LOG_TAG, e, "Unable to parse date: " + firstDate);
        }

        GregorianCalendar lastCalendar = new GregorianCalendar();
        try {
            lastCalendar.setTime(dateFormat.parse(secondDate));
        } catch (ParseException e) {
            PdfLog.e(LOG_TAG, e, "Unable to parse date: " + secondDate);
        }

        // This gives an inclusive check: two identical date strings parse to the same instant and
        // return true.
        return gregorianCalendar.after(lastCalendar) || gregorianCalendar.equals(lastCalendar);
    }
}
