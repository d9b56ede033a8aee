package app.util

import java.text.NumberFormat

/** [value] written out in the device's number format (e.g. for a "%1$s hours" label). */
fun format(value: Int): String = NumberFormat.getIntegerInstance().format(value)
