/*
 * Helpers for parsing and formatting numbers, plus small JSON, bitmap and date utilities.
 * toLocaleDouble, formatFixed and evenDecimals depend on the default or given locale, while
 * formatTwoDecimals pins Locale.ROOT so its output always uses a dot. evenDecimals builds on
 * formatFixed to show a whole list with one shared number of decimals.
 */
@file:JvmName("NumberFormatKt")

package app.util2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.SparseArray
import app.actions.JobSortKeyHolder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.IOException
import java.io.InputStream
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

fun JsonObject.getJsonObjectOrEmpty(key: String): JsonObject {
    val f = get(key)
    // A key holding an empty JSON array is read as an empty object; any other value must already
    // be an object.
    if (f is JsonArray && f.asJsonArray.size() == 0) {
        return JsonObject()
    }
    return f.asJsonObject!!
}

fun String.toLocaleDouble(locale: Locale = Locale.getDefault()): Double? {
    val format = NumberFormat.getInstance(locale) as DecimalFormat
    // DecimalFormat parses the leading number and stops at the first character that cannot belong
    // to it, so "12abc" gives 12.0. Text with no leading number throws and yields null.
    format.isParseBigDecimal = true
    return try {
        format.parse(this)?.toDouble()
    } catch (e: Exception) {
        null
    }
}

fun isNullOrZero(integer: Int?): Boolean {
    return integer == null || integer == 0
}

fun <T> ArrayList<T>.mapWithSelector(selector: (T) -> String): List<T> {
    val sortKeyHolder = JobSortKeyHolder()
    // The list is sorted by each element's selected string, with a JobSortKeyHolder as the key
    // comparator. The result is a new list and the receiver is left unchanged.
    val comparator = compareBy(sortKeyHolder, selector)
    return sortedWith(comparator)
}

fun formatTwoDecimals(fl: Double): String {
    return "%.2f".format(Locale.ROOT, fl)
}

fun formatFixed(d: Double, decimals: Int): String {
    // Uses the default locale, so the separator may be a comma.
    var result = "%.${decimals}f".format(d)
    // A negative value that rounds to zero, such as -0.001 with 2 decimals giving "-0.00", has its
    // minus sign removed.
    if (result.startsWith("-")) {
        result.toDoubleOrNull()?.let { it ->
            if (it == 0.0) {
                result = result.substring(1)
            }
        }
    }
    return result
}

fun List<Double?>.evenDecimals(decimals: Int = 2): List<String?> {
    val decimalSeparator =
        (NumberFormat.getInstance() as DecimalFormat).decimalFormatSymbols.decimalSeparator
    // Finds the most decimals any value needs once trailing zeros are dropped. For [1.5, 2.25,
    // null], "50" and "25" trim to lengths 1 and 2, so every value is shown with 2 decimals; [1.0,
    // 3.0] gives 0. Nulls stay null.
    val maxDecimals = this.map {
        it?.let { value -> formatFixed(value, decimals) }
            ?.split(decimalSeparator)?.get(1)?.trimEnd('0')?.length ?: 0
    }.maxOrNull() ?: 0

    return this.mapIndexed { _: Int, value: Double? -> value?.let { formatFixed(it, maxDecimals) } }
}

inline fun <T> SparseArray<T>.forEachEntry(action: (Int, T) -> Unit) {
    for (index in 0 until this.size()) {
        action.invoke(this.keyAt(index), this.valueAt(index))
    }
}

/**
 * Given a number, rounds it to n decimal places.
 */
fun Double.roundTo(decimals: Int): Double =
    this.times(Math.pow(10.0, decimals.toDouble())).roundToInt()
        .div(Math.pow(10.0, decimals.toDouble()))

fun Int.formatHoursMinutes(): String {
    // Takes whole seconds: 3725 gives 1 hour and 2 minutes. The minutes are space-padded to width
    // 2 after a no-break space.
    return "%dh\u00a0%2dm".format(this / 3600, this % 3600 / 60)
}

@Throws(IOException::class)
fun InputStream.decodeToBitmap(options: BitmapFactory.Options? = null): Bitmap? {
    val bitmap = BitmapFactory.decodeStream(this, null, options)
    // The stream is closed here, so callers must not reuse it.
    this.close()
    return bitmap
}

fun Date.isAfterDay(
    otherDate: Date,
    thisTimeZoneId: String = TimeZone.getDefault().id,
    otherTimeZoneId: String = TimeZone.getDefault().id
): Boolean {
    // Compares calendar days rather than instants. A date late on one day in its own zone can
    // count as after a date on an earlier calendar day in another zone.
    val thisCalender: Calendar = Calendar.getInstance(TimeZone.getTimeZone(thisTimeZoneId))
    val otherCalender = Calendar.getInstance(TimeZone.getTimeZone(otherTimeZoneId))
    thisCalender.time = this
    otherCalender.time = otherDate
    // Each date is read in its own zone. Check year first
    thisCalender.timeZone = TimeZone.getTimeZone(thisTimeZoneId)
    otherCalender.timeZone = TimeZone.getTimeZone(otherTimeZoneId)
    // For example, 2024 day 10 is after 2023 day 300 on the year alone, while the same year and
    // day gives false.
    return (thisCalender.get(Calendar.YEAR) > otherCalender.get(Calendar.YEAR)) ||
            // then check day of year
            (thisCalender.get(Calendar.YEAR) == otherCalender.get(Calendar.YEAR) &&
                    thisCalender.get(Calendar.DAY_OF_YEAR) > otherCalender.get(Calendar.DAY_OF_YEAR))
}
