package com.alritor.crewtracksandroid.ui.documents

/** Keys of the command bundles AlritorActivity hands to a page's registered callback. */
object FragmentCallback {
    const val COMMAND_FIELD = "command"
    const val COMMAND_NONE = "none"
    const val COMMAND_SET_CONTENT_FRAGMENT_ARGS = "set_content_fragment_args"
}
