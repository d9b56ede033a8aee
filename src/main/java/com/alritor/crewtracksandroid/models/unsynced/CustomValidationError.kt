/*
 * Validation error that also carries localized message text and a button definition.
 */
package com.alritor.crewtracksandroid.models.unsynced

import app.paging.LocalizedText

class CustomValidationError(type: Type, val message: LocalizedText, val buttonDefinition: ButtonDefinition): ValidationError(type)
