package com.alritor.crewtracksandroid.models.annotations

/**
 * A property left out when a model is compared with its duplicate (getDuplicationDifferences).
 */
@Target(AnnotationTarget.PROPERTY)
annotation class ExcludeFromDiff
