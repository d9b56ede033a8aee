package com.alritor.crewtracksandroid.extensions

/**
 * Thrown if a RealmObject is missing
 */
class RealmObjectMissingException(clazz: Class<*>, value: String) :
    IllegalStateException("Missing ${clazz.simpleName} for $value")
