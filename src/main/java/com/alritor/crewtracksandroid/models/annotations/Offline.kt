package com.alritor.crewtracksandroid.models.annotations

/*
 * This class is used to set which fields are available and necessary offline
 */
@Target(AnnotationTarget.FIELD)
annotation class Offline
