// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeDateUtilities (PDF date
// strings, "D:YYYYMMDDHHmmSS" with an optional time zone, to and from dates).
package com.pspdfkit.internal.jni;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class NativeDateUtilities {
    private NativeDateUtilities() { }

    /** The date of a PDF date string, or null when it is not one. */
    public static Date stringToPdfDate(String pdfDate) {
        if (pdfDate == null) return null;
        String s = pdfDate.startsWith("D:") ? pdfDate.substring(2) : pdfDate;
        String digits = s.replaceAll("^(\\d{4,14}).*$", "$1");
        if (!digits.matches("\\d{4,14}")) return null;
        String padded;
        if (digits.length() < 6) padded = digits.substring(0, 4) + "0101000000";
        else if (digits.length() < 8) padded = digits.substring(0, 6) + "01000000";
        else padded = (digits + "000000").substring(0, 14);
        String zone = s.substring(digits.length());
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        if (zone.startsWith("Z") || zone.isEmpty()) {
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        } else {
            String offset = zone.replace("'", "");
            if (offset.length() >= 3) {
                String hours = offset.substring(0, 3);
                String minutes = offset.length() >= 5 ? offset.substring(3, 5) : "00";
                format.setTimeZone(TimeZone.getTimeZone("GMT" + hours + ":" + minutes));
            }
        }
        try {
            return format.parse(padded);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The PDF date string (in UTC) of [date]. */
    public static String pdfDateToString(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return "D:" + format.format(date) + "Z";
    }
}
