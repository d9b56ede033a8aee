/*
 * Document-type validation error for a named path, listing each affected user's submission name
 * and button.
 */
package com.alritor.crewtracksandroid.models.unsynced

class DocumentValidationError(val name: String, val path: String, val usersWithError: MutableList<User>): ValidationError(Type.Document) {
    data class User(val userName: String, val submissionName: String?, val buttonDefinition: ButtonDefinition)
}
