/*
 * String helpers that produce an MD5 hex digest, strip accents with lowercasing, and trim zeros
 * after a locale's decimal separator.
 */
package app.util2

import java.math.BigInteger
import java.security.MessageDigest
import java.text.DecimalFormatSymbols
import java.text.Normalizer
import java.util.Locale

fun String.md5Hex(): String {
    val md = MessageDigest.getInstance("MD5")
    val digest = md.digest(this.toByteArray())
    val bigInt = BigInteger(1, digest)
    // BigInteger drops leading zero digits, so the hex is left-padded with zeros to 32 characters.
    return "%32s".format(bigInt.toString(16)).replace(' ', '0')
}

fun String.stripAccents(): String {
    return Normalizer.normalize(this, Normalizer.Form.NFD).replace(
        """\p{InCombiningDiacriticalMarks}+""".toRegex(), "").lowercase()
}

fun String.trimTrailingZeroes(locale: Locale = Locale.getDefault()): String {
    val decimalSeparator = DecimalFormatSymbols.getInstance(locale).decimalSeparator
    return if (this.contains(decimalSeparator)) {
        // Trims only when the separator is present, so "100" stays while "1.50" gives "1.5" and
        // "2.00" gives "2".
        return this.trimEnd('0').trimEnd(decimalSeparator)
    } else {
        this
    }
}
