package app.logging

import k5.v_2
import app.device.a_2
import app.device.g_2
import app.device.k_2

/**
 * Builds log events in two ways: from a Throwable, or from error fields that are already split
 * out.
 */
internal interface LogFactory {
    /**
     * A null Throwable means the log has no error details; threads defaults to empty.
     */
    fun generateLog(
        level: Int,
        message: String,
        th: Throwable?,
        attributes: Map<String, Any?>?,
        tags: Set<String>,
        timestamp: Long,
        threadName: String,
        datadogContext: a_2,
        isSamplingDecisionExternal: Boolean,
        loggerName: String,
        bundleWithTraces: Boolean = true,
        bundleWithRum: Boolean = true,
        userInfo: k_2? = null,
        networkInfo: g_2? = null,
        threads: List<Any> = emptyList()
    ): v_2

    /**
     * Here the error kind, stacktrace and message are passed as separate strings, any of which may
     * be null. Attributes must be non-null in this form.
     */
    fun generateLog(
        level: Int,
        message: String,
        errorKind: String?,
        stacktrace: String?,
        errorMsg: String?,
        attributes: Map<String, Any?>,
        tags: MutableSet<String>,
        timestamp: Long,
        threadName: String,
        datadogContext: a_2,
        isSamplingDecisionExternal: Boolean,
        loggerName: String,
        bundleWithTraces: Boolean = true,
        bundleWithRum: Boolean = true,
        userInfo: k_2? = null,
        networkInfo: g_2? = null
    ): v_2
}
