// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.settings.SettingsThemeConfiguration (the colours of
// the settings screen, read from the context's theme). The stand-in keeps the context it reads from.
package com.pspdfkit.ui.settings

import android.content.Context

class SettingsThemeConfiguration(val context: Context)
