/*
 * Sets up process-wide services when the app process starts: it installs an Rx error handler,
 * rebuilds the notification channels, enables Firebase collection, prepares the Realm
 * configurations, starts LaunchDarkly and Datadog, and then hands the application context to
 * singleton helpers. The companion object holds the Realm configurations, the shared preferences
 * and the application instance, so other code can reach them without a Context. Those fields are
 * lateinit and can only be read after onCreate has assigned them. A native-library failure, raised
 * either by Realm.init directly or through the Rx handler, goes to haltApp, which records the
 * install source and the saved user and then ends the process.
 */
package com.alritor.crewtracksandroid

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.widget.Toast
import com.alritor.crewtracksandroid.services.CtFirebaseMessagingService
import com.alritor.crewtracksandroid.ui.settings.NotificationSettingsCache
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.log.Logger
import com.datadog.android.log.Logs
import com.datadog.android.log.LogsConfiguration
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumConfiguration
import com.datadog.android.rum.tracking.ActivityViewTrackingStrategy
import com.getkeepsafe.relinker.MissingLibraryException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.launchdarkly.sdk.ContextKind
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.Components
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import app.featureflags.LibraryErrorHandler
import app.featureflags.UserSession
import app.actions.ConnectivityMonitor
import app.actions.LocationProvider
import app.documents.DocumentCache
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.realm.Realm
import io.realm.RealmConfiguration
import kotlin.system.exitProcess
import app.analytics.AnalyticsLogger
import app.analytics.ErrorReporter
import notifications.NotificationChannels
import app.photo.PhotoCache
import app.photo.PhotoUploader
import app.sync.Synchronizer

class AlritorApplication : Application() {

    override fun onCreate() {

        // Installed before super.onCreate so that any Rx error raised during the rest of startup
        // already reaches LibraryErrorHandler, which receives this instance so it can call back
        // onMissingLibraryException.
        RxJavaPlugins.setErrorHandler(LibraryErrorHandler(this))
        super.onCreate()
        // Assigned early so that applicationContext() in the companion works for code run later in
        // this method; reading it before this line would throw
        // UninitializedPropertyAccessException.
        instance = this

        // Create notification channels for Android 8.0+ (API 26+)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager

            // Delete all existing channels before recreating them.
            notificationManager.notificationChannels.forEach {
                try {
                    // A SecurityException on one channel is only printed, so the loop goes on to
                    // delete the remaining channels.
                    notificationManager.deleteNotificationChannel(it.id)
                } catch (e: SecurityException) {
                    e.printStackTrace()
                }
            }

            // Main Channel
            val channel = NotificationChannels.mainChannel(
                getString(R.string.app_name),
                getString(R.string.app_description)
            )
            // Created after the deletion loop has finished, so the loop cannot remove the channels
            // made here.
            notificationManager.createNotificationChannel(channel)

            // Support Channel
            val supportChannel = NotificationChannels.supportChannel(
                getString(R.string.support_channel_id),
                getString(R.string.support_channel_name)
            )
            notificationManager.createNotificationChannel(supportChannel)
        }

