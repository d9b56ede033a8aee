package migration

import android.content.Context
import com.alritor.crewtracksandroid.R
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Moves data the app kept in retired places into the current ones; started by the Synchronizer
 * after each full sync, it does its work once per process, in the background.
 * Settings were once spread over three preference files: their values move into the one file
 * (preference_file_key) where they are not set there yet.
 */
object DataMigration {
    private val started = AtomicBoolean(false)

    fun start(context: Context) {
        if (!started.compareAndSet(false, true)) return
        Thread {
            val target = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
            for (retired in listOf(R.string.user_preference_file_key, R.string.preference_key)) {
                val old = context.getSharedPreferences(context.getString(retired), Context.MODE_PRIVATE)
                if (old.all.isEmpty()) continue
                val editor = target.edit()
                for ((key, value) in old.all) {
                    if (target.contains(key)) continue
                    when (value) {
                        is String -> editor.putString(key, value)
                        is Int -> editor.putInt(key, value)
                        is Long -> editor.putLong(key, value)
                        is Boolean -> editor.putBoolean(key, value)
                        is Float -> editor.putFloat(key, value)
                        is Set<*> -> editor.putStringSet(key, value.filterIsInstance<String>().toSet())
                    }
                }
                editor.apply()
                old.edit().clear().apply()
            }
        }.start()
    }
}
