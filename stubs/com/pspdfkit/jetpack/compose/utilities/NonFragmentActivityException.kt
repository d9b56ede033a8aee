// Stand-in for the PDF SDK's public com.pspdfkit.jetpack.compose.utilities.NonFragmentActivityException: thrown when
// a compose DocumentView is not hosted in a FragmentActivity.
package com.pspdfkit.jetpack.compose.utilities

class NonFragmentActivityException :
    IllegalStateException("DocumentView must be used inside a FragmentActivity (it hosts a fragment).")
