package com.pspdfkit.internal.audio.recording

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import com.pspdfkit.internal.permission.PermissionProvider

/**
 * One channel, matching the mono input mask; change both together.
 */
private const val CHANNEL_COUNT = 1

/**
 * Five seconds.
 */
private const val RECORDING_THREAD_JOIN_MS = 5_000L
private const val AUDIO_FORMAT_CHANNEL = AudioFormat.CHANNEL_IN_MONO
private const val AUDIO_FORMAT_ENCODING = AudioFormat.ENCODING_PCM_16BIT
/**
 * Bits per sample; keep in step with the 16-bit PCM encoding.
 */
private const val SAMPLE_SIZE = 16

/** Audio can be recorded when the permission is declared in the manifest and the device has a microphone. */
fun canRecordAudio(context: Context): Boolean =
    PermissionProvider.implementation(context).hasPermissionInManifest(Manifest.permission.RECORD_AUDIO) &&
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_MICROPHONE)
