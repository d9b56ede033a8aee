// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.utilities.StringUtils (small string
// helpers): the members that the project's com.pspdfkit files call.
package com.pspdfkit.internal.utilities;

import java.util.Locale;

public final class StringUtils {
    private StringUtils() {
    }

    /** The colour as hex digits (RRGGBB, or AARRGGBB with alpha), with a leading '#' if asked. */
    public static String colorToHexColor(int color, boolean withHash, boolean withAlpha) {
        String hex = withAlpha
            ? String.format(Locale.US, "%08X", color)
            : String.format(Locale.US, "%06X", color & 0xFFFFFF);
        return withHash ? "#" + hex : hex;
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static String removeLineBreaks(String text) {
        return text == null ? null : text.replace("\r\n", " ").replace('\n', ' ').replace('\r', ' ');
    }

    public static String valueOrEmpty(String value) {
        return value == null ? "" : value;
    }
}
