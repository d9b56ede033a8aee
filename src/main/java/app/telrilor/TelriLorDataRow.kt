/*
 * Holds one user's name, phone and email for display; phone may be null, and email defaults to
 * null when omitted.
 */
package app.telrilor

data class TelriLorDataRow(
    val name: String,
    val phone: String?,
    val email: String? = null,
)
