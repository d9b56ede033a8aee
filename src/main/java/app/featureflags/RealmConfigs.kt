package app.featureflags

import com.alritor.crewtracksandroid.AlritorApplication
import android.content.Context
import io.realm.RealmConfiguration

object RealmConfigs {
    val downloadMetaConfig: RealmConfiguration
        get() = AlritorApplication.downloadMetaRealm

    val notificationsConfig: RealmConfiguration
        get() = AlritorApplication.notificationsRealm

    // DocumentCache's name for the same configuration
    @get:JvmName("downloadMetaConfigAlias")
    val DownloadMetaConfig: RealmConfiguration
        get() = downloadMetaConfig

    // Document metadata kept on the device only (DownloadMeta, PdfAutofillMeta) lives in download_meta
    fun unsynced(): RealmConfiguration = downloadMetaConfig

    fun getNotificationsConfig(context: Context): RealmConfiguration = notificationsConfig
}
