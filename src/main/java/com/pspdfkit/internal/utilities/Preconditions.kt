@file:JvmName("Preconditions")

package com.pspdfkit.internal.utilities

import android.text.TextUtils
import java.util.concurrent.Callable

// Utilities methods for ensuring preconditions or invariants are satisfied.

/**
 * Ensures that a condition is true, or else throws an [IllegalStateException].
 *
 * @param stateAssertion A condition value to test.
 * @param exceptionMessage An error message to use in the [IllegalStateException],
 * or null if no message should be used.
 */
private fun check(
    stateAssertion: Boolean,
    exceptionMessage: String?
) {
    if (exceptionMessage != null) {
        kotlin.check(stateAssertion) { exceptionMessage }
    } else {
        kotlin.check(stateAssertion)
    }
}

/**
 * Asserts that the truth is true. Does nothing in this build.
 *
 * @param condition The truth to assert.
 */
fun assertThat(condition: Callable<Boolean>) {
}

/**
 * Meant to throw the exception in debug builds only. Does nothing in this build.
 *
 * @param exception A throwable to throw.
 */
fun throwIfDebug(exception: Throwable) {
}

/**
 * Checks the precondition of a function argument.
 *
 * @param value A condition value to test.
 * @param exceptionMessage An error message to use if the condition is false,
 * or null if no message should be used.
 */
private fun require(
    value: Boolean,
    exceptionMessage: String?
) {
    if (exceptionMessage != null) {
        kotlin.require(value) { exceptionMessage }
    } else {
        kotlin.require(value)
    }
}

/**
 * Checks the precondition of a function argument.
 *
 * @param argument A value to test.
 * @param argumentName The argument name to use in the error message if the condition is false.
 * @param T The type of the reference.
 * @return The non-null reference that was validated.
 * @throws IllegalArgumentException If the argument is null.
 */
fun <T> requireArgumentNotNull(
    argument: T?,
    argumentName: String
): T {
    return requireArgumentNotNull(argument, argumentName, null)
}

/**
 * Checks the precondition of a function argument.
 *
 * @param argument A value to test.
 * @param argumentName The argument name to use in the error message if the condition is false.
 * @param additionalMessage An error message to append to the base error message, or null if no
 * additional message should be appended.
 * @param T The type of the reference.
 * @return The non-null reference that was validated.
 * @throws IllegalArgumentException If the argument is null.
 */
fun <T> requireArgumentNotNull(
    argument: T?,
    argumentName: String,
    additionalMessage: String?
): T {
    if (argument == null) {
        val message = "Argument '$argumentName' may not be null."
        throw IllegalArgumentException(if (additionalMessage != null) "$message $additionalMessage" else message)
    }
    return argument
}

/**
 * Checks the precondition of a state.
 *
 * @param stateAssertion A condition value to test.
 * @param exceptionMessage An error message to use if the condition is false,
 * or null if no message should be used.
 */
fun requireState(
    stateAssertion: Boolean,
    exceptionMessage: String?
) {
    check(stateAssertion, exceptionMessage)
}

/**
 * Ensures that an object reference passed as a function argument is not null.
 *
 * @param value An object reference.
 * @param message An error message to use in the [NullPointerException].
 * @param T The type of the reference.
 * @return The non-null reference that was validated.
 * @throws NullPointerException If the reference is null.
 */
fun <T> requireNotNull(
    value: T?,
    message: String
): T {
    if (value == null) {
        throw NullPointerException(message)
    }
    return value
}

/**
 * Checks the precondition for an argument.
 *
 * @param argument Array to check
 * @param exceptionMessage An error message to use in the [IllegalArgumentException].
 * @throws IllegalArgumentException If the array doesn't contain any items.
 */
fun requireArgumentNotEmpty(
    argument: Array<Any?>?,
    exceptionMessage: String?
) {
    require(argument != null && argument.size != 0, exceptionMessage)
}

/**
 * Checks the precondition for an argument.
 *
 * @param argument Collection to check
 * @param exceptionMessage An error message to use in the [IllegalArgumentException].
 * @throws IllegalArgumentException If the collection doesn't contain any items.
 */
fun requireArgumentNotEmpty(
    argument: Collection<*>?,
    exceptionMessage: String?
) {
    require(argument != null && !argument.isEmpty(), exceptionMessage)
}

/**
 * Checks the precondition for an argument.
 *
 * @param argument Collection to check
 * @param exceptionMessage An error message to use in the [IllegalArgumentException].
 * @throws IllegalArgumentException If the collection contains a null item.
 */
fun requireArgumentContainsNoNullItems(
    argument: Collection<*>,
    exceptionMessage: String
) {
    for (item in argument) {
        if (item == null) {
            throw IllegalArgumentException(exceptionMessage)
        }
    }
}

/**
 * Checks if a string is not empty.
 * @param argument the string to check
 * @param exceptionMessage error message
 * @throws IllegalArgumentException If the string is empty.
 */
fun requireArgumentNotEmpty(argument: CharSequence?, exceptionMessage: String?) {
    require(!TextUtils.isEmpty(argument), exceptionMessage)
}
