package com.alritor.crewtracksandroid.models.annotations

import io.realm.RealmObject
import kotlin.reflect.KClass

/**
 * The optional field belongs to "other" record type
 */
@Target(AnnotationTarget.PROPERTY)
annotation class ForeignKey(
        val onlyValidateLocal: Boolean = false,
        val other: KClass<out RealmObject>
)
