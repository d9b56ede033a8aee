package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.alritor.crewtracksandroid.R

/** The app's shared preferences file (the one AlritorApplication opens). */
object Preferences {
    fun get(context: Context): SharedPreferences =
        context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
}
