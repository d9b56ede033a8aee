// Stand-in for the PSPDFKit SDK's compatibility extensions in com.pspdfkit.utils
// (PackageManager / Bundle helpers and Modifier.debugTestTag).
package com.pspdfkit.utils

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * These are thin forwards to platform calls. getSupportParcelable uses the class-typed
 * getParcelable from API 33 and the untyped one below it.
 */
fun PackageManager.getMetaData(packageName: String): Bundle? =
    getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData

fun PackageManager.getSupportPackageInfo(packageName: String, flags: Int): PackageInfo =
    getPackageInfo(packageName, flags)

fun PackageManager.queryIntentActivities(intent: Intent): List<ResolveInfo> =
    queryIntentActivities(intent, 0)

@Suppress("DEPRECATION")
fun <T : Parcelable> Bundle.getSupportParcelable(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= 33) getParcelable(key, clazz) else getParcelable(key)

fun Modifier.debugTestTag(tag: String): Modifier = this.testTag(tag)
