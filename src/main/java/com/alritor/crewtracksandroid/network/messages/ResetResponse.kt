/*
 * Pairs a BigInteger id with a message, both null until set.
 */
package com.alritor.crewtracksandroid.network.messages

import java.math.BigInteger

class ResetResponse {
    var id: BigInteger? = null
    var message: String? = null
}
