/*
 * An RxJava error consumer that routes ReLinker missing-library exceptions to the application's
 * handler and rethrows every other throwable unchanged.
 */
package app.featureflags

import com.alritor.crewtracksandroid.AlritorApplication
import com.getkeepsafe.relinker.MissingLibraryException
import io.reactivex.rxjava3.functions.Consumer

class LibraryErrorHandler (
    private val application: AlritorApplication
) : Consumer<Throwable> {
    @Throws(Throwable::class)
    override fun accept(e: Throwable) {
        if (e is MissingLibraryException)
            application.onMissingLibraryException(e)
        else
            throw e
    }
}
