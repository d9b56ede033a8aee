/*
 * Nullable holder for one user's id, email, display name, picture and organization id.
 */
package com.alritor.crewtracksandroid.network.messages

class CrossOrgUserResponse {
    var id: Int? = null
    var email: String? = null
    var display_name: String? = null
    var profile_picture: String? = null
    var organization_id: Int? = null
}
