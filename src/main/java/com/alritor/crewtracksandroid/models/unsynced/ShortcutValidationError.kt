/*
 * A validation error that carries a localized message and a navigation callback alongside its
 * type.
 */
package com.alritor.crewtracksandroid.models.unsynced

import app.navigation.Callback
import app.paging.LocalizedText

class ShortcutValidationError(
    type: ValidationError.Type,
    val message: LocalizedText,
    val navCallback: Callback
) : ValidationError(type)
