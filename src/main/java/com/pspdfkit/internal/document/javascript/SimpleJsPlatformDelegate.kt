package com.pspdfkit.internal.document.javascript

/**
 * Default implementation for [com.pspdfkit.internal.document.javascript.JsPlatformDelegate]. Calls on the default methods in
 * [com.pspdfkit.internal.document.javascript.JsPlatformDelegate].
 */
open class SimpleJsPlatformDelegate : JsPlatformDelegate
