/*
 * Stores values of mixed types under typed keys; both getters cast the raw stored value back
 * through its key, and put returns this map so calls can chain.
 */
package com.pspdfkit.internal.annotations.configuration

import java.util.HashMap

/**
 * Holds different properties indexed by [AnnotationConfigurationKey].
 */
class AnnotationConfigurationMap {

    private val properties = HashMap<AnnotationConfigurationKey<*>, Any>()

    operator fun <T> get(key: AnnotationConfigurationKey<T>, defaultValue: T): T {
        // An absent key yields defaultValue instead of null.
        return properties[key]?.let { key.cast(it) } ?: defaultValue
    }

    operator fun <T> get(key: AnnotationConfigurationKey<T>): T? {
        return properties[key]?.let { key.cast(it) }
    }

    fun <T> put(key: AnnotationConfigurationKey<T>, value: T): AnnotationConfigurationMap {
        properties[key] = value as Any
        return this
    }
}
