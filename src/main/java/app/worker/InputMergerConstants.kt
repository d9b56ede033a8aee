/*
 * Holds the shared InputMerger log tag, prefixed through WorkManager's Logger.
 */
package app.worker

import androidx.work.Logger

abstract class InputMergerConstants {
    companion object {
        internal val TAG = Logger.tagWithPrefix("InputMerger")
    }
}
