/*
 * An Exception carrying a message and an optional underlying cause.
 */
package com.alritor.crewtracksandroid.sync.validators

class DataCorruptionException(message: String, e: Throwable? = null) : Exception(message, e)
