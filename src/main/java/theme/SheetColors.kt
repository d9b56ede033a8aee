package theme

import app.theme.ThemeColors

/** The title bars of a status sheet. */
val HeaderBackgroundColor = ThemeColors.headerBackground

/** The body of a status sheet. */
val ListBackgroundColor = ThemeColors.dialogBackground
