/*
 * Immutable profile values; title, email and phone may be null, the others are required.
 */
package com.alritor.crewtracksandroid.ui.settings

data class ProfilePageData(
    val displayName: String,
    val title: String?,
    val email: String?,
    val username: String,
    val phone: String?,
    val orgName: String,
    val orgCode: String
)
