/*
 * Shows the installed app's version, centred in small text under the settings list, read from the
 * package manager on every composition.
 */
package com.alritor.crewtracksandroid.ui.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alritor.crewtracksandroid.R

/** The line under the settings page list: the app's version. */
@Composable
fun SettingsFooter() {
    val context = LocalContext.current
    // Flag 0 asks for no extra package details. A null versionName becomes an empty string, so the
    // format still renders, with a blank version.
    val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    Text(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        text = stringResource(R.string.version_number_format, version),
        textAlign = TextAlign.Center,
        fontSize = 12.sp,
    )
}
