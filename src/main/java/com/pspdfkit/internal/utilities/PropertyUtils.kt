package com.pspdfkit.internal.utilities

import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Defines a property delegate that will cause [onChange.invoke][onChange.invoke] to be called
 * when setting a new value.
 *
 * ### Usage:
 *
 * ```
 * val someString: String by onChange("") {
 *     Log.d("SomeClass", "String was changed to $it.")
 * }
 * ```
 */
internal inline fun <T> onChange(initialValue: T, crossinline onChange: (T) -> Unit): ReadWriteProperty<Any?, T> =
    object : ObservableProperty<T>(initialValue) {
        // Runs after the value is stored. Setting a value equal to the current one (by equals)
        // never calls onChange, so re-assigning the same value produces no callback.
        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
            if (oldValue != newValue) {
                onChange(newValue)
            }
        }
    }
