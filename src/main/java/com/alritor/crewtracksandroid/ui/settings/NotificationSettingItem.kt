package com.alritor.crewtracksandroid.ui.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import compose.compose

/**
 * The heading of a group of notification settings, [name]. Called in the compiled form: the
 * captured [changed] flags, the composer and the restart's own flags.
 */
fun NotificationSettingItem(name: String, changed: Int, composer: Composer, flags: Int) = composer.compose {
    Text(text = name, modifier = Modifier.padding(bottom = 10.dp), fontWeight = FontWeight.Bold)
}
