package app.worker

/**
 * Holds only the log tag shared by input merger code; nothing here is meant to be instantiated.
 */
abstract class InputMergerConstants {
    companion object {
        internal val TAG = WorkLogger.tagWithPrefix("InputMerger")
    }
}
