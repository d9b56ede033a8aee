package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.annotations.ReadOnly
import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.RealmObject
import app.featureflags.UserSession

/**
 * Contains the information describing how to build a Alritor standard custom report in the client side.
 */
@ReadOnly
open class CustomReport(): RealmObject(), AlritorModel<CustomReport> {

    /** Critical data for this custom report  **/
    var name = ""
    var short_name = ""
    var description: String? = null
    /* Icon name */
    var icon_name: String? = null
    var is_primary = false

    /** Data needed to find this URL and show the user my custom report  **/
    // Based on the critical data colleced for this custom report, should I show it?
    var mobile = false
    var web = false
    // Makes the URL for the report
    var server = ""
    var url = ""
    var organization_id = 0
    var user_type_id = 0
    var job_specific = false
    var schedule_specific = false

    override open var id = 0

    /**
     * Secondary constructor for building reports in code; Realm still relies on the no-argument
     * primary constructor. The id is not a parameter and stays 0 unless set separately.
     */
    @Suppress( "UNUSED")
    constructor(
        name: String = "",
        short_name: String = "",
        description: String? = null,
        icon_name: String? = null,
        is_primary: Boolean = false,
        server: String = "",
        url: String = "",
        organization_id: Int = 0,
        user_type_id: Int = 0,
        job_specific: Boolean = false,
        schedule_specific: Boolean = false,
        mobile: Boolean = false,
        web: Boolean = false
    ) : this() {
        this.name = name
        this.short_name = short_name
        this.description = description
        this.icon_name = icon_name
        this.is_primary = is_primary
        this.server = server
        this.url = url
        this.organization_id = organization_id
        this.user_type_id = user_type_id
        this.job_specific = job_specific
        this.schedule_specific = schedule_specific
        this.mobile = mobile
        this.web = web
    }

    /*
    * Helper to figure out whether a user can view a custom report based on the user's type
    * on the mobile app.
    */
    @Suppress("unused")
    fun checkEnabledForUser(
        user: User? = UserSession.user
    ): Boolean {
        // Shown on mobile only when the flag is set and a user is known; the user's type ID must
        // be at least this report's user_type_id, so a higher type ID sees more reports.
        return mobile && user != null && user.user_type_id >= user_type_id
    }

    /*
     * Helper to create fully qualified URl starting with http
     */
    fun getFullUrl(): String {
        val useHttp = if (server.startsWith("http")) "" else "https://"
        val useBackslash = if (url.startsWith("/")) url else "/$url"
        val useServer =
            if (server.endsWith("/")) server.substring(
                0,
                server.length - 1
            ) else server

        return useHttp + useServer + useBackslash
    }

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$name`(): String = name
    open fun `realmSet$name`(value: String) { name = value }
    open fun `realmGet$short_name`(): String = short_name
    open fun `realmSet$short_name`(value: String) { short_name = value }
    open fun `realmGet$description`(): String? = description
    open fun `realmSet$description`(value: String?) { description = value }
    open fun `realmGet$icon_name`(): String? = icon_name
    open fun `realmSet$icon_name`(value: String?) { icon_name = value }
    open fun `realmGet$is_primary`(): Boolean = is_primary
    open fun `realmSet$is_primary`(value: Boolean) { is_primary = value }
    open fun `realmGet$server`(): String = server
    open fun `realmSet$server`(value: String) { server = value }
    open fun `realmGet$url`(): String = url
    open fun `realmSet$url`(value: String) { url = value }
    open fun `realmGet$organization_id`(): Int = organization_id
    open fun `realmSet$organization_id`(value: Int) { organization_id = value }
    open fun `realmGet$user_type_id`(): Int = user_type_id
    open fun `realmSet$user_type_id`(value: Int) { user_type_id = value }
    open fun `realmGet$job_specific`(): Boolean = job_specific
    open fun `realmSet$job_specific`(value: Boolean) { job_specific = value }
    open fun `realmGet$schedule_specific`(): Boolean = schedule_specific
    open fun `realmSet$schedule_specific`(value: Boolean) { schedule_specific = value }
    open fun `realmGet$mobile`(): Boolean = mobile
    open fun `realmSet$mobile`(value: Boolean) { mobile = value }
    open fun `realmGet$web`(): Boolean = web
    open fun `realmSet$web`(value: Boolean) { web = value }
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { id = value }
}
