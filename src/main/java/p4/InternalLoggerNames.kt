package p4

import com.datadog.android.api.InternalLogger

// Lost names of the Datadog SDK's internal logger (served dd-sdk-android-core): the logger, its level and its target.
typealias e_2 = InternalLogger
typealias c_2 = InternalLogger.Level
typealias d_2 = InternalLogger.Target
