package dates;

import java.time.OffsetDateTime;
import java.util.Date;

/**
 * Reads the dates of the generated io.realm proxies' JSON import: a string of epoch milliseconds,
 * "/Date(ms)/", or an ISO-8601 date with its offset; an empty string is no date.
 */
public final class DateUtils2 {
    private DateUtils2() {}

    public static Date parseDate(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        if (text.startsWith("/Date(")) {
            text = text.substring(6, text.indexOf(')'));
        }
        try {
            return new Date(Long.parseLong(text));
        } catch (NumberFormatException notMillis) {
            return Date.from(OffsetDateTime.parse(text).toInstant());
        }
    }
}
