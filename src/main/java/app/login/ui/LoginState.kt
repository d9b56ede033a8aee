package app.login.ui

/** The step the login screen shows. */
enum class AnimPhase { OrgLogin, UserLogin, Downloading }

/** The login step, and whether its request is in progress (the page shows a spinner then). */
data class LoginState(val animPhase: AnimPhase, val entryEnabled: Boolean)
