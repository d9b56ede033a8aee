/*
 * Groups the user, organization, version, build, server and year values into one immutable value
 * with structural equality.
 */
package com.alritor.crewtracksandroid.ui.settings

data class AboutPageData(
    val userName: String,
    val orgName: String,
    val appVersion: String,
    val buildNumber: String,
    val serverURL: String,
    val currentYear: Int
)
