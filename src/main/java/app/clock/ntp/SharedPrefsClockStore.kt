/*
 * Wraps SharedPreferences as a clock store and names the keys holding cached wall time, elapsed
 * time and offset.
 */
package app.clock.ntp

import android.content.SharedPreferences
import app.clock.core.ClockStore

class SharedPrefsClockStore(val sharedPreferences: SharedPreferences): ClockStore
{
  companion object
  {
    const val KEY_CURRENT_TIME = "com.lyft.kronos.cached_current_time"
    const val KEY_ELAPSED_TIME = "com.lyft.kronos.cached_elapsed_time"
    const val KEY_OFFSET = "com.lyft.kronos.cached_offset"
  }

}
