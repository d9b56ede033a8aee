/*
 * Marker annotation with no parameters, applicable only to Kotlin properties.
 */
package com.alritor.crewtracksandroid.models.annotations

@Target(AnnotationTarget.PROPERTY)
annotation class CrossOrg
