package app.geofence

class DialogCallback(
    private val dialog: AddJobItemGeofenceDialog?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Kinds 1 and 2 step back from a chosen job to the search list; any other kind closes the
        // dialog. A null dialog makes this a no-op.
        when (kind) {
            // Clears the selected job and restores the search text saved before it was chosen.
            1, 2 -> dialog?.state?.let { s ->
                s.selectedJob.value = null
                s.searchQuery.value = s.lastSearch
                // Cleared so a later back step cannot restore the same search twice.
                s.lastSearch = ""
            }

            else -> dialog?.dismiss()
        }
    }
}
