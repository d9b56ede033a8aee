package notes

/**
 * Tells the screens that show notes when the notes in Realm were replaced by a sync: the
 * Synchronizer calls reload() once it has written server changes, then notifyListeners().
 */
object NoteManager {
    val listeners = ArrayList<() -> Unit>()

    // Set by reload() until the listeners were told
    @Volatile
    private var reloaded = false

    fun reload() {
        reloaded = true
    }

    fun notifyListeners() {
        if (!reloaded) return
        reloaded = false
        val current = synchronized(listeners) { listeners.toList() }
        current.forEach { it() }
    }
}