        // Crashlytics enable
        FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled = true
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)

        // Initialize the analytics tracker
        AnalyticsLogger.analytics = FirebaseAnalytics.getInstance(this)

        // Fetch the Firebase Messaging token for push notifications
        CtFirebaseMessagingService.refreshToken()

        // Initialize Realm
        try {
            // MissingLibraryException here means Realm's native library could not be loaded;
            // without it no Realm store can open, so haltApp ends the process rather than letting
            // startup continue.
            Realm.init(this)
        } catch (ie: MissingLibraryException) {
            haltApp()
        }

        // Each store gets its own named file and configuration, kept in the companion so that
        // callers open Realm with the matching one; allowQueriesOnUiThread permits queries from
        // the main thread.
        val deviceLocationRc = RealmConfiguration.Builder()
            .allowQueriesOnUiThread(true).name("device_locations").build()
        deviceLocationsRealm = deviceLocationRc

        val downloadedMetaRc = RealmConfiguration.Builder()
            .allowQueriesOnUiThread(true).name("download_meta").build()
        downloadMetaRealm = downloadedMetaRc

        val notificationRc = RealmConfiguration.Builder()
            .allowQueriesOnUiThread(true).name("notifications").build()
        notificationsRealm = notificationRc

        val cacheRc = RealmConfiguration.Builder()
            .allowQueriesOnUiThread(true).name("cache").build()
        cacheRealm = cacheRc

        val realmConfig = RealmConfiguration.Builder()
            .allowQueriesOnUiThread(true).name("alritor").build()
        // Realm.getDefaultInstance() opens this "alritor" file. It must be set before
        // Synchronizer and the caches below get the context, since they may open Realm.
        Realm.setDefaultConfiguration(realmConfig)

        // Load feature flags
        initLaunchDarkly()

        // Initialize Datadog
        initDatadog()

        // Get access to shared preferences
        sharedPreferences = getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE)

        // Initialize Synchronizer
        Synchronizer.appContext = this

        // Initialize PhotoUploader
        PhotoUploader.appContext = this

        // Initialize PhotoCache
        PhotoCache.appContext = this

        // Initialize DocumentCache
        DocumentCache.setupCache(this)

        // Initialize NotificationSettingsCache
        NotificationSettingsCache.appContext = this

        // Initialize LocationProvider
        LocationProvider.appContext = this

        // Initialize ConnectivityMonitor
        ConnectivityMonitor.initialize(this)
    }

    /**
     * Datadog.initialize must run first, because Logs.enable and Rum.enable attach to the
     * initialised core. The sample rates are read once from FeatureFlag values converted to Float,
     * so later flag changes do not alter them for this process.
     */
    private fun initDatadog() {

        // Initialize Datadog core configuration
        val configuration = Configuration.Builder(
            clientToken = "DATADOG_CLIENT_TOKEN",
            env = "https://app.jobsite.example",
            variant = "release",
        ).useSite(DatadogSite.US1)
            .build()

        // TrackingConsent.GRANTED lets the SDK send data immediately, without waiting for a
        // consent update.
        Datadog.initialize(this, configuration, TrackingConsent.GRANTED)

        // Enable Datadog logs
        Logs.enable(LogsConfiguration.Builder().build())

        // Initialize logger
        ErrorReporter.logger = Logger.Builder()
            .setRemoteSampleRate(FeatureFlag.dataDogLoggingSampleRate.value.toFloat())
            .setNetworkInfoEnabled(true)
            .build()

        // Initialize Datadog RUM
        val rumConfiguration = RumConfiguration.Builder("DATADOG_APPLICATION_ID")
            .setSessionSampleRate(FeatureFlag.dataDogRumSampleRate.value.toFloat())
            .trackUserInteractions()  // Track user interactions (clicks, scrolls)
            .trackLongTasks()  // Track long tasks with the default threshold
            .useViewTrackingStrategy(ActivityViewTrackingStrategy(true))
            .build()

        // ActivityViewTrackingStrategy(true) records each Activity as a RUM view, with the true
        // argument adding intent extras as view attributes.
        Rum.enable(rumConfiguration)
    }

    /**
     * Builds the LaunchDarkly configuration and the starting evaluation context, then starts the
     * shared LDClient. AutoEnvAttributes.Enabled lets the SDK add device and application context
     * on its own.
     */
    private fun initLaunchDarkly() {
        val mode = LDConfig.Builder.AutoEnvAttributes.Enabled
        // Maps a name to a secondary environment key, set alongside the primary mobile key, so the
        // client can also evaluate flags in that environment.
        val mobileKeyNames = mapOf(
            "acme-key" to "LD_SECONDARY_MOBILE_KEY"
        )

        val ldConfig: LDConfig = LDConfig.Builder(mode)
            .evaluationReasons(true)
            .mobileKey("LD_MOBILE_KEY")
            .secondaryMobileKeys(mobileKeyNames)
            .applicationInfo(
                Components.applicationInfo()
                    .applicationId("com.alritor.crewtracksandroid")
                    .applicationVersion("0.27.20")
            )
            .build()

        // Attempt to load saved user session
        val sharedPref = getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE)
        // A stored session supplies the user context. Without one, the context is anonymous with
        // key "0", plus attributes for platform, app version and OS level.
        val savedSession = UserSession.loadFromPreferences(sharedPref)

        // Use the saved user's context, or a default context when no user is logged in
        val initialContext = savedSession?.toLDContext() ?: LDContext.builder(ContextKind.DEFAULT, "0")
            .anonymous(true)
            .set("platform", "Android")
            .set("app_version", "0.27.20")
            .set("os", Build.VERSION.SDK_INT)
            .build()

        // The last argument is the wait in seconds; with 0, init returns at once instead of
        // blocking onCreate until flags arrive.
        LDClient.init(this, ldConfig, initialContext, 0)
    }

    /**
     * Called by [LibraryErrorHandler] when a native library fails to load on a background thread.
     */
    fun onMissingLibraryException(e: MissingLibraryException) {
        // Delegates to haltApp, which never returns.
        haltApp()
    }

    /**
     * Returns Nothing because exitProcess never returns, which lets the Realm.init catch branch
     * fall through without producing a value. Before exiting, it stores the install source as a
     * custom key, writing the string "null" when the installer is unknown, and sets the saved
     * user, if any, on the error reporter.
     */
    private fun haltApp(): Nothing {
        val installer = packageManager.getInstallerPackageName(packageName)
        ErrorReporter.setCustomKey("Install source", installer ?: "null")

        // Log the user info
        val sharedPref = getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE)
        val savedSession = UserSession.loadFromPreferences(sharedPref)
        savedSession?.let { session ->
            ErrorReporter.setUser(session.username, session.userId, session.orgName, session.deviceId.toString())
        }

        Toast.makeText(this, getString(R.string.realm_load_failed), Toast.LENGTH_LONG).show()
        // Exit status 1 marks the shutdown as abnormal.
        exitProcess(1)
    }

    companion object {
        // Realm configurations
        lateinit var deviceLocationsRealm: RealmConfiguration
        /**
         * Like deviceLocationsRealm, these are assigned in onCreate before
         * Realm.setDefaultConfiguration, so any later caller finds them set.
         */
        lateinit var downloadMetaRealm: RealmConfiguration
        lateinit var notificationsRealm: RealmConfiguration
        lateinit var cacheRealm: RealmConfiguration

        lateinit var sharedPreferences: SharedPreferences
        /**
         * A read-only alias for sharedPreferences; like the field itself, it throws if read before
         * onCreate assigns it.
         */
        val prefs: SharedPreferences get() = sharedPreferences

        private lateinit var instance: AlritorApplication
        /**
         * Gives the application context of the instance set in onCreate to code that has no
         * Context of its own.
         */
        fun applicationContext(): Context = instance.applicationContext
    }
}
