package app.featureflags

import com.alritor.crewtracksandroid.AlritorApplication
import io.realm.RealmConfiguration

object RealmConfigs {
    val downloadMetaConfig: RealmConfiguration
        get() = AlritorApplication.REALM_DOWNLOAD_META_CONFIG

    val notificationsConfig: RealmConfiguration
        get() = AlritorApplication.REALM_NOTIFICATIONS_CONFIG
}
