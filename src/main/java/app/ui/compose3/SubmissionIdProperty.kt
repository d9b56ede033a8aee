/*
 * Holds a reusable property reference to DocumentSubmission's id.
 */
package app.ui.compose3

import com.alritor.crewtracksandroid.models.DocumentSubmission

val idProperty = DocumentSubmission::id
