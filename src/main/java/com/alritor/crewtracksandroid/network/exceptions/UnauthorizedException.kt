/*
 * IOException subtype with no message, cause or extra fields.
 */
package com.alritor.crewtracksandroid.network.exceptions

import java.io.IOException

class UnauthorizedException: IOException()
