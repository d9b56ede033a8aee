/*
 * Exception carrying the follow-up changes a validator found to be needed.
 */
package com.alritor.crewtracksandroid.sync.validators

import com.alritor.crewtracksandroid.sync.changes.Change

class NeedsChangesException(val changes: List<Change>) : Exception()
