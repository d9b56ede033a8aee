package formatting

import java.util.Locale

/** Minutes as hours and minutes, e.g. 450 gives "7:30". */
fun formatDuration(minutes: Int): String = String.format(Locale.getDefault(), "%d:%02d", minutes / 60, minutes % 60)
