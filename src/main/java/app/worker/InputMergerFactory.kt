package app.worker

import androidx.work.InputMerger

/**
 * Merger lookup by class name, which never resolves to a merger.
 */
object InputMergerFactory {

    /**
     * Never creates a merger: always returns null for the provided merger class name.
     *
     * @param className String denoting the fully qualified name for the merger to create.
     * @return Always null.
     */
    fun createInputMerger(className: String): InputMerger? = null
}
