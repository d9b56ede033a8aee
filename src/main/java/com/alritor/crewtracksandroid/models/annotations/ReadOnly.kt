/*
 * Marker annotation with no parameters, applicable only to classes.
 */
package com.alritor.crewtracksandroid.models.annotations

@Target(AnnotationTarget.CLASS)
annotation class ReadOnly
