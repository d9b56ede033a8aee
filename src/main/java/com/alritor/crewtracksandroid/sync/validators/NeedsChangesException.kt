package com.alritor.crewtracksandroid.sync.validators

/**
 * Carries the list of differences that must be reconciled before the change can be applied.
 */
class NeedsChangesException(val changes: List<String>) : Exception()
