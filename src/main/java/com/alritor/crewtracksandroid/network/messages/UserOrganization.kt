/*
 * Holds a non-null Int id that defaults to 0, unlike the name, which stays null until set.
 */
package com.alritor.crewtracksandroid.network.messages

class UserOrganization {
    var id: Int = 0
    var name: String? = null
}
