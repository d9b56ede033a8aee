/*
 * Declares the contract for turning one log call into a Datadog LogEvent, in two overloads that
 * differ in how the error arrives. One takes a nullable Throwable. The other takes the error kind,
 * stack trace and message already split into strings.
 */
package app.logging

import com.datadog.android.api.context.DatadogContext
import com.datadog.android.api.context.NetworkInfo
import com.datadog.android.api.context.UserInfo
import com.datadog.android.log.model.LogEvent

internal interface LogFactory {
    /**
     * Throwable form: attributes may be null and tags are read-only. Only this overload takes a
     * thread list, which defaults to empty.
     */
    fun generateLog(
        level: Int,
        message: String,
        th: Throwable?,
        attributes: Map<String, Any?>?,
        tags: Set<String>,
        timestamp: Long,
        threadName: String,
        datadogContext: DatadogContext,
        isSamplingDecisionExternal: Boolean,
        loggerName: String,
        bundleWithTraces: Boolean = true,
        bundleWithRum: Boolean = true,
        userInfo: UserInfo? = null,
        networkInfo: NetworkInfo? = null,
        threads: List<Any> = emptyList()
    ): LogEvent

    /**
     * Pre-split form: attributes must be non-null and tags mutable. As in the other form, trace
     * and RUM bundling default to true, and user and network info default to null.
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
        datadogContext: DatadogContext,
        isSamplingDecisionExternal: Boolean,
        loggerName: String,
        bundleWithTraces: Boolean = true,
        bundleWithRum: Boolean = true,
        userInfo: UserInfo? = null,
        networkInfo: NetworkInfo? = null
    ): LogEvent
}
