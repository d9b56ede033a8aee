/*
 * Login reply holder; every field, from token and ids to sync_limit and cloudfront_target,
 * defaults to null.
 */
package com.alritor.crewtracksandroid.network.messages

class LoginResponse {
    var message: String? = null
    var token: String? = null
    var id: Int? = null
    var name: String? = null
    var email: String? = null
    var device_id: Int? = null
    var sync_limit: Int? = null
    var cloudfront_target: String? = null
}
