/*
 * Immutable holder of the login form's three text fields, all empty by default.
 */
package app.login.ui

data class LoginFormState(val orgCode: String = "", val username: String = "", val password: String = "")
