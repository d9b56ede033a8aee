/*
 * Holds the app's feature flags in one process-wide object and turns every flag change reported by
 * the LaunchDarkly client into a new random Int on updateFlow. Callbacks subscribed through
 * listenForChanges or listenForChangesOnLifecycle learn that flags changed, but not which one. The
 * client in use depends on isAcme, and ldClientFlow publishes whichever client is current.
 */
package com.alritor.crewtracksandroid

import app.featureflags.DoubleFlag
import app.featureflags.LaunchDarklyBooleanFlag

import com.launchdarkly.sdk.android.LDAllFlagsListener
import com.launchdarkly.sdk.android.LDClient

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import kotlin.random.Random

object FeatureFlag {
  var isAcme = false
    set(value) {
      // Order matters because ldClient is derived from isAcme. The listener is removed from the
      // old client before the field changes and added to the new client after it. The manual
      // onChange call then pushes a fresh value to updateFlow, so collectors re-read flags from
      // the new client even if that client reports no change itself.
      if (value != field) {
        removeAllFlagsListener()
        field = value
        setupAllFlagsListener()
        ldClientFlow.value = ldClient
        allFlagsListener.onChange(emptyList())
      }
    }

  val dataDogLoggingSampleRate = DoubleFlag("datadog-logging-sample-rate")
  val dataDogRumSampleRate = DoubleFlag("datadog-rum-sample-rate")
  val telriLor = LaunchDarklyBooleanFlag("crew-directory", true)
  val webTimecard = LaunchDarklyBooleanFlag("mobile-webview-timecard", false)
  val crewLeadLunchStartStop = LaunchDarklyBooleanFlag("crew-lead-lunch-start-stop-access", false)
  val crewTimeBasedClockInPrevention =
    LaunchDarklyBooleanFlag("crew-time-based-clock-in-prevention", false)
  val customReports = LaunchDarklyBooleanFlag("embedded-custom-reports", false)
  val enableSavingFractionalMeasurementScale =
    LaunchDarklyBooleanFlag("enable-saving-fractional-measurement-scale", false)
  val facialRecognition = LaunchDarklyBooleanFlag("facial-recognition", false)
  val geofencing = LaunchDarklyBooleanFlag("geofencing", false)
  val individualDataEntry = LaunchDarklyBooleanFlag("individual-employee-data-entry", false)
  val individualDataEntry1_5 = LaunchDarklyBooleanFlag("individual-employee-data-entry-1-5", false)
  val individualDataEntryDocs = LaunchDarklyBooleanFlag("individual-employee-data-entry-docs", false)
  val individualEmployeeProduction =
    LaunchDarklyBooleanFlag("individual-employee-production", false)
  val individualRequiredDocs =
    LaunchDarklyBooleanFlag("iede-required-documents-for-individuals", false)
  val newDialogLayout = LaunchDarklyBooleanFlag("android-new-dialog-layout", false)
  val newEditNoteDialog = LaunchDarklyBooleanFlag("android-new-edit-note-dialog", false)
  val pdfDocumentAutofill = LaunchDarklyBooleanFlag("pdf-document-autofill", false)
  val pdfMeasurementTools = LaunchDarklyBooleanFlag("pdf-measurement-tools", false)
  val spanishTranslation = LaunchDarklyBooleanFlag("spanish-translation", false)
  val timeEntries = LaunchDarklyBooleanFlag("release-time-entries", false)

  val updateFlow = MutableStateFlow(0)
  val ldClientFlow = MutableStateFlow(ldClient)

  // Emits a new value on every flag change so collectors of updateFlow are notified.
  private val allFlagsListener: LDAllFlagsListener =
    LDAllFlagsListener { updateFlow.value = Random.nextInt() }

  /**
   * This block must stay below allFlagsListener, because init blocks and property initializers run
   * in declaration order. If it moved above that property, it would register a listener that is
   * still null.
   */
  init {
    setupAllFlagsListener()
  }

  private fun removeAllFlagsListener() {
    ldClient.unregisterAllFlagsListener(allFlagsListener)
  }

  private fun setupAllFlagsListener() {
    ldClient.registerAllFlagsListener(allFlagsListener)
  }

  val ldClient: LDClient
    get() = if (isAcme) {
      LDClient.getForMobileKey("acme-key")
    } else {
      LDClient.get()
    }

  fun listenForChanges(
    scope: CoroutineScope,
    fn: (Int) -> Unit,
  ) {
    // The StateFlow hands its current value to fn at once, then each new value, for as long as
    // scope stays active.
    scope.launch { updateFlow.collect { fn(it) } }
  }

  fun listenForChangesOnLifecycle(
    scope: LifecycleCoroutineScope,
    owner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.RESUMED,
    fn: (Int) -> Unit,
  ) {
    scope.launch(Dispatchers.Main) {
      // Collection starts each time owner reaches state and is cancelled when owner falls below
      // it, so fn also gets the current value again on every return to that state.
      owner.repeatOnLifecycle(state) { updateFlow.collect { fn(it) } }
    }
  }
}
