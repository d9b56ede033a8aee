/*
 * Maps four-letter login codes to enum constants. fromCode accepts only the three listed codes,
 * and any other string throws IllegalArgumentException.
 */
package app.featureflags

enum class ErrorCodeParser(
    val code: String,
) {
    ExpiredApp("EXPR"),
    BadUserType("UTYP"),
    DeactivatedUser("DEAC");

    companion object {
        fun fromCode(code: String): ErrorCodeParser =
            when (code) {
                "UTYP" -> BadUserType
                "EXPR" -> ExpiredApp
                "DEAC" -> DeactivatedUser
                else -> throw IllegalArgumentException("Unknown Login Code")
            }
    }
}
