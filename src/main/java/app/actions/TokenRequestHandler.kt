/*
 * Supplies a cancellation token that always reports that no cancellation was requested;
 * registering a listener returns a token from a new, separate source and does not keep the
 * listener.
 */
package app.actions

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener

class TokenRequestHandler : CancellationToken() {
    override fun isCancellationRequested(): Boolean {
        return false
    }

    override fun onCanceledRequested(p0: OnTokenCanceledListener): CancellationToken {
        val response = CancellationTokenSource().token
        return response
    }

}
