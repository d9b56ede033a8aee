package com.pspdfkit.internal.annotations.configuration

/**
 * A typed key of [AnnotationConfigurationMap]. Keys compare by identity; [cast] gives a stored value
 * back as the key's type.
 */
class AnnotationConfigurationKey<T>(private val valueClass: Class<T>) {
    fun cast(value: Any): T = valueClass.cast(value)!!
}
