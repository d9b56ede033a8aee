// Stand-in for LaunchDarkly's Android client SDK (not served here): LDFailure.FailureType under its lost name M,
// as app/support/TaggedHolder.kt imports it.
package com.launchdarkly.sdk.android

typealias M_2 = LDFailure.FailureType
