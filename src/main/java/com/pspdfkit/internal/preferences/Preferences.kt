/*
 * Wraps one private SharedPreferences file. Opening it and the typed getters run inside
 * ignoreDiskReadsStrictModeViolation, while contains, edit and all call the underlying preferences
 * directly.
 */
package com.pspdfkit.internal.preferences

import android.content.Context
import android.content.SharedPreferences
import com.pspdfkit.internal.utilities.ignoreDiskReadsStrictModeViolation

class Preferences(context: Context, name: String) {
    /**
     * Opened once at construction with MODE_PRIVATE, so every method shares this instance for the
     * given name.
     */
    val preferences: SharedPreferences = ignoreDiskReadsStrictModeViolation {
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    operator fun contains(key: String): Boolean {
        return preferences.contains(key)
    }

    /**
     * Changes made through the returned editor take effect only after the caller commits or
     * applies them.
     */
    fun edit(): SharedPreferences.Editor {
        return preferences.edit()
    }

    val all: Map<String, *>
        get() = preferences.all

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return ignoreDiskReadsStrictModeViolation {
            preferences.getBoolean(key, defaultValue)
        }
    }

    fun getFloat(key: String, defaultValue: Float): Float {
        return ignoreDiskReadsStrictModeViolation {
            preferences.getFloat(key, defaultValue)
        }
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return ignoreDiskReadsStrictModeViolation {
            preferences.getInt(key, defaultValue)
        }
    }

    /**
     * When the key is absent and defaultValue is null, the result is null.
     */
    fun getString(key: String, defaultValue: String?): String? {
        return ignoreDiskReadsStrictModeViolation {
            preferences.getString(key, defaultValue)
        }
    }
}
