/*
 * Holds one boolean setting value for an enrollment type.
 */
package com.alritor.crewtracksandroid.ui.settings

data class UniversalChange(val enrollmentType: String, val value: Boolean, )
