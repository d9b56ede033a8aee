package app.time

import java.util.Locale

/** Durations as shown on the timeclock. */
object TimeFormat {
    /** Whole hours and minutes, e.g. 27000 seconds gives "7:30". */
    fun formatSeconds(seconds: Int): String = String.format(Locale.getDefault(), "%d:%02d", seconds / 3600, seconds / 60 % 60)
}
