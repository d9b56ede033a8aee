package com.pspdfkit.internal.annotations.actions.executors

import com.pspdfkit.annotations.actions.Action
import com.pspdfkit.annotations.actions.ActionSender

/**
 * Executes supplied actions.
 */
internal interface ActionExecutor<T : Action> {
    /**
     * Executes action.
     *
     * @param action Action to execute.
     * @return {@code true} if action was successfully handled, {@code false} otherwise.
     */
    fun executeAction(action: T, actionSender: ActionSender? = null): Boolean
}
