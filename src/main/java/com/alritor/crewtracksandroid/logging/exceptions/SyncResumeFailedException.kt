package com.alritor.crewtracksandroid.logging.exceptions

/**
 * Exception for when an error occurs while resuming a sync.
 */
class SyncResumeFailedException(tx : Throwable) : Exception (tx)
