package com.pspdfkit.internal.document.javascript

import com.pspdfkit.annotations.actions.ActionSender
import com.pspdfkit.javascript.JavaScriptProvider

/**
 * Interface for JavaScript provider extended by methods specific for internal use only.
 */
internal interface InternalJavaScriptProvider : JavaScriptProvider, DocumentJavaScriptExecutor {

    /**
     * @return If JavaScript preparation wasn't done before and the provider can execute scripts, it is initialized
     * and true is returned if the initialization was successful.
     * @return If JavaScript was already initialized, true is returned.
     * @return If JavaScript can't be executed yet or it won't work at all, false is returned.
     */
    fun ensureJavaScriptInitialized(): Boolean

    /**
     * Executes the given script in a JavaScript context within a document, on behalf of the given action sender.
     *
     * @return Whether the script was executed successfully.
     */
    fun executeScript(script: String, sender: ActionSender?): Boolean

    /**
     * @return All document-level scripts.
     */
    val documentLevelScripts: List<String>

    /**
     * Changes value of the silent mode for JavaScript execution.
     */
    fun setJavaScriptSilentModeEnabled(isJavaScriptSilent: Boolean)

    /**
     * Adds a platform delegate to be used when JavaScript needs to execute a platform action, e.g. if a dialog
     * should be displayed.
     *
     * @param delegate Platform delegate to be used by JavaScript.
     */
    fun addJsPlatformDelegate(delegate: JsPlatformDelegate)

    /**
     * Removes a platform delegate, so it will not be used.
     *
     * @param delegate Platform delegate instance to remove.
     */
    fun removeJsPlatformDelegate(delegate: JsPlatformDelegate)

    /**
     * Removes all platform delegates.
     */
    fun removeAllJsPlatformDelegates()
}
